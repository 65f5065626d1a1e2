package com.lorderex.Game;

import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.lorderex.Manager.Manager_사운드;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/**
 * A 140 x 200 card: card i shows game/card_i.png, suit i / 13, rank i % 13 + 1. Suits 0 and 2 are
 * the black ones.
 */
public class Card extends CCSprite
{
	public int			m_i카드인덱스;
	public int			m_i카드번호;
	public int			m_i카드타입;
	public boolean		m_b검정;
	public boolean		m_b뒷면;
	
	CCNode				m_이펙트;
	CCNode				m_힌트;
	
	CCAction			m_뒤집기액션;
	float				m_f뒤집기스케일X;
	Listener			m_뒤집기리스너;
	
	public Card( int a카드인덱스 )
	{
		super( String.format( "game/card_%d.png", a카드인덱스 ) );
		
		m_i카드인덱스 = a카드인덱스;
		m_i카드타입 = a카드인덱스 / 13;
		m_i카드번호 = a카드인덱스 % 13 + 1;
		m_b검정 = ( m_i카드타입 == 0 || m_i카드타입 == 2 );
	}
	
	/**
	 * Also ends a turn in progress (one that a removal with cleanup may have stopped half way), at
	 * the scaleX it started from, and a flash so stopped.
	 */
	public void fn_앞면보기()
	{
		if( m_뒤집기액션 != null )
		{
			stopAction( m_뒤집기액션 );
			m_뒤집기액션 = null;
			setScaleX( m_f뒤집기스케일X );
		}
		setOpacity( 255 );
		fn_앞면텍스처();
	}
	
	/**
	 * The turn's midpoint calls this by name.
	 */
	public void fn_앞면텍스처()
	{
		Cocos2dManager.ChangeSpriteTexture( this, String.format( "game/card_%d.png", m_i카드인덱스 ) );
		m_b뒷면 = false;
	}
	
	public void fn_뒷면보기()
	{
		Cocos2dManager.ChangeSpriteTexture( this, "game/card_back.png" );
		m_b뒷면 = true;
	}
	
	/**
	 * With an action the card counts as face up from the start (slots space it as such), turns
	 * over 0.2 s and then calls the listener, which may be null.
	 */
	public void fn_카드뒤집기( boolean a액션, Listener alistener )
	{
		Manager_사운드.fn_카드뒤집기();
		
		if( !a액션 )
		{
			fn_앞면보기();
			if( alistener != null ) alistener.onComplete();
			return;
		}
		
		m_b뒷면 = false;
		m_뒤집기리스너 = alistener;
		m_f뒤집기스케일X = getScaleX();
		m_뒤집기액션 = runAction( CCSequence.actions( CCScaleTo.action( 0.1f, 0, getScaleY() ), CCCallFunc.action( this, "fn_앞면텍스처" ),
				CCScaleTo.action( 0.1f, m_f뒤집기스케일X, getScaleY() ), CCCallFunc.action( this, "fn_뒤집기끝" ) ) );
	}
	
	public void fn_뒤집기끝()
	{
		m_뒤집기액션 = null;
		if( m_뒤집기리스너 != null ) m_뒤집기리스너.onComplete();
	}
	
	public void fn_번쩍액션()
	{
		runAction( CCSequence.actions( CCFadeOut.action( 0.1f ), CCFadeIn.action( 0.1f ) ) );
	}
	
	public void fn_이펙트시작()
	{
		fn_이펙트초기화();
		m_이펙트 = Cocos2dManager.AddChildCenter( this, "game/card_effect.png", 70, 100 );
		m_이펙트.runAction( CCFadeOut.action( 0.5f ) );
	}
	
	public void fn_이펙트초기화()
	{
		if( m_이펙트 != null ) removeChild( m_이펙트, true );
		m_이펙트 = null;
	}
	
	public void fn_힌트보기()
	{
		m_힌트 = Cocos2dManager.AddChildCenter( this, "game/card_hint.png", 70, 100 );
		m_힌트.runAction( Cocos2dManager.MakeActionBlinkForever( 1, 1 ) );
	}
	
	public void fn_힌트닫기()
	{
		if( m_힌트 != null ) removeChild( m_힌트, true );
		m_힌트 = null;
	}
	
	public boolean TouchCheck( float apointx, float apointy )
	{
		return Cocos2dManager.TouchCheck( this, apointx, apointy );
	}
}
