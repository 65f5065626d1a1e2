// Stand-in for the cocos2d engine (org.cocos2d): waits for its duration; draws nothing.
package org.cocos2d.actions.interval;

public class CCDelayTime extends CCIntervalAction
{
	public static CCDelayTime action( float duration )
	{
		return new CCDelayTime( duration );
	}

	protected CCDelayTime( float duration )
	{
		super( duration );
	}

	@Override
	public void update( float t )
	{
	}
}
