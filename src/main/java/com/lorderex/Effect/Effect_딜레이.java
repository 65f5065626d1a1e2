/*
 * Waits a fixed delay: each onUpdate adds the frame's dt to m_f시간 and reports done once it reaches
 * m_f딜레이.
 */
package com.lorderex.Effect;

import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Listener;

/**
 * Calls the listener once m_f딜레이 seconds have passed.
 */
public class Effect_딜레이 extends Effect
{
	float	m_f딜레이;
	float	m_f시간;
	
	public Effect_딜레이( float adelay, Listener alistener )
	{
		super( alistener );
		m_f딜레이 = adelay;
	}
	
	@Override
	public boolean onUpdate( float dt )
	{
		m_f시간 += dt;
		return m_f시간 >= m_f딜레이;
	}
}
