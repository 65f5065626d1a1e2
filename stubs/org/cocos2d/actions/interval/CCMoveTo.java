// Stand-in for the cocos2d engine (org.cocos2d): moves a node to a position; draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction
{
	private final float	m_fEndX, m_fEndY;
	private float		m_fStartX, m_fStartY;

	public static CCMoveTo action( float duration, CGPoint pos )
	{
		return new CCMoveTo( duration, pos );
	}

	protected CCMoveTo( float duration, CGPoint pos )
	{
		super( duration );
		m_fEndX = pos.x;
		m_fEndY = pos.y;
	}

	@Override
	public void startWithTarget( CCNode target )
	{
		super.startWithTarget( target );
		CGPoint p = target.getPosition();
		m_fStartX = p.x;
		m_fStartY = p.y;
	}

	@Override
	public void update( float t )
	{
		m_Target.setPosition( m_fStartX * ( 1 - t ) + m_fEndX * t, m_fStartY * ( 1 - t ) + m_fEndY * t );
	}
}
