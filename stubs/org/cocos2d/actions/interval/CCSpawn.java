// Stand-in for the cocos2d engine (org.cocos2d): runs actions together; draws nothing.
package org.cocos2d.actions.interval;

import java.util.Arrays;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSpawn extends CCIntervalAction
{
	private final CCFiniteTimeAction[]	m_Actions;
	private final boolean[]				m_bEnded;

	public static CCSpawn actions( CCFiniteTimeAction first, CCFiniteTimeAction... rest )
	{
		CCFiniteTimeAction[] all = new CCFiniteTimeAction[rest.length + 1];
		all[0] = first;
		System.arraycopy( rest, 0, all, 1, rest.length );
		return new CCSpawn( all );
	}

	protected CCSpawn( CCFiniteTimeAction[] actions )
	{
		super( 0 );
		m_Actions = actions;
		m_bEnded = new boolean[actions.length];
		for( CCFiniteTimeAction a : actions )
			m_fDuration = Math.max( m_fDuration, a.getDuration() );
	}

	@Override
	public void startWithTarget( CCNode target )
	{
		super.startWithTarget( target );
		Arrays.fill( m_bEnded, false );
		for( CCFiniteTimeAction a : m_Actions )
			a.startWithTarget( target );
	}

	@Override
	public void update( float t )
	{
		float time = t * m_fDuration;
		for( int i = 0; i < m_Actions.length; i++ )
		{
			if( m_bEnded[i] ) continue;
			float d = m_Actions[i].getDuration();
			float part = t >= 1 || d <= 0 ? 1 : Math.min( 1, time / d );
			m_bEnded[i] = part >= 1;
			m_Actions[i].update( part );
		}
	}
}
