/*
 * Checks which single cards two slot kinds accept: one card at a time is put on the game scene's
 * moving node, the slot is asked to take it, and the slot's card count and last card are compared.
 */
package com.lorderex.Game;

import static org.junit.Assert.*;

import com.lorderex.Scene.AppTestBase;
import com.lorderex.Scene.Scene_게임;

import org.junit.Test;

public class SlotRuleTest extends AppTestBase
{
	Scene_게임	m_게임;

	/** Puts card ai alone on the moving node, as a pick-up does. */
	void fn_들기( int ai )
	{
		// Reset first so that each attempt leaves only the new card on the moving node.
		m_게임.fn_이동노드초기화();
		Card c = new Card( ai );
		m_게임.m_이동리스트.add( c );
		m_게임.m_이동노드.addChild( c );
	}

	boolean fn_타블로( Slot_타블로 at, int ai )
	{
		fn_들기( ai );
		return at.fn_이동노드카드받기();
	}

	boolean fn_파운데이션( Slot_파운데이션 af, int ai )
	{
		fn_들기( ai );
		return af.fn_이동노드카드받기( false );
	}

	@Test
	public void 타블로는_빈곳에킹_다른색한칸아래_파운데이션은_빈곳에에이스_같은무늬한칸위()
	{
		m_게임 = new Scene_게임();
		Slot_타블로 t = new Slot_타블로( m_게임 );
		// A refused card leaves the slot unchanged, as the count of 0 on the next line shows.
		assertFalse( fn_타블로( t, 11 ) );
		assertEquals( 0, t.fn_카드개수() );
		assertTrue( fn_타블로( t, 12 ) );
		assertFalse( fn_타블로( t, 23 ) );
		assertFalse( fn_타블로( t, 37 ) );
		assertEquals( 1, t.fn_카드개수() );
		assertTrue( fn_타블로( t, 24 ) );
		assertEquals( 24, t.fn_마지막카드정보().m_i카드인덱스 );

		Slot_파운데이션 f = new Slot_파운데이션( m_게임 );
		// The foundation refuses 1 while empty, takes 0, refuses 27 and 2, then takes 1.
		assertFalse( fn_파운데이션( f, 1 ) );
		assertEquals( 0, f.fn_카드개수() );
		assertTrue( fn_파운데이션( f, 0 ) );
		assertFalse( fn_파운데이션( f, 27 ) );
		assertFalse( fn_파운데이션( f, 2 ) );
		assertEquals( 1, f.fn_카드개수() );
		assertTrue( fn_파운데이션( f, 1 ) );
		assertEquals( 1, f.fn_마지막카드정보().m_i카드인덱스 );
	}
}
