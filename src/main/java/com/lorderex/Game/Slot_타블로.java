/*
 * Holds an ordered stack of Card objects for the game scene and places each added card by an
 * offset built from the cards already beneath it. A run of cards is lifted from an index to the
 * top into the scene's shared m_이동노드 and m_이동리스트, which sets m_b이동판작동중. fn_이동노드카드받기 or fn_이동취소
 * later puts that run back onto a slot. An empty slot takes only card number 13; otherwise the
 * m_b검정 values must differ and the moved number must be one less than the top card's.
 */
package com.lorderex.Game;

import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.lorderex.Assist.S;
import com.lorderex.Scene.Scene_게임;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class Slot_타블로 extends CCNode
{
	Scene_게임 	m_Scene;
	
	public int			m_i처음앞면인덱스;
	/**
	 * Bottom to top, so the last element is the top card; each entry is also a child of this node.
	 */
	ArrayList<Card>		m_카드리스트   			= new ArrayList<Card>();
	
	public Slot_타블로( Scene_게임 ascene )
	{
		// This size is the hit area for Cocos2dManager.TouchCheck; cards sit at x 70, half the 140
		// width.
		setContentSize( 140, 500 );

		m_Scene = ascene;
		
	}
	
	public void fn_초기화()
	{
		m_카드리스트.clear();
		removeAllChildren( true );
	}
	
	public void fn_카드추가( Card acard )
	{
		// Each card with m_b뒷면 set adds 10 and each other card adds 35. For example, two m_b뒷면
		// cards and one other give 55, so the new card goes to y 155.
		int 좌표Y = 0;
		for( int i=0; i<m_카드리스트.size(); i++ )
		{
			if( m_카드리스트.get( i ).m_b뒷면 ) 좌표Y += 10;
			else 								좌표Y += 35;
		}
		
		m_카드리스트.add( acard );
		Cocos2dManager.AddChildCenter( this, acard, 70, 좌표Y+100 );
		
		acard.fn_번쩍액션();
	}
	
	/**
	 * Same offset rule as fn_카드추가, without the +100 and without adding anything, so the two loops
	 * must stay in step.
	 */
	public float fn_추가좌표Y()
	{
		int 좌표Y = 0;
		for( int i=0; i<m_카드리스트.size(); i++ )
		{
			if( m_카드리스트.get( i ).m_b뒷면 ) 좌표Y += 10;
			else 								   좌표Y += 35;
		}
		return 좌표Y;
	}
	
	/**
	 * Pops the top card and detaches it from this node; returns null when empty.
	 */
	public Card fn_마지막카드얻기()
	{
		if( m_카드리스트.size() == 0 ) return null;
		
		int 인덱스 = m_카드리스트.size()-1;
		Card 카드 = m_카드리스트.get( 인덱스 );
		m_카드리스트.remove( 인덱스 );
		removeChild( 카드, true );
		return 카드;
	}
	
	public Card fn_마지막카드정보()
	{
		if( m_카드리스트.size() == 0 ) return null;
		return m_카드리스트.get( m_카드리스트.size()-1 );
	}

	public Card fn_처음앞면카드정보()
	{
		// Left at 0 when no card qualifies, so a null return is the only sign that nothing was
		// found.
		m_i처음앞면인덱스 = 0;
		Card 카드 = null;
		for( int i=0; i<m_카드리스트.size(); i++ )
		{
			if( !m_카드리스트.get( i ).m_b뒷면 )
			{
				m_i처음앞면인덱스 = i;
				카드 = m_카드리스트.get( i );
				break;
			}
		}
		return 카드;
	}
	
	/**
	 * Flips only a top card that has m_b뒷면 set; returns false when the slot is empty or that flag
	 * is clear. With 점수 true it scores 5 through S.G.
	 */
	public boolean fn_마지막카드뒤집기( boolean 점수, Listener alistener )
	{
		int 개수 = m_카드리스트.size();
		if( 개수 == 0 ) return false;
		if( m_카드리스트.get( 개수-1 ).m_b뒷면 )
		{
			m_카드리스트.get( 개수-1 ).fn_카드뒤집기( true, alistener );
			if( 점수 ) S.G.fn_기본점수득점( 5L );
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public int fn_카드개수()
	{
		return m_카드리스트.size();
	}
	
	public boolean fn_뒷면카드있나()
	{
		boolean 있나 = false;
		for( Card 카드 : m_카드리스트 )
		{
			if( 카드.m_b뒷면 )
			{
				있나 = true;
				break;
			}
		}
		
		return 있나;
	}
	
    public boolean onTouchDown( float apointx, float apointy )
    {
    	return Cocos2dManager.TouchCheck( this, apointx, apointy );
    }

    public boolean onTouchUp( float apointx, float apointy )
    {
    	return Cocos2dManager.TouchCheck( this, apointx, apointy );
    }
	
    /**
     * Scans from the top down and stops at the first m_b뒷면 card, so only cards above it can be
     * picked; returns -1 on no hit.
     */
    public int fn_카드터치인덱스체크( float apointx, float apointy )
    {
    	int 인덱스 = -1;
    	for( int c=m_카드리스트.size()-1; c>=0; c-- )
    	{
    		Card 카드 = m_카드리스트.get( c );
    		if( !카드.m_b뒷면 )
    		{
    			if( 카드.TouchCheck( apointx, apointy ) )
    			{
    				인덱스 = c;
    				break;
    			}
    		}
    		else
    		{
    			break;
    		}
    	}
    	return 인덱스;
    }
    
	public void fn_이동노드에추가( int i인덱스 )
    {
		int 마지막인덱스 = m_카드리스트.size()-1;
		int 좌표Y = 0;
		for( int c=i인덱스; c<=마지막인덱스; c++ )
		{
			Card 카드 = m_카드리스트.get( c );
			fn_카드뷰리셋( 카드 );
			
			if( c == i인덱스 )
			{
				// The run's first card fixes where the move node goes; its y is flipped as 720
				// minus (y+100) before the world-space conversion.
				CGPoint 좌표 = 카드.getParent().convertToWorldSpace( 카드.getPosition().x-70, 720-((카드.getPosition().y)+100) );
				m_Scene.m_이동노드위치 = 좌표;
				Cocos2dManager.SetPosition( m_Scene, m_Scene.m_이동노드, 좌표.x, 좌표.y );
			}
			m_Scene.m_이동리스트.add( 카드 );
			// Cards stack in the move node at y 0, 35, 70 and so on, in slot order.
			Cocos2dManager.AddChild( m_Scene.m_이동노드, 카드, 0, 좌표Y );
			좌표Y += 35;
		}
		
		// Removal runs from the top down so that removing one element never shifts the indices
		// still to be removed.
		for( int c=마지막인덱스; c>=i인덱스; c-- )
		{
			Card 카드 = m_카드리스트.get( c );
			m_카드리스트.remove( c );
			removeChild( 카드, true );
		}

		m_Scene.m_b이동판작동중 = true;
    }
	
	public boolean fn_이동노드카드받기()
    {
    	boolean 받기 = false;
    	int 개수 = m_카드리스트.size();
    	// Needs a non-empty m_이동리스트, since get(0) is called on both branches.
    	if( 개수 == 0 )
    	{
    		Card 카드 = m_Scene.m_이동리스트.get( 0 );
    		if( 카드.m_i카드번호 == 13 ) 받기 = true;
    	}
    	else
    	{
    		Card 마지막 = m_카드리스트.get( m_카드리스트.size()-1 );
    		Card 이동 = m_Scene.m_이동리스트.get( 0 );
    		if( ( 마지막.m_b검정 != 이동.m_b검정 ) && ( 마지막.m_i카드번호-1 == 이동.m_i카드번호 ) ) 받기 = true;
    	}
    	
    	if( 받기 )
    	{
    		for( int i=0; i<m_Scene.m_이동리스트.size(); i++ )
        	{
    			Card 카드 = m_Scene.m_이동리스트.get( i );
    			fn_카드뷰리셋( 카드 );
    			m_Scene.m_이동노드.removeChild( 카드, true );
    			// Re-adding through fn_카드추가 recomputes each card's offset in order.
    			fn_카드추가( 카드 );
        	}
    	}
    	
    	return 받기;
    }
    
    /**
     * Puts the whole moved run back without checking any placement rule.
     */
    public void fn_이동취소()
    {
		for( int i=0; i<m_Scene.m_이동리스트.size(); i++ )
    	{
			Card 카드 = m_Scene.m_이동리스트.get( i );
			fn_카드뷰리셋( 카드 );
			m_Scene.m_이동노드.removeChild( 카드, true );
			fn_카드추가( 카드 );
    	}
    }
    
    public void fn_힌트닫기()
    {
    	for( Card 카드 : m_카드리스트 ) 카드.fn_힌트닫기();
    }
    
     public void fn_카드뷰리셋( Card 카드 )
     {
    	 카드.getCamera().restore();
    	 카드.fn_앞면보기();
    	 카드.fn_힌트닫기();	
     }
}
