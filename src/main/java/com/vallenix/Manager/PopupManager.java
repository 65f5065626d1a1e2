package com.vallenix.Manager;

import java.util.ArrayList;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Popup_Base;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/**
 * The shown popups, last on top. The top one gets the touches and the back key.
 */
public class PopupManager
{
	private ArrayList<Popup_Base>	m_PopupList = new ArrayList<Popup_Base>();

	/**
	 * Puts the popup on top of the running scene; adding it runs its enter action (onEnter).
	 */
	public void Show( Popup_Base apopup )
	{
		CCDirector.sharedDirector().getRunningScene().addChild( apopup );
		m_PopupList.add( apopup );
		if( m_PopupList.size() == 1 ) AceHelper.m_SceneManager.onPausePopup();
	}

	public void Remove( Popup_Base apopup )
	{
		apopup.getParent().removeChild( apopup, true );
		m_PopupList.remove( apopup );
		if( m_PopupList.isEmpty() ) AceHelper.m_SceneManager.onResumePopup();
	}

	public boolean IsPopup()
	{
		return !m_PopupList.isEmpty();
	}

	private Popup_Base Top()
	{
		return m_PopupList.get( m_PopupList.size() - 1 );
	}

	public void KeyBack()
	{
		Top().onKeyBack();
	}

	public void TouchDownCheck( float ax, float ay )
	{
		Top().onTouchDown( ax, ay );
	}

	public void TouchUpCheck( float ax, float ay )
	{
		Top().onTouchUp( ax, ay );
	}

	public void TouchMoveCheck( float ax, float ay )
	{
		Top().onTouchMove( ax, ay );
	}

	/**
	 * Takes every popup off without calling its listener.
	 */
	public void Reset()
	{
		for( Popup_Base popup : m_PopupList ) popup.getParent().removeChild( popup, true );
		m_PopupList.clear();
	}

	public void Pause()
	{
		for( Popup_Base popup : m_PopupList ) SetPause( popup, true );
	}

	public void Resume()
	{
		for( Popup_Base popup : m_PopupList ) SetPause( popup, false );
	}

	// The popups' actions run on their children, so the whole tree is held.
	private static void SetPause( CCNode anode, boolean apause )
	{
		if( apause ) anode.pauseSchedulerAndActions();
		else anode.resumeSchedulerAndActions();
		for( CCNode child : anode.getChildren() ) SetPause( child, apause );
	}

	public void Destroy()
	{
		Reset();
	}
}
