/*
 * Drives the running game scene through taps, drags and waits, and checks deals, the timer, game
 * counters, score and step changes, and hint display. Most tests first lay out a position by hand:
 * fn_비우기 clears every slot, then cards are placed by index with fn_카드 and fn_타블로 before a gesture
 * is sent. Scores and counters live in the shared S.G, so a test either reads them before acting
 * and compares deltas, or sets the score itself first.
 */
package com.lorderex.Scene;

import static org.junit.Assert.*;

import java.util.HashSet;

import com.lorderex.Assist.S;
import com.lorderex.Game.Card;
import com.lorderex.Game.Slot_타블로;
import com.lorderex.Game.Slot_파운데이션;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;

public class GameTest extends AppTestBase
{
	/**
	 * Set by each test from fn_게임시작; every helper below reads it, so none may run before it is
	 * set.
	 */
	Scene_게임	m_게임;

	/**
	 * Finds a card by a linear search over the scene's card list and gives null when no card has
	 * that index.
	 */
	Card fn_카드( int ai )
	{
		for( Card c : m_게임.cardList ) if( c.m_i카드인덱스 == ai ) return c;
		return null;
	}

	/** Empties every slot; one card stays in the deck so no automatic finish starts. */
	void fn_비우기()
	{
		m_게임.deckSlot.fn_초기화();
		m_게임.wasteSlot.fn_초기화();
		for( Slot_타블로 t : m_게임.tableauSlots ) t.fn_초기화();
		for( Slot_파운데이션 f : m_게임.foundationSlots ) f.fn_초기화();
		m_게임.deckSlot.fn_카드추가( fn_카드( 51 ) );
	}

	/** The first a뒷면 cards face down, the rest face up. */
	void fn_타블로( int at, int a뒷면, int... a카드 )
	{
		for( int i = 0; i < a카드.length; i++ )
		{
			Card c = fn_카드( a카드[i] );
			if( i < a뒷면 ) c.fn_뒷면보기();
			else c.fn_앞면보기();
			// Cards are added in argument order, so the last argument ends up as the top card of
			// the pile.
			m_게임.tableauSlots[at].fn_카드추가( c );
		}
	}

	void fn_딜확인()
	{
		HashSet<Integer> 번호 = new HashSet<Integer>();
		// Tableau j must hold j+1 cards with only its top card face up; 1+2+…+7 = 28 cards plus
		// the 24 in the deck makes 52.
		for( int j = 0; j < 7; j++ )
		{
			Slot_타블로 t = m_게임.tableauSlots[j];
			assertEquals( j + 1, t.fn_카드개수() );
			for( CCNode n : t.getChildren() )
			{
				assertEquals( n != t.fn_마지막카드정보(), ( (Card)n ).m_b뒷면 );
				번호.add( ( (Card)n ).m_i카드인덱스 );
			}
		}
		assertEquals( 24, m_게임.deckSlot.fn_카드개수() );
		for( CCNode n : m_게임.deckSlot.getChildren() ) 번호.add( ( (Card)n ).m_i카드인덱스 );
		// Indices go into a set, so a card dealt twice would leave fewer than 52 distinct entries.
		assertEquals( 52, 번호.size() );
	}

	/**
	 * Checks the absolute score and step count after the move animation, so callers pass expected
	 * totals, not deltas.
	 */
	void fn_탭이동( float ax, float ay, long a점수, int a스텝 )
	{
		fn_탭( ax, ay );
		fn_대기( 500 );
		assertEquals( a점수, S.G.m_l기본점수 );
		assertEquals( a스텝, S.G.m_i스탭 );
	}

	boolean fn_힌트()
	{
		for( Card c : m_게임.cardList )
			for( CCNode n : c.getChildren() )
				if( ( (CCSprite)n ).getTexture().getPath().equals( "game/card_hint.png" ) ) return true;
		return false;
	}

	@Test
	public void 새게임_랜덤딜_배분과타이머와카운터()
	{
		long 전체 = S.G.m_l전체게임수, 랜덤 = S.G.m_l랜덤딜게임수, 위닝 = S.G.m_l위닝딜게임수;
		m_게임 = fn_게임시작( false );
		fn_딜확인();
		assertEquals( 전체 + 1, S.G.m_l전체게임수 );
		assertEquals( 랜덤 + 1, S.G.m_l랜덤딜게임수 );
		assertEquals( 위닝, S.G.m_l위닝딜게임수 );
		long 시간 = S.G.m_l시간;
		String 라벨 = m_게임.timeLabel.getString();
		fn_대기( 2000 );
		assertTrue( S.G.m_l시간 - 시간 >= 1500 );
		assertNotEquals( 라벨, m_게임.timeLabel.getString() );
		// A second of frames at 60 per second adds a second, fractions included.
		시간 = S.G.m_l시간;
		for( int i = 0; i < 60; i++ ) m_게임.onUpdate( 1 / 60f );
		// Each frame is 16.67 ms; dropping the fraction would give 60 × 16 = 960 ms, far outside
		// the 1 ms tolerance.
		assertEquals( 1000, S.G.m_l시간 - 시간, 1 );
	}

	@Test
	public void 새게임_위닝딜_모든카드한번씩()
	{
		long 전체 = S.G.m_l전체게임수, 위닝 = S.G.m_l위닝딜게임수;
		m_게임 = fn_게임시작( true );
		fn_딜확인();
		assertEquals( 전체 + 1, S.G.m_l전체게임수 );
		assertEquals( 위닝 + 1, S.G.m_l위닝딜게임수 );
	}

	@Test
	public void 덱탭_웨이스트로한장_빈덱은웨이스트회수()
	{
		m_게임 = fn_게임시작( false );
		Card 위 = m_게임.deckSlot.fn_마지막카드정보();
		int 스텝 = S.G.m_i스탭;
		// The deck count falling from 24 to 23 shows this tap lands on the deck; the drawn card
		// must be the old top card, now face up on the waste.
		fn_탭( 1159, 111 );
		fn_대기( 500 );
		assertEquals( 23, m_게임.deckSlot.fn_카드개수() );
		assertSame( 위, m_게임.wasteSlot.fn_마지막카드정보() );
		assertFalse( 위.m_b뒷면 );
		assertEquals( 스텝 + 1, S.G.m_i스탭 );

		// Moves every remaining deck card straight to the waste, without taps, to reach the
		// empty-deck state.
		Card c;
		while( ( c = m_게임.deckSlot.fn_마지막카드얻기() ) != null ) m_게임.wasteSlot.fn_카드추가( c );
		S.G.m_l기본점수 = 100;
		fn_탭( 1159, 111 );
		fn_대기( 500 );
		assertEquals( 0, m_게임.wasteSlot.fn_카드개수() );
		assertEquals( 24, m_게임.deckSlot.fn_카드개수() );
		// Recycling the waste took the score from 100 to 4; the old top card comes back on top of
		// the deck, and every deck card is face down again.
		assertEquals( 4, S.G.m_l기본점수 );
		assertSame( 위, m_게임.deckSlot.fn_마지막카드정보() );
		for( CCNode n : m_게임.deckSlot.getChildren() ) assertTrue( ( (Card)n ).m_b뒷면 );

		m_게임.deckSlot.fn_초기화();
		// The step count is still one above the start, so neither the recycle nor this tap on an
		// empty deck adds a step, and touch must stay enabled.
		fn_탭이동( 1159, 111, 4, 스텝 + 1 );
		assertEquals( 0, m_게임.deckSlot.fn_카드개수() + m_게임.wasteSlot.fn_카드개수() );
		assertTrue( m_게임.touchEnabled );
	}

	@Test
	public void 탭이동_점수와스텝_갈곳없으면제자리()
	{
		m_게임 = fn_게임시작( false );
		fn_비우기();
		// Card index is 13 × suit + rank, as ResultTest lays out foundations, so card 0 is suit
		// 0's ace and card 1 its two.
		m_게임.foundationSlots[0].fn_카드추가( fn_카드( 0 ) );
		m_게임.wasteSlot.fn_카드추가( fn_카드( 27 ) );
		m_게임.wasteSlot.fn_카드추가( fn_카드( 1 ) );
		fn_타블로( 0, 0, 15 );
		fn_타블로( 2, 0, 41 );
		fn_타블로( 3, 1, 50, 14 );
		fn_타블로( 4, 0, 2 );
		fn_타블로( 5, 0, 8 );
		S.G.m_l기본점수 = 100;
		int s = S.G.m_i스탭;
		// Score deltas traced: waste to foundation 100 → 110, waste to tableau 110 → 115,
		// foundation back to tableau 115 → 100, tableau to tableau that turns card 50 face up 100
		// → 105.
		fn_탭이동( 985, 111, 110, s + 1 );
		assertSame( fn_카드( 1 ), m_게임.foundationSlots[0].fn_마지막카드정보() );
		fn_탭이동( 985, 111, 115, s + 2 );
		assertSame( fn_카드( 27 ), m_게임.tableauSlots[0].fn_마지막카드정보() );
		fn_탭이동( 115, 111, 100, s + 3 );
		assertSame( fn_카드( 1 ), m_게임.tableauSlots[2].fn_마지막카드정보() );
		fn_탭이동( 637, 330, 105, s + 4 );
		assertSame( fn_카드( 14 ), m_게임.tableauSlots[4].fn_마지막카드정보() );
		assertEquals( 1, m_게임.tableauSlots[3].fn_카드개수() );
		assertFalse( fn_카드( 50 ).m_b뒷면 );
		// Card 8 has no legal destination, so the tap leaves it in place and changes neither score
		// nor step count.
		fn_탭이동( 985, 320, 105, s + 4 );
		assertEquals( 1, m_게임.tableauSlots[5].fn_카드개수() );
		assertSame( fn_카드( 8 ), m_게임.tableauSlots[5].fn_마지막카드정보() );
	}

	@Test
	public void 드래그이동_줄과한장은옮기고_다른곳은제자리()
	{
		m_게임 = fn_게임시작( false );
		fn_비우기();
		m_게임.foundationSlots[2].fn_카드추가( fn_카드( 26 ) );
		m_게임.wasteSlot.fn_카드추가( fn_카드( 27 ) );
		// Tableau 0 holds a face-up run of three cards; dragging from its lowest card carries the
		// whole run.
		fn_타블로( 0, 0, 4, 16, 28 );
		fn_타블로( 1, 0, 18 );
		fn_타블로( 2, 0, 8 );
		Slot_타블로 t1 = m_게임.tableauSlots[1];
		// The run lands on card 18 and keeps its order on top of it: 18, 4, 16, 28.
		fn_드래그( 115, 235, 289, 300 );
		fn_대기( 300 );
		assertEquals( 0, m_게임.tableauSlots[0].fn_카드개수() );
		int[] 줄 = { 18, 4, 16, 28 };
		for( int i = 0; i < 4; i++ ) assertSame( fn_카드( 줄[i] ), t1.getChildren().get( i ) );

		// Dropping part of that run on card 8 is refused, so tableau 1 is left exactly as before.
		fn_드래그( 289, 270, 463, 300 );
		fn_대기( 300 );
		assertEquals( 1, m_게임.tableauSlots[2].fn_카드개수() );
		for( int i = 0; i < 4; i++ ) assertSame( fn_카드( 줄[i] ), t1.getChildren().get( i ) );

		// This drop is refused and the card returns to the waste.
		fn_드래그( 985, 111, 800, 111 );
		fn_대기( 300 );
		assertSame( fn_카드( 27 ), m_게임.wasteSlot.fn_마지막카드정보() );

		// Card 27 follows 26 on foundation 2, so this drop is accepted.
		fn_드래그( 985, 111, 463, 111 );
		fn_대기( 300 );
		assertEquals( 0, m_게임.wasteSlot.fn_카드개수() );
		assertSame( fn_카드( 27 ), m_게임.foundationSlots[2].fn_마지막카드정보() );

		// Released on the record or the menu button, the card goes back and the button stays.
		boolean 음악 = m_게임.musicOn;
		fn_드래그( 463, 300, 24, 710 );
		fn_대기( 300 );
		fn_드래그( 463, 300, 1226, 640 );
		fn_대기( 300 );
		assertSame( fn_카드( 8 ), m_게임.tableauSlots[2].fn_마지막카드정보() );
		assertEquals( 음악, m_게임.musicOn );
		assertFalse( m_게임.menuOpen );
	}

	@Test
	public void 힌트_10초뒤표시_터치로지움()
	{
		m_게임 = fn_게임시작( false );
		// No hint by 9 s after this touch but one by 11 s; the next touch must clear it at once,
		// with no wait.
		fn_탭( 800, 111 );
		fn_대기( 9000 );
		assertFalse( fn_힌트() );
		fn_대기( 2000 );
		assertTrue( m_게임.hintShown );
		assertTrue( fn_힌트() );
		fn_탭( 800, 111 );
		assertFalse( m_게임.hintShown );
		assertFalse( fn_힌트() );
	}
}
