/*
 * A lazily created singleton that builds scenes by id, pushes them onto CCDirector and routes
 * lifecycle, back-key and touch events. m_iSceneState is INIT while a scene is built, RUNNING once
 * it is pushed and DESTROY during a switch. Every event handler ignores input unless the state is
 * RUNNING. Input goes to the popup manager while a popup is open and to the current scene
 * otherwise.
 */
package com.lorderex.Manager;

import android.view.MotionEvent;

import com.vallenix.Framework.Scene_Base;
import com.vallenix.Framework.Sound;
import com.vallenix.Interface.SceneManager_Interface;
import com.vallenix.Manager.ActionManager;
import com.vallenix.Manager.EffectManager;
import com.vallenix.Manager.PopupManager;
import com.lorderex.Assist.D;
import com.lorderex.Assist.S;
import com.lorderex.Scene.Scene_게임;
import com.lorderex.Scene.Scene_로고;
import com.lorderex.Scene.Scene_로딩;
import com.lorderex.Scene.Scene_메인메뉴;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class Manager_Scene implements SceneManager_Interface
{
	private static Manager_Scene	m_instance;

	private Scene_로딩		m_SceneLoading;
	
	private Scene_Base 				m_Scene;
	public  int						m_iSceneState = D.SCENESTATE.INIT;	// 0:NULL, 1:Pop, 2:InGame
	
	public PopupManager				m_PopupManager  = new PopupManager();
	public ActionManager			m_ActionManager = new ActionManager();
	public EffectManager			m_EffectManager = new EffectManager();

	public boolean					m_bTouchEnable = true;
	public boolean					m_bKeyDownEnable = true;

	private Manager_Scene()
	{
	}
	
	/**
	 * Destroy nulls m_instance, so the next call builds a new instance with new managers from the
	 * field initializers.
	 */
	public static Manager_Scene GetInstance()
	{
		if( m_instance == null )
		{
			m_instance = new Manager_Scene();
		}
		return m_instance;
	}
	
	@Override
	public void Destroy()
	{
		m_PopupManager.Destroy(); m_PopupManager = null;
		m_ActionManager.Destroy(); m_ActionManager = null;
		m_EffectManager.Destroy(); m_EffectManager = null;

		m_instance = null;
	}

	@Override
	public Scene_Base GetScene()
	{
		return m_Scene;
	}
	
	public int GetSceneID()
	{
		// Equals the scene id, since NewScene stores it as the tag.
		return m_Scene.getTag();
	}

	private CCScene NewScene( int aid )
	{
		// Each new scene starts with touch enabled, whatever the previous scene set.
		m_bTouchEnable = true;
		
		CCScene scene = CCScene.node();
		
	    	 m_Scene = null;
	    	 
	    	 // 0:Loading, 1:Intro, 2:Main, 3:Game
	    	 switch( aid )
		     {
			      case D.SCENE.로딩 	: m_Scene = new Scene_로딩(); break;
			      case D.SCENE.로고 	: m_Scene = new Scene_로고(); break;
			      case D.SCENE.메인메뉴 	: m_Scene = new Scene_메인메뉴(); break;
			      case D.SCENE.게임 	: m_Scene = new Scene_게임(); break;
			      default		 			: break;
		     }
	    	 
		 // The tag, update scheduling and touch are set before onInit, and the scene joins the
		 // CCScene only afterwards.
		 if( m_Scene != null )
		 {
			 m_Scene.setTag( aid );
			 m_Scene.scheduleUpdate();
			 m_Scene.setIsTouchEnabled( true );
			 
			 m_Scene.onInit();
		 }
	   
		 scene.addChild( m_Scene );
		 
		 return scene;
	}
	
	public void SoundBgmPlay( int aid )
	{
	}

	@Override
	public void StartLoadingScene()
	{
		CCScene scene = NewScene( D.SCENE.로딩 );
		CCDirector.sharedDirector().runWithScene( scene );
		
		// The cast holds because NewScene builds a Scene_로딩 for this id.
		m_SceneLoading = (Scene_로딩)m_Scene;
	}

	@Override
	public void StartFirstScene()
	{
		// INIT during the push keeps the handlers from sending input to a half-built scene.
		m_iSceneState = D.SCENESTATE.INIT;
		PushScene( D.SCENE.메인메뉴 );
		m_iSceneState = D.SCENESTATE.RUNNING;
	}

	@Override
	public void CallScene( final int aid )
	{
		// The whole switch runs on the UI thread in a fixed order: DESTROY, pop the old scene,
		// clear the cache, INIT, push the new scene, RUNNING.
		S.MainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				m_iSceneState = D.SCENESTATE.DESTROY;
				PopScene();
				CacheClear();
				m_iSceneState = D.SCENESTATE.INIT;
				PushScene( aid );
				m_iSceneState = D.SCENESTATE.RUNNING;
			}});
	}

	private void PopScene()
	{	
		// The old scene's actions and children, and all three managers, are cleared before the
		// director pops the scene.
		m_Scene.stopAllActions();
		m_Scene.removeAllChildren( true );
		
		m_PopupManager.Reset();
		m_ActionManager.Reset();
		m_EffectManager.Reset();

		CCDirector.sharedDirector().popScene();
	}

	private void PushScene( int aid )
	{
		CCScene scene = NewScene( aid );
		// Later scenes are pushed; only the loading scene uses runWithScene.
		CCDirector.sharedDirector().pushScene( scene );
		
		SoundBgmPlay( aid );
	}

	public void CacheClear()
	{
	}

	@Override
	public void onPause()
	{
		if( m_Scene == null ) return;
		if( m_iSceneState != D.SCENESTATE.RUNNING ) return;
		
		Sound.PauseBgm();
		
		m_PopupManager.Pause();
		m_ActionManager.Pause();
		m_EffectManager.Pause();
		
		m_Scene.onPause();
	}
	
	@Override
	public void onPausePopup()
	{
		if( m_Scene == null ) return;
		if( m_iSceneState != D.SCENESTATE.RUNNING ) return;
		
		m_Scene.onPausePopup();
	}
	
	@Override
	public void onResume()
	{
		if( m_Scene == null ) return;
		if( m_iSceneState != D.SCENESTATE.RUNNING ) return;
		
		Sound.ResumeBgm();
		
		m_PopupManager.Resume();
		m_ActionManager.Resume();
		m_EffectManager.Resume();
		
		m_Scene.onResume();
	}

	@Override
	public void onResumePopup()
	{
		if( m_Scene == null ) return;
		if( m_iSceneState != D.SCENESTATE.RUNNING ) return;
		
		m_Scene.onResumePopup();
	}
	
	@Override
	public void onKeyBack()
	{
		if( !m_bKeyDownEnable ) return;
		
		if( m_Scene == null ) return;
		if( m_iSceneState != D.SCENESTATE.RUNNING ) return;

		// An open popup gets the back key ahead of the scene.
		if( m_PopupManager.IsPopup() )
		{
			m_PopupManager.KeyBack();
		}
		else
		{
			m_Scene.onKeyBack();
		}
	}

	@Override
	public void onTouchEvent( MotionEvent aevent )
	{
		if( m_Scene == null ) return;
		if( m_iSceneState != D.SCENESTATE.RUNNING ) return;

		
		final int action = aevent.getAction();
		// Converts the view coordinates to the GL coordinates that the scenes and popups test
		// against.
		CGPoint apoint = CCDirector.sharedDirector().convertToGL( CGPoint.ccp( aevent.getX(), aevent.getY() ) );
		
		if( m_PopupManager.IsPopup() )
		{
			if( action == MotionEvent.ACTION_DOWN )
			{
				m_PopupManager.TouchDownCheck( apoint.x, apoint.y );
			}
			else
			if( action == MotionEvent.ACTION_UP )
			{
				m_PopupManager.TouchUpCheck( apoint.x, apoint.y );
			}
			else
			if( action == MotionEvent.ACTION_MOVE )
			{
				m_PopupManager.TouchMoveCheck( apoint.x, apoint.y );
			}
		}
		else
		{
			// m_bTouchEnable gates only the scene, so popups still receive touches while it is
			// false.
			if( !m_bTouchEnable ) return;
			
			if( action == MotionEvent.ACTION_DOWN )
			{
				m_Scene.onTouchDown( apoint.x, apoint.y );
			}
			else
			if( action == MotionEvent.ACTION_UP )
			{
				m_Scene.onTouchUp( apoint.x, apoint.y );
			}
			else
			if( action == MotionEvent.ACTION_MOVE )
			{
				m_Scene.onTouchMove( apoint.x, apoint.y );
			}
		}
	}
}
