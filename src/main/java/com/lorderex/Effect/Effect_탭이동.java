package com.lorderex.Effect;

import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * Moves the node to the top-down point m_목표 in 0.1 s, less than the 0.2 s for which a tap move
 * holds touches.
 */
public class Effect_탭이동 extends Effect
{
	CCNode		m_노드;
	CGPoint		m_시작;
	CGPoint		m_목표;
	float		m_f시간;
	
	public Effect_탭이동( CCNode anode, CGPoint atarget, Listener alistener )
	{
		super( alistener );
		m_노드 = anode;
		m_목표 = atarget;
		// The node's position, turned top-down against its parent's height.
		m_시작 = anode.getPosition();
		m_시작.y = anode.getParent().getContentSize().height - m_시작.y;
	}
	
	@Override
	public boolean onUpdate( float dt )
	{
		m_f시간 += dt;
		float 비율 = Math.min( m_f시간 / 0.1f, 1 );
		Cocos2dManager.SetPosition( m_노드.getParent(), m_노드, m_시작.x + ( m_목표.x - m_시작.x ) * 비율, m_시작.y + ( m_목표.y - m_시작.y ) * 비율 );
		return 비율 >= 1;
	}
}
