/*
 * Logo scene with no setup of its own: after the base class handles a touch, any touch switches to
 * the main menu scene through the shared scene manager.
 */
package com.lorderex.Scene;

import com.vallenix.Framework.Scene_Base;
import com.lorderex.Assist.D;
import com.lorderex.Assist.S;

public class Scene_로고 extends Scene_Base {

	@Override
	public void onInit() {

	}	
	
	@Override
	public void onTouchDown(float fX, float fY) {
		super.onTouchDown(fX, fY);
		
		StartNextScene();
	}
	
	public void StartNextScene(){
		S.SceneManager.CallScene(D.SCENE.메인메뉴);
	}
}
