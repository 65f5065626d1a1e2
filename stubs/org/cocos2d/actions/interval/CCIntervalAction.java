// Stand-in for the cocos2d engine (org.cocos2d): an action spread over its duration; draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public abstract class CCIntervalAction extends CCFiniteTimeAction
{
	protected float	m_fElapsed;

	protected CCIntervalAction( float duration )
	{
		m_fDuration = duration;
	}

	@Override
	public void startWithTarget( CCNode target )
	{
		super.startWithTarget( target );
		m_fElapsed = 0;
	}

	@Override
	public void step( float dt )
	{
		m_fElapsed += dt;
		float t = m_fDuration > 0 ? Math.min( 1, m_fElapsed / m_fDuration ) : 1;
		// Set before update, so a callback inside may start this action again.
		m_bDone = t >= 1;
		update( t );
	}
}
