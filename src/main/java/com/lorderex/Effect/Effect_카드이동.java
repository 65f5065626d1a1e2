package com.lorderex.Effect;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.lorderex.Game.Card;
import com.lorderex.Manager.Manager_사운드;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * After the delay the card (already out of its slot) shows in the running scene at m_시작, flies
 * to m_끝 in m_f이동시간 seconds and leaves the scene; the listener then places it. Points are
 * top-down top-left points in the scene.
 */
public class Effect_카드이동 extends Effect
{
	Card		m_카드;
	float		m_f딜레이;
	float		m_f이동시간;
	float		m_f시간;
	CGPoint		m_시작;
	CGPoint		m_끝;
	CCNode		m_씬;
	
	public Effect_카드이동( Card acard, float adelay, float atime, CGPoint afrom, CGPoint ato, Listener alistener )
	{
		super( alistener );
		m_카드 = acard;
		m_f딜레이 = adelay;
		m_f이동시간 = atime;
		m_시작 = afrom;
		m_끝 = ato;
	}
	
	@Override
	public boolean onUpdate( float dt )
	{
		m_f시간 += dt;
		
		if( m_씬 == null )
		{
			if( m_f시간 < m_f딜레이 ) return false;
			
			m_f시간 = 0;
			m_씬 = AceHelper.m_SceneManager.GetScene();
			Cocos2dManager.AddChild( m_씬, m_카드, m_시작.x, m_시작.y );
			Manager_사운드.fn_카드움직임();
			return false;
		}
		
		float 비율 = Math.min( m_f시간 / m_f이동시간, 1 );
		Cocos2dManager.SetPosition( m_씬, m_카드, m_시작.x + ( m_끝.x - m_시작.x ) * 비율, m_시작.y + ( m_끝.y - m_시작.y ) * 비율 );
		if( 비율 < 1 ) return false;
		
		m_씬.removeChild( m_카드, true );
		return true;
	}
}
