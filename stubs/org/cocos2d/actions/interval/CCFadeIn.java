// Stand-in for the cocos2d engine (org.cocos2d): fades a node's opacity up to 255 (CCFadeOut: down to 0); draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.protocols.CCRGBAProtocol;

public class CCFadeIn extends CCIntervalAction
{
	private int	m_iStart;
	protected int	m_iEnd	= 255;

	public static CCFadeIn action( float duration )
	{
		return new CCFadeIn( duration );
	}

	protected CCFadeIn( float duration )
	{
		super( duration );
	}

	@Override
	public void startWithTarget( CCNode target )
	{
		super.startWithTarget( target );
		m_iStart = ( (CCRGBAProtocol)target ).getOpacity();
	}

	@Override
	public void update( float t )
	{
		( (CCRGBAProtocol)m_Target ).setOpacity( Math.round( m_iStart + ( m_iEnd - m_iStart ) * t ) );
	}
}
