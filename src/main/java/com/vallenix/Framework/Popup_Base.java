package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/**
 * A popup shown with Popup.Show. A release on m_spriteYes or m_spriteNo, or the back key (no),
 * closes it: through the exit action when one is set (it ends by calling onClose), else at once.
 */
public class Popup_Base extends CCLayer
{
	protected float			DLG_X, DLG_Y;

	public CCSprite			m_spriteYes, m_spriteNo;

	private PopupListener	m_Listener;
	// Closing in any other way (e.g. a close button of the subclass) reports no.
	private int				m_iButton = Popup.BUTTON_NO;

	private Object			m_EnterTarget, m_ExitTarget;
	private String			m_sEnterMethod, m_sExitMethod;

	public Popup_Base( float ax, float ay, PopupListener alistener )
	{
		DLG_X = ax;
		DLG_Y = ay;
		m_Listener = alistener;
	}

	/**
	 * A public no-argument method of atarget, called when the popup is shown.
	 */
	public void SetEnterAction( Object atarget, String amethodname )
	{
		m_EnterTarget = atarget;
		m_sEnterMethod = amethodname;
	}

	/**
	 * A public no-argument method of atarget, called when a button closes the popup; it must end
	 * by calling onClose.
	 */
	public void SetExitAction( Object atarget, String amethodname )
	{
		m_ExitTarget = atarget;
		m_sExitMethod = amethodname;
	}

	// PopupManager.Show adds the popup to the running scene, which brings it here.
	@Override
	public void onEnter()
	{
		super.onEnter();
		if( m_sEnterMethod != null ) Call( m_EnterTarget, m_sEnterMethod );
	}

	private static void Call( Object atarget, String amethodname )
	{
		try
		{
			atarget.getClass().getMethod( amethodname ).invoke( atarget );
		}
		catch( ReflectiveOperationException e )
		{
			throw new RuntimeException( e );
		}
	}

	private void ButtonClose( int abutton )
	{
		m_iButton = abutton;
		if( m_sExitMethod != null ) Call( m_ExitTarget, m_sExitMethod );
		else onClose();
	}

	private boolean Hit( CCSprite asprite, float ax, float ay )
	{
		return asprite != null && Cocos2dManager.TouchCheck( asprite, ax, ay );
	}

	public void onTouchDown( float ax, float ay )
	{
		if( Hit( m_spriteYes, ax, ay ) ) ButtonDownEffect( m_spriteYes, true );
		else if( Hit( m_spriteNo, ax, ay ) ) ButtonDownEffect( m_spriteNo, true );
	}

	public void onTouchUp( float ax, float ay )
	{
		if( Hit( m_spriteYes, ax, ay ) ) ButtonClose( Popup.BUTTON_YES );
		else if( Hit( m_spriteNo, ax, ay ) ) ButtonClose( Popup.BUTTON_NO );
	}

	public void onTouchMove( float ax, float ay )
	{
	}

	public void onKeyBack()
	{
		ButtonClose( Popup.BUTTON_NO );
	}

	/**
	 * Takes the popup off, then tells the listener which button closed it.
	 */
	public void onClose()
	{
		AceHelper.m_PopupManager.Remove( this );
		if( m_Listener != null ) m_Listener.onComplete( this, m_iButton );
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
