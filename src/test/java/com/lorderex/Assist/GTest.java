/*
 * Score and save rules checked on an app freshly started by AppTestBase; each test sets S.G's
 * fields directly, calls one method and checks the resulting fields.
 */
package com.lorderex.Assist;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import com.vallenix.Assist.AceHelper;
import com.lorderex.Scene.AppTestBase;

import org.junit.Test;

public class GTest extends AppTestBase
{
	@Test
	public void 최종점수_시간배수표()
	{
		// Pairs of minute and multiplier: e.g. minute 2 gives a bonus of 100 * 15 = 1500 and a
		// final of 1600, while minute 31 gives 0 and 100.
		int[][] 표 = { { 1, 20 }, { 2, 15 }, { 29, 2 }, { 30, 1 }, { 31, 0 } };
		for( int[] r : 표 )
		{
			S.G.m_l기본점수 = 100;
			S.G.m_i분 = r[0];
			S.G.fn_최종점수계산();
			assertEquals( "분 " + r[0], 100 * r[1], S.G.m_l보너스점수 );
			assertEquals( 100 + 100 * r[1], S.G.m_l최종점수 );
		}
	}

	@Test
	public void 기본점수_영아래로안내려감()
	{
		S.G.m_l기본점수 = 20;
		S.G.fn_기본점수감점( 15 );
		assertEquals( 5, S.G.m_l기본점수 );
		S.G.fn_기본점수감점( 15 );
		// The second cut of 15 from 5 stops at 0 rather than reaching -10.
		assertEquals( 0, S.G.m_l기본점수 );
	}

	@Test
	public void 결과기록_동점은신기록아님()
	{
		for( boolean 위닝 : new boolean[] { false, true } )
		{
			S.G.m_b위닝딜 = 위닝;
			S.G.m_l위닝딜최고점수 = S.G.m_l랜덤딜최고점수 = 500;
			S.G.m_l최종점수 = 500;
			S.G.m_b기록경신 = false;
			S.G.fn_결과기록();
			assertFalse( S.G.m_b기록경신 );
			S.G.m_l최종점수 = 501;
			S.G.fn_결과기록();
			assertTrue( S.G.m_b기록경신 );
			assertEquals( 501, 위닝 ? S.G.m_l위닝딜최고점수 : S.G.m_l랜덤딜최고점수 );
		}
	}

	@Test
	public void 세이브_로드전엔로드만() throws Exception
	{
		File f = new File( m_Activity.getFilesDir(), "set.pref" );
		Files.writeString( f.toPath(), "m_l전체게임수=42\n" );
		AceHelper.m_bLoadSaveFile = false;
		S.G.m_l전체게임수 = 5;
		// The load flag is false before this call, so it loads instead of saving: the field
		// becomes 42 from the file rather than 5, and the file text stays as written.
		S.G.fn_세이브파일저장();
		assertTrue( AceHelper.m_bLoadSaveFile );
		assertEquals( 42, S.G.m_l전체게임수 );
		assertEquals( "m_l전체게임수=42\n", Files.readString( f.toPath() ) );
	}
}
