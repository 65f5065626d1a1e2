/*
 * Static helpers wrap Sound and AceHelper. They set the resource ids for the popup and button
 * sounds, start and stop background music, and play one-shot effects. fn_배경음악시작 reads and writes
 * S.G.m_i배경음악, the number of the last track picked, so the next pick can avoid it.
 */
package com.lorderex.Manager;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Sound;
import com.lorderex.Assist.S;

import kr.lorderex.solitaire_mozart.R;

public final class Manager_사운드
{
	// Sound
	public static void SetPopupResID()
	{
		// The popup sound uses button1, the same clip fn_버튼사운드 plays, while buttons get button2.
		AceHelper.m_iPopupSoundResID = R.raw.button1; 
	}
	
	public static void SetButtonResID()
	{
		AceHelper.m_iButtonSoundResID = R.raw.button2;
	}
	
	public static void PreLoadSound()
	{
	}

	// BGM
	public static boolean isPlayBgm()
	{
		// fn_배경음악시작 uses this to decide whether a playing track must be stopped first.
		return Sound.isPlayBgm();
	}

	public static void fn_인트로음악시작()
	{
		Sound.PlayBgm( R.raw.intro );
	}

	/**
	 * Stops any playing track before starting another.
	 */
	public static void fn_배경음악시작()
	{
		if( isPlayBgm() ) fn_배경음악중지();
		
		// pick a track different from the one played last
		int 숫자;
		// Draws again until the number differs from S.G.m_i배경음악, so the same number is never
		// chosen twice in a row.
		while( true )
		{
			// If the last track was 7, a draw of 7 is discarded and the loop draws again until it
			// gets another value.
			숫자 = S.U.GetRandom( 1, 33 );
			if( 숫자 != S.G.m_i배경음악 ) break;
		}
		
		// The pick is stored before playback so the next call compares its draw against this
		// track.
		S.G.m_i배경음악 = 숫자;
		// Each number maps to the matching resource, so 12 plays bgm12.
		switch( 숫자 )
		{
			case 1 	: Sound.PlayBgm( R.raw.bgm01 ); break;
			case 2 	: Sound.PlayBgm( R.raw.bgm02 ); break;
			case 3 	: Sound.PlayBgm( R.raw.bgm03 ); break;
			case 4 	: Sound.PlayBgm( R.raw.bgm04 ); break;
			case 5 	: Sound.PlayBgm( R.raw.bgm05 ); break;
			case 6 	: Sound.PlayBgm( R.raw.bgm06 ); break;
			case 7 	: Sound.PlayBgm( R.raw.bgm07 ); break;
			case 8 	: Sound.PlayBgm( R.raw.bgm08 ); break;
			case 9 	: Sound.PlayBgm( R.raw.bgm09 ); break;
			case 10 : Sound.PlayBgm( R.raw.bgm10 ); break;
			case 11 : Sound.PlayBgm( R.raw.bgm11 ); break;
			case 12 : Sound.PlayBgm( R.raw.bgm12 ); break;
			case 13 : Sound.PlayBgm( R.raw.bgm13 ); break;
			case 14 : Sound.PlayBgm( R.raw.bgm14 ); break;
			case 15 : Sound.PlayBgm( R.raw.bgm15 ); break;
			case 16 : Sound.PlayBgm( R.raw.bgm16 ); break;
			case 17 : Sound.PlayBgm( R.raw.bgm17 ); break;
			case 18 : Sound.PlayBgm( R.raw.bgm18 ); break;
			case 19 : Sound.PlayBgm( R.raw.bgm19 ); break;
			case 20 : Sound.PlayBgm( R.raw.bgm20 ); break;
			case 21 : Sound.PlayBgm( R.raw.bgm21 ); break;
			case 22 : Sound.PlayBgm( R.raw.bgm22 ); break;
			case 23 : Sound.PlayBgm( R.raw.bgm23 ); break;
			case 24 : Sound.PlayBgm( R.raw.bgm24 ); break;
			case 25 : Sound.PlayBgm( R.raw.bgm25 ); break;
			case 26 : Sound.PlayBgm( R.raw.bgm26 ); break;
			case 27 : Sound.PlayBgm( R.raw.bgm27 ); break;
			case 28 : Sound.PlayBgm( R.raw.bgm28 ); break;
			case 29 : Sound.PlayBgm( R.raw.bgm29 ); break;
			case 30 : Sound.PlayBgm( R.raw.bgm30 ); break;
			case 31 : Sound.PlayBgm( R.raw.bgm31 ); break;
			case 32 : Sound.PlayBgm( R.raw.bgm32 ); break;
			case 33 : Sound.PlayBgm( R.raw.bgm33 ); break;
			// Any value outside 1 to 33 falls back to bgm01.
			default : Sound.PlayBgm( R.raw.bgm01 ); break;
		}
	}
	
	public static void fn_배경음악중지()
	{
		Sound.StopBgm();
	}

	// Effect
	public static void fn_버튼사운드()
	{
		Sound.PlayEffect( R.raw.button1 );
	}
	
	public static void fn_카드움직임()
	{
		// Effect_카드이동 plays this when the moving card is added to the scene.
		Sound.PlayEffect( R.raw.card_move );
	}
	
	public static void fn_카드뒤집기()
	{
		// Card.fn_카드뒤집기 plays this for both the instant and the animated turn.
		Sound.PlayEffect( R.raw.card_flip );
	}
	
	public static void fn_파운데이션()
	{
	}
	
	public static void fn_결과팝업()
	{
		// Popup_결과 plays this in onEnter, before its effects start.
		Sound.PlayEffect( R.raw.result );
	}	
}
