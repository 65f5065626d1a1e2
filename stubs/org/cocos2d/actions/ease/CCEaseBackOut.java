// Stand-in for the cocos2d engine (org.cocos2d): runs an action on a back-ease curve that overshoots, then settles; draws nothing.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;

public class CCEaseBackOut extends CCEaseBackIn
{
	public static CCEaseBackOut action( CCIntervalAction inner )
	{
		return new CCEaseBackOut( inner );
	}

	protected CCEaseBackOut( CCIntervalAction inner )
	{
		super( inner );
	}

	@Override
	protected float curve( float t )
	{
		return ( t - 1 ) * ( t - 1 ) * ( ( S + 1 ) * ( t - 1 ) + S ) + 1;
	}
}
