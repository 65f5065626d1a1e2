// Stand-in for the cocos2d engine (org.cocos2d): an action run on a node by the director's frame loop; draws nothing.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction
{
	protected CCNode	m_Target;

	// Also resets all state, so an action can be started again.
	public void startWithTarget( CCNode target )
	{
		m_Target = target;
	}

	public CCNode getTarget()
	{
		return m_Target;
	}

	public abstract void step( float dt );

	public abstract boolean isDone();

	public void stop()
	{
		m_Target = null;
	}
}
