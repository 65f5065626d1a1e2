package com.vallenix.Framework;

import android.view.MotionEvent;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/**
 * A scene's layer. The engine hands it the touches, which go to the scene manager and come back
 * as onTouchDown/Up/Move in design units, bottom-up.
 */
public abstract class Scene_Base extends CCLayer
{
	public abstract void onInit();

	// Called each frame by the engine (Manager_Scene schedules it); the effects advance first.
	@Override
	public void update( float dt )
	{
		AceHelper.m_EffectManager.Update( dt );
		onUpdate( dt );
	}

	public void onUpdate( float dt )
	{
	}

	public void onTouchDown( float ax, float ay )
	{
	}

	public void onTouchUp( float ax, float ay )
	{
	}

	public void onTouchMove( float ax, float ay )
	{
	}

	public void onKeyBack()
	{
	}

	public void onPause()
	{
	}

	public void onResume()
	{
	}

	public void onPausePopup()
	{
	}

	public void onResumePopup()
	{
	}

	@Override
	public boolean ccTouchesBegan( MotionEvent aevent )
	{
		AceHelper.m_SceneManager.onTouchEvent( aevent );
		return true;
	}

	@Override
	public boolean ccTouchesMoved( MotionEvent aevent )
	{
		AceHelper.m_SceneManager.onTouchEvent( aevent );
		return true;
	}

	@Override
	public boolean ccTouchesEnded( MotionEvent aevent )
	{
		AceHelper.m_SceneManager.onTouchEvent( aevent );
		return true;
	}

	public boolean TouchDownCheck( CCNode anode, float ax, float ay )
	{
		return Cocos2dManager.TouchCheck( anode, ax, ay );
	}

	public boolean TouchUpCheck( CCNode anode, float ax, float ay )
	{
		return Cocos2dManager.TouchCheck( anode, ax, ay );
	}

	public void ButtonDownEffect( CCSprite asprite, boolean asound )
	{
		AceHelper.m_ActionManager.ButtonDownEffect( asprite, asound );
	}
}
