/*
 * Checks that settings, statistics and the user id survive a save on exit and a fresh activity
 * start.
 */
package com.lorderex.Scene;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import com.vallenix.Assist.AceHelper;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;

import kr.lorderex.solitaire_mozart.AppStartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SaveTest extends AppTestBase
{
	@Test
	public void 저장_설정통계아이디_재시작뒤유지() throws Exception
	{
		String uid = AceHelper.m_sUID;
		AceHelper.m_bSound = false;
		AceHelper.m_bBGM = false;
		long 전체 = S.G.m_l전체게임수;
		long 랜덤 = S.G.m_l랜덤딜게임수;
		fn_게임시작( false );
		S.G.m_l랜덤딜최고점수 = 1234;
		fn_뒤로();
		fn_대기( 500 );
		fn_탭( 518, 506 );
		fn_대기( 500 );

		// Zeroes every public long field of G so restored values can only come from the save file;
		// fields of other types keep their values.
		for( Field f : G.class.getFields() )
			if( f.getType() == long.class ) f.setLong( S.G, 0 );
		AceHelper.m_bSound = AceHelper.m_bBGM = true;
		AceHelper.m_sUID = null;
		// Cleared so the new activity reads the save file again, and the user id must come back
		// equal to the saved one.
		AceHelper.m_bLoadSaveFile = false;
		S.SceneManager.Destroy();
		m_Controller = Robolectric.buildActivity( AppStartActivity.class ).setup();
		m_Activity = m_Controller.get();
		fn_대기( 3000 );

		assertEquals( 2, fn_장면() );
		assertFalse( AceHelper.m_bSound );
		assertFalse( AceHelper.m_bBGM );
		assertEquals( 전체 + 1, S.G.m_l전체게임수 );
		assertEquals( 랜덤 + 1, S.G.m_l랜덤딜게임수 );
		assertEquals( 1234, S.G.m_l랜덤딜최고점수 );
		assertNotNull( uid );
		assertEquals( uid, AceHelper.m_sUID );
	}
}
