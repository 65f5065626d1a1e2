package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.AppManager;

import org.cocos2d.sound.SoundEngine;

/**
 * Music (one looping track) and effects, played only while their settings are on.
 */
public class Sound
{
	// Set while another app holds the audio focus; music does not resume meanwhile.
	public static boolean	m_bLostAudioFocus;

	public static void PlayBgm( int aresid )
	{
		if( AceHelper.m_bBGM ) SoundEngine.sharedEngine().playSound( AppManager.GetMainContext(), aresid, true );
	}

	public static void StopBgm()
	{
		SoundEngine.sharedEngine().stopSound();
	}

	public static void PauseBgm()
	{
		SoundEngine.sharedEngine().pauseSound();
	}

	public static void ResumeBgm()
	{
		if( m_bLostAudioFocus || !AceHelper.m_bBGM ) return;
		SoundEngine.sharedEngine().resumeSound();
	}

	public static boolean isPlayBgm()
	{
		return SoundEngine.sharedEngine().isSoundPlaying();
	}

	public static void PlayEffect( int aresid )
	{
		if( AceHelper.m_bSound ) SoundEngine.sharedEngine().playEffect( AppManager.GetMainContext(), aresid );
	}
}
