// Stand-in for the cocos2d engine (org.cocos2d): runs an action on a back-ease curve that starts by pulling back; draws nothing.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCEaseBackIn extends CCIntervalAction
{
	protected static final float		S	= 1.70158f;
	private final CCIntervalAction	m_Action;

	public static CCEaseBackIn action( CCIntervalAction inner )
	{
		return new CCEaseBackIn( inner );
	}

	protected CCEaseBackIn( CCIntervalAction inner )
	{
		super( inner.getDuration() );
		m_Action = inner;
	}

	@Override
	public void startWithTarget( CCNode target )
	{
		super.startWithTarget( target );
		m_Action.startWithTarget( target );
	}

	@Override
	public void update( float t )
	{
		m_Action.update( curve( t ) );
	}

	protected float curve( float t )
	{
		return t * t * ( t + S * ( t - 1 ) );
	}
}
