// Stand-in for the cocos2d engine (org.cocos2d): scales a node to a size; draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCIntervalAction
{
	private final float	m_fEndX, m_fEndY;
	private float		m_fStartX, m_fStartY;

	public static CCScaleTo action( float duration, float s )
	{
		return new CCScaleTo( duration, s, s );
	}

	public static CCScaleTo action( float duration, float sx, float sy )
	{
		return new CCScaleTo( duration, sx, sy );
	}

	protected CCScaleTo( float duration, float sx, float sy )
	{
		super( duration );
		m_fEndX = sx;
		m_fEndY = sy;
	}

	@Override
	public void startWithTarget( CCNode target )
	{
		super.startWithTarget( target );
		m_fStartX = target.getScaleX();
		m_fStartY = target.getScaleY();
	}

	@Override
	public void update( float t )
	{
		m_Target.setScaleX( m_fStartX * ( 1 - t ) + m_fEndX * t );
		m_Target.setScaleY( m_fStartY * ( 1 - t ) + m_fEndY * t );
	}
}
