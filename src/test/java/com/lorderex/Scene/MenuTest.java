/*
 * Checks the main menu scene and the app-exit popup through taps and the back key, with
 * GooglePlayGameService giving sign-in and leaderboard state. Scene numbers come from fn_장면: 2 is
 * the main menu and 3 the game, as the assertions show.
 */
package com.lorderex.Scene;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import android.os.Process;

import com.vallenix.Assist.AceHelper;
import com.vallenix.googleplayservice.GooglePlayGameService;
import com.lorderex.Assist.S;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class MenuTest extends AppTestBase
{
	@Test
	public void 메인메뉴_탭열기닫기_뒤로()
	{
		Scene_메인메뉴 menu = (Scene_메인메뉴)S.SceneManager.GetScene();
		fn_탭( 640, 360 );
		assertTrue( menu.menuOpen );
		fn_대기( 700 );
		fn_탭( 200, 600 );
		assertFalse( menu.menuOpen );
		fn_대기( 700 );
		// Closing animates the random-deal button back down to scale 0.
		assertEquals( 0, menu.randomDealSprite.getScale(), 0.01 );
		fn_탭( 640, 360 );
		fn_대기( 700 );
		// The first back key closes an open menu without a popup; only the next one raises the
		// exit popup.
		fn_뒤로();
		assertFalse( menu.menuOpen );
		assertFalse( AceHelper.m_PopupManager.IsPopup() );
		fn_뒤로();
		assertTrue( AceHelper.m_PopupManager.IsPopup() );
	}

	@Test
	public void 메인메뉴_랜덤딜과위닝딜()
	{
		S.G.m_b위닝딜 = true;
		fn_게임시작( false );
		// Starting a random deal must clear a winning-deal flag left set from before.
		assertEquals( 3, fn_장면() );
		assertFalse( S.G.m_b위닝딜 );
		// No button leads back to the menu; the scene manager is asked directly.
		S.SceneManager.CallScene( 2 );
		fn_대기( 3000 );
		fn_게임시작( true );
		assertEquals( 3, fn_장면() );
		assertTrue( S.G.m_b위닝딜 );
	}

	@Test
	public void 종료팝업_닫기는그대로_예는저장후종료() throws Exception
	{
		int pid = Process.myPid();
		fn_뒤로();
		fn_대기( 500 );
		// The popup is still up right after this tap and gone 500 ms later, so closing is
		// animated; the app stays on the menu and the process lives.
		fn_탭( 375, 173 );
		assertTrue( AceHelper.m_PopupManager.IsPopup() );
		fn_대기( 500 );
		assertFalse( AceHelper.m_PopupManager.IsPopup() );
		fn_대기( 500 );
		assertFalse( AceHelper.m_PopupManager.IsPopup() );
		assertEquals( 2, fn_장면() );
		assertNotNull( CCDirector.sharedDirector().getRunningScene() );
		assertFalse( ShadowProcess.wasKilled( pid ) );

		S.G.m_l전체게임수 = 7;
		fn_뒤로();
		fn_대기( 500 );
		fn_탭( 518, 506 );
		fn_대기( 500 );
		// Confirming exit writes the statistics to set.pref in the files directory as a Properties
		// text file before the director stops and the process is killed.
		Properties p = new Properties();
		p.load( Files.newBufferedReader( new File( m_Activity.getFilesDir(), "set.pref" ).toPath() ) );
		assertEquals( "7", p.getProperty( "m_l전체게임수" ) );
		assertNull( CCDirector.sharedDirector().getRunningScene() );
		assertTrue( ShadowProcess.wasKilled( pid ) );
	}

	@Test
	public void 랭킹_로그인뒤보드_로그인실패는요청취소()
	{
		GooglePlayGameService.m_bLogin = false;
		GooglePlayGameService.m_sShownBoard = null;
		fn_탭( 640, 360 );
		fn_대기( 700 );
		fn_탭( 1026, 636 );
		assertTrue( GooglePlayGameService.m_bLogin );
		assertNotNull( GooglePlayGameService.m_sShownBoard );
		assertFalse( S.G.m_b리더보드보기 );

		GooglePlayGameService.m_bLogin = false;
		GooglePlayGameService.m_sShownBoard = null;
		// The request ShowLeaderBoard leaves pending while the sign-in runs.
		S.G.m_b리더보드보기 = true;
		// A failed sign-in must drop the pending board request, so the later successful Login
		// shows no board.
		m_Activity.onSignInFailed();
		GooglePlayGameService.Login();
		assertNull( GooglePlayGameService.m_sShownBoard );
	}
}
