// Stand-in for the cocos2d engine (org.cocos2d): an action with a duration; draws nothing.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCFiniteTimeAction extends CCAction
{
	protected float		m_fDuration;
	protected boolean	m_bDone;

	@Override
	public void startWithTarget( CCNode target )
	{
		super.startWithTarget( target );
		m_bDone = false;
	}

	public float getDuration()
	{
		return m_fDuration;
	}

	@Override
	public boolean isDone()
	{
		return m_bDone;
	}

	// t: 0 at the start, 1 at the end. Sequences and spawns drive their parts through this.
	public abstract void update( float t );
}
