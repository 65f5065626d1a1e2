package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;

/**
 * A piece of timed work the EffectManager advances each frame; when it has finished the manager
 * drops it and calls its listener.
 */
public abstract class Effect
{
	// Public so that the EffectManager (another package) can call it.
	public Listener		m_Listener;

	public Effect( Listener alistener )
	{
		m_Listener = alistener;
	}

	public static void Start( Effect aeffect )
	{
		AceHelper.m_EffectManager.Add( aeffect );
	}

	/**
	 * dt in seconds; returns true once the effect has finished.
	 */
	public abstract boolean onUpdate( float dt );
}
