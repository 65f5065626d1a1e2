/*
 * Static loading screen that draws two background images, the second at x 640, and a loading image
 * centered at 640, 360.
 */
package com.lorderex.Scene;

import com.vallenix.Framework.Scene_Base;
import com.vallenix.Manager.Cocos2dManager;

public class Scene_로딩 extends Scene_Base {

	@Override
	public void onInit() {
		Cocos2dManager.AddChild(this, "game/bg1.jpg");
		Cocos2dManager.AddChild(this, "game/bg2.jpg", 640, 0);
		Cocos2dManager.AddChildCenter(this, "logo/loading.png", 640, 360);
	}

}
