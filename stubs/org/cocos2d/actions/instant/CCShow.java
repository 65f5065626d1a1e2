// Stand-in for the cocos2d engine (org.cocos2d): makes the node visible; draws nothing.
package org.cocos2d.actions.instant;

public class CCShow extends CCInstantAction
{
	public static CCShow action()
	{
		return new CCShow();
	}

	@Override
	public void update( float t )
	{
		m_Target.setVisible( true );
	}
}
