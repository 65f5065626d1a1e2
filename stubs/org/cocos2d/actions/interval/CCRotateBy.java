// Stand-in for the cocos2d engine (org.cocos2d): turns a node by an angle; draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCRotateBy extends CCIntervalAction
{
	private final float	m_fAngle;
	private float		m_fStart;

	public static CCRotateBy action( float duration, float angle )
	{
		return new CCRotateBy( duration, angle );
	}

	protected CCRotateBy( float duration, float angle )
	{
		super( duration );
		m_fAngle = angle;
	}

	@Override
	public void startWithTarget( CCNode target )
	{
		super.startWithTarget( target );
		m_fStart = target.getRotation();
	}

	@Override
	public void update( float t )
	{
		m_Target.setRotation( m_fStart + m_fAngle * t );
	}
}
