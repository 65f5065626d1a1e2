/*
 * Stacks cards at one fixed spot and takes them one at a time from the game scene's m_이동리스트. An
 * empty slot accepts only card number 1. Otherwise the moved card must match the top card's m_b검정
 * and m_i카드타입 and be numbered one higher. fn_이동노드에추가 moves a single card into the scene's move
 * node and sets m_b이동판작동중.
 */
package com.lorderex.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.lorderex.Scene.Scene_게임;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class Slot_파운데이션 extends CCNode
{
	Scene_게임 	m_Scene;
	
	ArrayList<Card>		m_카드리스트   			= new ArrayList<Card>();
	
	public Slot_파운데이션( Scene_게임 ascene )
	{
		setContentSize( 140, 200 );
		m_Scene = ascene;
	}
	
	public void fn_초기화()
	{
		m_카드리스트.clear();
		removeAllChildren( true );
	}
	
	public void fn_카드추가( Card acard )
	{
		m_카드리스트.add( acard );
		// Every card sits at the same (70, 100), unlike the tableau's growing offsets.
		Cocos2dManager.AddChildCenter( this, acard, 70, 100 );
		fn_카드뷰리셋( acard );
		
		acard.fn_번쩍액션();
	}
	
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
	
	public int fn_카드개수()
	{
		return m_카드리스트.size();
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
     * Ignores the touch point: only the top card can be picked, and -1 means the slot is empty.
     */
    public int fn_카드터치인덱스체크()
    {
    	if( m_카드리스트.size() == 0 ) return -1;
    	else return m_카드리스트.size()-1;
    }
    
	public void fn_이동노드에추가( int i인덱스 )
    {
		Card 카드 = m_카드리스트.get( i인덱스 );
		fn_카드뷰리셋( 카드 );
		
		// Here y+100 is converted to world space first and flipped against 720 afterwards, the
		// reverse order of the tableau slot.
		CGPoint 좌표 = 카드.getParent().convertToWorldSpace( 카드.getPosition().x-70, 카드.getPosition().y+100 );
		좌표.y = 720-좌표.y;
		
		m_Scene.m_이동노드위치 = 좌표;
		Cocos2dManager.SetPosition( m_Scene, m_Scene.m_이동노드, 좌표.x, 좌표.y );
		
		m_카드리스트.remove( i인덱스 );
		removeChild( 카드, true );
		
		m_Scene.m_이동리스트.add( 카드 );
		Cocos2dManager.AddChild( m_Scene.m_이동노드, 카드, 0.0f, 0.0f );

		m_Scene.m_b이동판작동중 = true;
    }
	
	public boolean fn_이동노드카드받기( boolean 이펙트 )
    {
    	boolean 받기 = false;
    	int 개수 = m_카드리스트.size();
    	if( 개수 == 0 )
    	{
    		Card 카드 = m_Scene.m_이동리스트.get( 0 );
    		if( 카드.m_i카드번호 == 1 ) 받기 = true;
    	}
    	else
    	{
    		Card 마지막 = m_카드리스트.get( m_카드리스트.size()-1 );
    		Card 이동 = m_Scene.m_이동리스트.get( 0 );
    		if( ( 마지막.m_b검정 == 이동.m_b검정 ) && ( 마지막.m_i카드타입 == 이동.m_i카드타입 ) && ( 마지막.m_i카드번호+1 == 이동.m_i카드번호 ) ) 받기 = true;
    	}
    	
    	if( 받기 )
    	{
    		Card 카드 = m_Scene.m_이동리스트.get( 0 );
    		
    		fn_카드뷰리셋( 카드 );
    		m_Scene.m_이동노드.removeChild( 카드, true );
			fn_카드추가( 카드 );
    		
			// Must follow fn_카드추가, whose fn_카드뷰리셋 calls fn_이펙트초기화 and would otherwise reset the
			// effect just started.
			if( 이펙트 ) 카드.fn_이펙트시작();
    	}
    	
    	return 받기;
    }
    
    /**
     * Returns only the first card of m_이동리스트, since this slot moves single cards.
     */
    public void fn_이동취소()
    {
		Card 카드 = m_Scene.m_이동리스트.get( 0 );
			
		fn_카드뷰리셋( 카드 );
		m_Scene.m_이동노드.removeChild( 카드, true );
		fn_카드추가( 카드 );
    }

    public void fn_카드뷰리셋( Card 카드 )
    {
   	 	카드.getCamera().restore();
   	 	카드.fn_앞면보기();
   	 	카드.fn_힌트닫기();
   	 	카드.fn_이펙트초기화();
    }
}
