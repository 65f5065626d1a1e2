/*
 * Contract behind AceHelper.m_SceneManager: scenes forward raw touches to onTouchEvent, and
 * PopupManager calls onPausePopup and onResumePopup as popups open and close.
 */
package com.vallenix.Interface;

import android.view.MotionEvent;

import com.vallenix.Framework.Scene_Base;

public interface SceneManager_Interface
{
	void Destroy();
	Scene_Base GetScene();
	void StartLoadingScene();
	void StartFirstScene();
	void CallScene( int aid );
	void onPause();
	void onPausePopup();
	void onResume();
	void onResumePopup();
	void onKeyBack();
	void onTouchEvent( MotionEvent aevent );
}
