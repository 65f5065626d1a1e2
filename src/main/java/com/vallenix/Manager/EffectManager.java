package com.vallenix.Manager;

import java.util.ArrayList;

import com.vallenix.Framework.Effect;

/**
 * The running effects, advanced each frame by Scene_Base.update.
 */
public class EffectManager
{
	private ArrayList<Effect>	m_EffectList = new ArrayList<Effect>();
	private boolean				m_bPause;

	public void Add( Effect aeffect )
	{
		m_EffectList.add( aeffect );
	}

	public void Update( float dt )
	{
		if( m_bPause ) return;

		// A listener may start effects or reset the manager (a scene change), so the loop runs
		// over a copy and skips effects dropped meanwhile.
		for( Effect effect : new ArrayList<Effect>( m_EffectList ) )
		{
			if( !m_EffectList.contains( effect ) ) continue;

			if( effect.onUpdate( dt ) )
			{
				m_EffectList.remove( effect );
				if( effect.m_Listener != null ) effect.m_Listener.onComplete();
			}
		}
	}

	public void Reset()
	{
		m_EffectList.clear();
	}

	public void Pause()
	{
		m_bPause = true;
	}

	public void Resume()
	{
		m_bPause = false;
	}

	public void Destroy()
	{
		m_EffectList.clear();
	}
}
