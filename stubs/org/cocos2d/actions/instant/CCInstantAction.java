// Stand-in for the cocos2d engine (org.cocos2d): an action done at its first step; draws nothing.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public abstract class CCInstantAction extends CCFiniteTimeAction
{
	@Override
	public void step( float dt )
	{
		m_bDone = true;
		update( 1 );
	}
}
