/*
 * Plays out the end of a game from a prepared near-finished position and checks the automatic
 * finish, stored records, leaderboard scores and the result popup. fn_마지막수 builds the position and
 * makes the first move. The tests then wait for cards to fly up and read the shared S.G values,
 * set.pref and GooglePlayGameService.
 */
package com.lorderex.Scene;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import com.vallenix.Assist.AceHelper;
import com.vallenix.googleplayservice.GooglePlayGameService;
import com.lorderex.Assist.S;
import com.lorderex.Game.Card;
import com.lorderex.Popup.Popup_결과;
import com.lorderex.Popup.Popup_앱종료;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;

public class ResultTest extends AppTestBase
{
	// Foundation s holds suit s from ace to 10; tableau s holds its king, queen and jack face up.
	// The jack on tableau 0 is tapped up, and the rest go up by themselves.
	Scene_게임 fn_마지막수( Scene_게임 g )
	{
		// Indexes cards by m_i카드인덱스 so that c[13 * s + r] is rank r of suit s.
		Card[] c = new Card[52];
		for( Card k : g.cardList ) c[k.m_i카드인덱스] = k;
		g.deckSlot.fn_초기화();
		g.wasteSlot.fn_초기화();
		for( int i = 0; i < 7; i++ ) g.tableauSlots[i].fn_초기화();
		for( int s = 0; s < 4; s++ )
		{
			g.foundationSlots[s].fn_초기화();
			for( int r = 0; r < 10; r++ ) g.foundationSlots[s].fn_카드추가( c[13 * s + r] );
			// Adding king, queen, jack in that order leaves the jack on top of each tableau.
			for( int r = 12; r > 9; r-- )
			{
				c[13 * s + r].fn_앞면보기();
				g.tableauSlots[s].fn_카드추가( c[13 * s + r] );
			}
		}
		S.G.m_l기본점수 = 500;
		// 150000 ms is 2.5 minutes, which the test later sees as m_i분 == 2.
		S.G.m_l시간 = 150000;
		fn_탭( 115, 400 );
		return g;
	}

	CCNode fn_맨위()
	{
		List<CCNode> l = CCDirector.sharedDirector().getRunningScene().getChildren();
		// The last child of the running scene is the one drawn on top; the scene must have at
		// least one child.
		return l.get( l.size() - 1 );
	}

	@Test
	public void 완성_자동으로올리고_결과기록() throws Exception
	{
		S.G.m_l랜덤딜성공횟수 = 3;
		S.G.m_l랜덤딜최고점수 = 100;
		S.G.m_l위닝딜최고점수 = 7;
		// Scores are merged keeping the highest per board, so the map is cleared to hold only this
		// run's scores.
		GooglePlayGameService.m_Scores.clear();
		Scene_게임 s = fn_마지막수( fn_게임시작( false ) );
		// A new deal picked from the menu while the cards go up gets nothing of the old game.
		fn_대기( 300 );
		fn_탭( 1226, 640 );
		fn_대기( 1000 );
		fn_탭( 1198, 438 );
		fn_대기( 5000 );
		int n = s.deckSlot.fn_카드개수() + s.wasteSlot.fn_카드개수();
		for( int i = 0; i < 7; i++ ) n += s.tableauSlots[i].fn_카드개수();
		for( int i = 0; i < 4; i++ ) n += s.foundationSlots[i].fn_카드개수();
		// No card may be lost in flight: all 52 sit in some slot and none is left as a direct
		// child of the scene.
		assertEquals( 52, n );
		for( CCNode k : s.getChildren() ) assertFalse( k instanceof Card );
		assertEquals( 0, S.G.m_l기본점수 );
		fn_마지막수( s );
		fn_대기( 4000 );
		for( int i = 0; i < 4; i++ ) assertEquals( 13, s.foundationSlots[i].fn_카드개수() );
		long t = S.G.m_l시간;
		fn_대기( 1000 );
		assertEquals( t, S.G.m_l시간 );
		assertEquals( 2, S.G.m_i분 );
		// The final score is checked as 16 times the base score, and it must replace the stored
		// best of 100.
		assertEquals( S.G.m_l기본점수 * 16, S.G.m_l최종점수 );
		assertEquals( 4, S.G.m_l랜덤딜성공횟수 );
		assertEquals( S.G.m_l최종점수, S.G.m_l랜덤딜최고점수 );
		assertTrue( S.G.m_b기록경신 );
		Properties p = new Properties();
		p.load( Files.newBufferedReader( new File( m_Activity.getFilesDir(), "set.pref" ).toPath() ) );
		assertEquals( "" + S.G.m_l최종점수, p.getProperty( "m_l랜덤딜최고점수" ) );
		// Board 2 takes the new random-deal best, board 1 the unchanged winning-deal best of 7.
		assertEquals( S.G.m_l최종점수, (long)GooglePlayGameService.m_Scores.get( "YOUR_LEADERBOARD_ID_2" ) );
		assertEquals( 7L, (long)GooglePlayGameService.m_Scores.get( "YOUR_LEADERBOARD_ID_1" ) );
		assertTrue( AceHelper.m_PopupManager.IsPopup() );
		assertTrue( fn_맨위() instanceof Popup_결과 );
	}

	@Test
	public void 결과팝업_메뉴로새딜_뒤로는종료확인()
	{
		Scene_게임 g = fn_마지막수( fn_게임시작( false ) );
		fn_대기( 4000 );
		Popup_결과 r = (Popup_결과)fn_맨위();
		fn_뒤로();
		// Back over the result popup raises the exit popup on top; a second back closes it and
		// leaves the same result popup on top.
		assertTrue( fn_맨위() instanceof Popup_앱종료 );
		fn_뒤로();
		fn_대기( 1000 );
		assertSame( r, fn_맨위() );
		long n = S.G.m_l위닝딜게임수;
		fn_탭( 640, 360 );
		fn_대기( 1000 );
		fn_탭( 1054, 488 );
		fn_대기( 500 );
		// Half a second after the choice the popup is still up; by 5.5 s it is gone and a fresh
		// winning deal is laid out.
		assertTrue( AceHelper.m_PopupManager.IsPopup() );
		fn_대기( 5000 );
		assertFalse( AceHelper.m_PopupManager.IsPopup() );
		assertTrue( S.G.m_b위닝딜 );
		assertEquals( n + 1, S.G.m_l위닝딜게임수 );
		assertEquals( 24, g.deckSlot.fn_카드개수() );
		assertEquals( 7, g.tableauSlots[6].fn_카드개수() );
		assertFalse( g.gameOver );
	}
}
