// Stand-in for the cocos2d engine (org.cocos2d): makes the node invisible; draws nothing.
package org.cocos2d.actions.instant;

public class CCHide extends CCInstantAction
{
	public static CCHide action()
	{
		return new CCHide();
	}

	@Override
	public void update( float t )
	{
		m_Target.setVisible( false );
	}
}
