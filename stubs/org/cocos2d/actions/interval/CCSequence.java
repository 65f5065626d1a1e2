// Stand-in for the cocos2d engine (org.cocos2d): runs actions one after another; draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCIntervalAction
{
	private final CCFiniteTimeAction[]	m_Actions;
	private int							m_iNext;		// first part not finished yet
	private boolean						m_bNextStarted;
	private float						m_fNextStart;	// time at which that part begins
	private int							m_iRuns;

	public static CCSequence actions( CCFiniteTimeAction first, CCFiniteTimeAction... rest )
	{
		CCFiniteTimeAction[] all = new CCFiniteTimeAction[rest.length + 1];
		all[0] = first;
		System.arraycopy( rest, 0, all, 1, rest.length );
		return new CCSequence( all );
	}

	protected CCSequence( CCFiniteTimeAction[] actions )
	{
		super( 0 );
		m_Actions = actions;
		for( CCFiniteTimeAction a : actions )
			m_fDuration += a.getDuration();
	}

	@Override
	public void startWithTarget( CCNode target )
	{
		super.startWithTarget( target );
		m_iNext = 0;
		m_bNextStarted = false;
		m_fNextStart = 0;
		m_iRuns++;
	}

	// Each part is started when reached; time left over when a part ends goes on to the next.
	@Override
	public void update( float t )
	{
		float time = t * m_fDuration;
		int run = m_iRuns;
		while( m_iNext < m_Actions.length )
		{
			CCFiniteTimeAction a = m_Actions[m_iNext];
			if( !m_bNextStarted )
			{
				a.startWithTarget( m_Target );
				m_bNextStarted = true;
			}
			float d = a.getDuration();
			float part = t >= 1 || d <= 0 ? 1 : Math.min( 1, ( time - m_fNextStart ) / d );
			a.update( part );
			// A callback may have stopped or restarted this sequence.
			if( part < 1 || m_Target == null || run != m_iRuns ) return;
			m_fNextStart += d;
			m_iNext++;
			m_bNextStarted = false;
		}
	}
}
