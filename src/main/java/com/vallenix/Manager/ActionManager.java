package com.vallenix.Manager;

import java.util.HashMap;
import java.util.LinkedHashMap;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Sound;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

/**
 * The button press actions of the sprites pressed in this scene, and the scale each press
 * started from.
 */
public class ActionManager
{
	private LinkedHashMap<CCSprite, CCAction>	m_Press = new LinkedHashMap<CCSprite, CCAction>();
	private HashMap<CCSprite, Float>			m_Scale = new HashMap<CCSprite, Float>();

	/**
	 * The press of Scene_Base and Popup_Base: the sprite dips to 0.9 of its scale and back.
	 */
	public void ButtonDownEffect( CCSprite asprite, boolean asound )
	{
		if( asound ) Sound.PlayEffect( AceHelper.m_iButtonSoundResID );

		// A press during a press replaces it and keeps its scale, not the dipped one. A stopped or
		// finished action has no target.
		CCAction press = m_Press.get( asprite );
		if( press == null || press.getTarget() == null ) m_Scale.put( asprite, asprite.getScale() );
		else asprite.stopAction( press );

		float scale = m_Scale.get( asprite );
		m_Press.put( asprite, asprite.runAction( CCSequence.actions( CCScaleTo.action( 0.05f, scale * 0.9f ), CCScaleTo.action( 0.05f, scale ) ) ) );
	}

	public void Reset()
	{
		for( CCSprite sprite : m_Press.keySet() )
		{
			if( m_Press.get( sprite ).getTarget() == null ) continue;
			sprite.stopAction( m_Press.get( sprite ) );
			sprite.setScale( m_Scale.get( sprite ) );
		}
		Destroy();
	}

	public void Pause()
	{
		for( CCSprite sprite : m_Press.keySet() ) sprite.pauseSchedulerAndActions();
	}

	public void Resume()
	{
		for( CCSprite sprite : m_Press.keySet() ) sprite.resumeSchedulerAndActions();
	}

	public void Destroy()
	{
		m_Press.clear();
		m_Scale.clear();
	}
}
