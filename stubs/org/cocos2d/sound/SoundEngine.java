// Stand-in for the cocos2d engine (org.cocos2d): music through MediaPlayer, effects through SoundPool; draws nothing.
package org.cocos2d.sound;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class SoundEngine
{
	private static final SoundEngine	m_Instance	= new SoundEngine();

	private MediaPlayer					m_Player;
	private int							m_iSoundId;
	private boolean						m_bPaused;
	private SoundPool					m_Pool;
	private final Map<Integer, Integer>	m_Effects	= new HashMap<Integer, Integer>();	// resource id -> pool sound id
	private final Set<Integer>			m_Loaded	= new HashSet<Integer>();			// pool sound ids

	public static SoundEngine sharedEngine()
	{
		return m_Instance;
	}

	public void playSound( Context c, int resId, boolean loop )
	{
		stopSound();
		// Null when the resource cannot be played; then nothing plays.
		m_Player = MediaPlayer.create( c, resId );
		if( m_Player == null ) return;
		m_iSoundId = resId;
		m_Player.setLooping( loop );
		m_Player.start();
	}

	public void pauseSound()
	{
		if( m_Player == null || !m_Player.isPlaying() ) return;
		m_Player.pause();
		m_bPaused = true;
	}

	public void resumeSound()
	{
		if( m_Player == null || !m_bPaused ) return;
		m_Player.start();
		m_bPaused = false;
	}

	public void stopSound()
	{
		if( m_Player != null )
		{
			m_Player.stop();
			m_Player.release();
		}
		m_Player = null;
		m_iSoundId = 0;
		m_bPaused = false;
	}

	public boolean isSoundPlaying()
	{
		return m_Player != null && m_Player.isPlaying();
	}

	public int getCurrentSoundId()
	{
		return m_iSoundId;
	}

	public void playEffect( Context c, int resId )
	{
		if( m_Pool == null )
		{
			m_Pool = new SoundPool.Builder().setMaxStreams( 8 ).build();
			// Only playEffect loads, so an effect plays as soon as it has loaded.
			m_Pool.setOnLoadCompleteListener( ( pool, id, status ) ->
			{
				if( status != 0 ) return;
				m_Loaded.add( id );
				pool.play( id, 1, 1, 0, 0, 1 );
			} );
		}
		Integer id = m_Effects.get( resId );
		if( id == null ) m_Effects.put( resId, m_Pool.load( c, resId, 1 ) );
		else if( m_Loaded.contains( id ) ) m_Pool.play( id, 1, 1, 0, 0, 1 );
	}

	public void realesAllSounds()
	{
		stopSound();
	}

	public void realesAllEffects()
	{
		if( m_Pool != null ) m_Pool.release();
		m_Pool = null;
		m_Effects.clear();
		m_Loaded.clear();
	}
}
