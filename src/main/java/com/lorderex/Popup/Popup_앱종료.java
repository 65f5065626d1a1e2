/*
 * Shows an exit-confirmation box that slides up from the bottom with a back-ease when it opens. It
 * slides back down before the popup closes. The enter and exit motions are registered with the
 * base popup by method name. The yes and no sprites are stored in the base's button fields.
 */
package com.lorderex.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Popup_앱종료 extends Popup_Base
{
	CCSprite popupSprite = CCSprite.sprite("game/pop_box.png");
	CCSprite closeSprite = CCSprite.sprite("game/btn_close.png");

	public Popup_앱종료(PopupListener listener)
	{
		super(354, 147, listener);

		// These methods are looked up by name, so renaming them breaks the enter and exit motions.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(140));
		Cocos2dManager.AddChild(this, popupSprite, DLG_X, DLG_Y);

		Cocos2dManager.AddChild(popupSprite, "game/pop_end.png", 74, 70);
		m_spriteYes = (CCSprite)Cocos2dManager.AddChild(popupSprite, "game/pop_btn1.png", 74, 304);
		m_spriteNo = (CCSprite)Cocos2dManager.AddChild(popupSprite, "game/pop_btn2.png", 296, 304);

		Cocos2dManager.AddChild(popupSprite, closeSprite, -4, -14);
	}

	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);

		if (TouchDownCheck(closeSprite, x, y))
		{
			ButtonDownEffect(closeSprite, true);
		}
	}

	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);

		if (TouchUpCheck(closeSprite, x, y))
		{
			// The close button only starts the slide-out; the popup closes when that sequence
			// reaches Close.
			fn_팝업종료액션();
		}
	}

	public void fn_팝업시작액션()
	{
		CCMoveTo moveEnter = CCMoveTo.action(0.4f, CGPoint.ccp(344, 568));
		CCEaseBackOut easeEnter = CCEaseBackOut.action(moveEnter);
		CCSequence seq = CCSequence.actions(easeEnter);
		// The box is reset to y 0 first, so it always rises from the bottom to 568.
		popupSprite.setPosition(CGPoint.ccp(344, 0));
		popupSprite.runAction(seq);
	}

	public void fn_팝업종료액션()
	{
		CCMoveTo moveExit = CCMoveTo.action(0.4f, CGPoint.ccp(344, 0));
		CCEaseBackIn easeExit = CCEaseBackIn.action(moveExit);
		CCCallFunc callClose = CCCallFunc.action(this, "Close");
		CCSequence seq = CCSequence.actions(easeExit, callClose);
		popupSprite.runAction(seq);
	}

	/**
	 * This is the public target that CCCallFunc calls by name at the end of the exit slide.
	 */
	public void Close()
	{
		onClose();
	}
}
