// Stand-in for the cocos2d engine (org.cocos2d): fades a node's opacity down to 0; draws nothing.
package org.cocos2d.actions.interval;

public class CCFadeOut extends CCFadeIn
{
	public static CCFadeOut action( float duration )
	{
		return new CCFadeOut( duration );
	}

	protected CCFadeOut( float duration )
	{
		super( duration );
		m_iEnd = 0;
	}
}
