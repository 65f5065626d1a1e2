/*
 * Checks the state right after start: the main menu is up and loaded, the save file has been read
 * and a user id exists.
 */
package com.lorderex.Scene;

import static org.junit.Assert.*;

import com.vallenix.Assist.AceHelper;
import com.lorderex.Assist.S;

import org.junit.Test;

public class StartTest extends AppTestBase
{
	@Test
	public void 시작_로딩뒤_메인메뉴인트로완료()
	{
		Scene_메인메뉴 menu = (Scene_메인메뉴)S.SceneManager.GetScene();
		assertEquals( 2, fn_장면() );
		assertTrue( menu.loaded );
		assertFalse( menu.loadingLabel.getVisible() );
		assertEquals( 1306, menu.menuButtonSprite.getPosition().x, 0.01 );
		assertTrue( AceHelper.m_bLoadSaveFile );
		assertNotNull( AceHelper.m_sUID );
	}
}
