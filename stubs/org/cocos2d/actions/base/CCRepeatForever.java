// Stand-in for the cocos2d engine (org.cocos2d): runs an action again each time it ends; draws nothing.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction
{
	private final CCIntervalAction	m_Action;

	public static CCRepeatForever action( CCIntervalAction a )
	{
		return new CCRepeatForever( a );
	}

	protected CCRepeatForever( CCIntervalAction a )
	{
		m_Action = a;
	}

	@Override
	public void startWithTarget( CCNode target )
	{
		super.startWithTarget( target );
		m_Action.startWithTarget( target );
	}

	@Override
	public void step( float dt )
	{
		m_Action.step( dt );
		// Not when a callback inside stopped this one.
		if( m_Target != null && m_Action.isDone() ) m_Action.startWithTarget( m_Target );
	}

	@Override
	public boolean isDone()
	{
		return false;
	}
}
