/*
 * Covers in-game menu deals, the background-music record button, and behavior across activity
 * pause, resume and audio focus changes. Sound state is read from the shared SoundEngine and the
 * Robolectric audio manager shadow.
 */
package com.lorderex.Scene;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;

import com.vallenix.Assist.U;
import com.vallenix.Framework.Sound;
import com.lorderex.Assist.S;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;

public class PlayTest extends AppTestBase
{
	void fn_메뉴딜( Scene_게임 g, boolean a위닝딜 )
	{
		long n = S.G.m_l전체게임수;
		// Draws one card first so the new deal can be seen resetting the deck to 24 and emptying
		// the waste.
		fn_탭( 1089 + 70, 111 );
		fn_대기( 500 );
		assertEquals( 23, g.deckSlot.fn_카드개수() );
		fn_탭( 1226, 640 );
		fn_대기( 1000 );
		// With the menu open, one of two spots picks the winning deal and the other the random
		// deal.
		if( a위닝딜 ) fn_탭( 1054, 488 );
		else fn_탭( 1198, 438 );
		fn_대기( 5000 );
		assertEquals( a위닝딜, S.G.m_b위닝딜 );
		assertEquals( n + 1, S.G.m_l전체게임수 );
		assertEquals( 24, g.deckSlot.fn_카드개수() );
		assertEquals( 0, g.wasteSlot.fn_카드개수() );
	}

	@Test
	public void 메뉴_새딜과_레코드판()
	{
		Scene_게임 g = fn_게임시작( false );
		fn_메뉴딜( g, true );
		fn_메뉴딜( g, false );
		SoundEngine e = SoundEngine.sharedEngine();
		assertTrue( e.isSoundPlaying() );
		fn_탭( 24, 710 );
		assertFalse( g.musicOn );
		assertFalse( e.isSoundPlaying() );
		assertEquals( "game/lp_off.png", g.recordSprite.getTexture().getPath() );
		// The first draw repeats the last track, which must be drawn again.
		int 앞 = S.G.m_i배경음악;
		// Replaces the shared random source for the rest of this test.
		S.U = new U()
		{
			int n;

			@Override
			public int GetRandom( int amin, int amax )
			{
				// Only the first draw with an upper bound of 33 returns the track already playing;
				// later draws and other ranges use the normal random source.
				return amax == 33 && n++ == 0 ? 앞 : super.GetRandom( amin, amax );
			}
		};
		fn_탭( 24, 710 );
		assertTrue( g.musicOn );
		assertNotEquals( 앞, S.G.m_i배경음악 );
		assertTrue( e.isSoundPlaying() );
		// The playing sound must be the raw resource named from the track number with two digits,
		// so track 7 maps to bgm07.
		assertEquals( m_Activity.getResources().getIdentifier( String.format( "bgm%02d", S.G.m_i배경음악 ), "raw", m_Activity.getPackageName() ), e.getCurrentSoundId() );
		assertEquals( "game/lp_on.png", g.recordSprite.getTexture().getPath() );
	}

	void fn_멈춤확인( boolean a음악 )
	{
		// While paused, a second of waiting must not advance the game clock, and resume must
		// restart music only when it is meant to play.
		m_Controller.pause();
		assertTrue( CCDirector.sharedDirector().getIsPaused() );
		assertFalse( SoundEngine.sharedEngine().isSoundPlaying() );
		long t = S.G.m_l시간;
		fn_대기( 1000 );
		assertEquals( t, S.G.m_l시간 );
		m_Controller.resume();
		fn_대기( 1000 );
		assertFalse( CCDirector.sharedDirector().getIsPaused() );
		assertTrue( S.G.m_l시간 > t );
		assertEquals( a음악, SoundEngine.sharedEngine().isSoundPlaying() );
	}

	@Test
	public void 일시정지_재개와_오디오포커스()
	{
		// Reset first because the flag is static, and a loss left from another test would keep
		// music off.
		Sound.m_bLostAudioFocus = false;
		fn_게임시작( false );
		fn_멈춤확인( true );
		fn_탭( 24, 710 );
		fn_멈춤확인( false );
		fn_탭( 24, 710 );
		AudioManager.OnAudioFocusChangeListener l = shadowOf( m_Activity.getSystemService( AudioManager.class ) ).getLastAudioFocusRequest().listener;
		l.onAudioFocusChange( AudioManager.AUDIOFOCUS_LOSS );
		assertFalse( SoundEngine.sharedEngine().isSoundPlaying() );
		// Music is on here, yet after focus loss a resume must leave it silent until focus is
		// gained again.
		fn_멈춤확인( false );
		l.onAudioFocusChange( AudioManager.AUDIOFOCUS_GAIN );
		assertTrue( SoundEngine.sharedEngine().isSoundPlaying() );
	}
}
