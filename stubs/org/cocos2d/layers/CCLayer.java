// Stand-in for the cocos2d engine (org.cocos2d): a screen-sized node that may take touches; draws nothing.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode
{
	private boolean	m_bTouchEnabled;

	public CCLayer()
	{
		setContentSize( CCDirector.sharedDirector().winSize() );
	}

	public void setIsTouchEnabled( boolean enabled )
	{
		m_bTouchEnabled = enabled;
	}

	public boolean isTouchEnabled()
	{
		return m_bTouchEnabled;
	}

	public boolean ccTouchesBegan( MotionEvent e )
	{
		return false;
	}

	public boolean ccTouchesMoved( MotionEvent e )
	{
		return false;
	}

	public boolean ccTouchesEnded( MotionEvent e )
	{
		return false;
	}
}
