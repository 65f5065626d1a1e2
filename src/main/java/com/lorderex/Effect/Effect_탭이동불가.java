package com.lorderex.Effect;

import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Listener;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * Shakes the node 8 left and right, three times in 0.2 s, and leaves it where it started.
 */
public class Effect_탭이동불가 extends Effect
{
	CCNode		m_노드;
	CGPoint		m_위치;
	float		m_f시간;
	
	public Effect_탭이동불가( CCNode anode, Listener alistener )
	{
		super( alistener );
		m_노드 = anode;
		m_위치 = anode.getPosition();
	}
	
	@Override
	public boolean onUpdate( float dt )
	{
		m_f시간 += dt;
		if( m_f시간 >= 0.2f )
		{
			m_노드.setPosition( m_위치 );
			return true;
		}
		
		m_노드.setPosition( m_위치.x + 8 * (float)Math.sin( m_f시간 * 30 * Math.PI ), m_위치.y );
		return false;
	}
}
