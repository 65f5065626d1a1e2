/*
 * Shows the end-of-game result screen with a dimmed layer, a rotating shine, a title that scales
 * open, and score, time and step labels that fade and slide in. It can also show a blinking
 * best-record mark and a burst of icon sprites that repeats every half second. Taps open or fold a
 * menu, and the menuShown flag routes both touches and the back key. While the menu is open, the
 * first two buttons set S.G.m_b위닝딜 and close the popup after a delay, and the third shows a
 * leaderboard. Folding the menu starts a speech bubble that picks a new random image every cycle.
 */
package com.lorderex.Popup;

import com.vallenix.Framework.CCSpriteNum;
import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lorderex.Assist.B;
import com.lorderex.Assist.S;
import com.lorderex.Effect.Effect_딜레이;
import com.lorderex.Manager.Manager_사운드;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Popup_결과 extends Popup_Base
{
	CCSprite speechSprite = CCSprite.sprite("menu/speech1.png");
	CCSprite menuSprite = CCSprite.sprite("menu/btn_menu.png");
	CCSprite randomDealSprite = CCSprite.sprite("menu/menu_btn1.png");
	CCSprite winningDealSprite = CCSprite.sprite("menu/menu_btn2.png");
	CCSprite leaderboardSprite = CCSprite.sprite("menu/menu_btn3.png");

	CCSprite shineSprite = CCSprite.sprite("game/shine.png");
	CCSprite resultTitleSprite = CCSprite.sprite("game/result_title.png");
	CCSprite newMarkSprite = CCSprite.sprite("game/mark_best.png");

	CCNode effectBoard = CCNode.node();

	/**
	 * The three labels share one number atlas and are filled from shared game state in the
	 * constructor.
	 */
	CCSpriteNum scoreFont = CCSpriteNum.sprite("game/num_result.png", 36, 64, 2, 576, true);
	CCSpriteNum timeFont = CCSpriteNum.sprite("game/num_result.png", 36, 64, 2, 576, true);
	CCSpriteNum stepFont = CCSpriteNum.sprite("game/num_result.png", 36, 64, 2, 576, true);

	/**
	 * Set only by fn_메뉴활성화 and cleared only by fn_메뉴비활성화, so touches and the back key always see
	 * the menu's latest state.
	 */
	boolean menuShown;

	public Popup_결과(PopupListener listener)
	{
		super(0, 0, listener);

		effectBoard.setContentSize(B.작업해상도_가로, B.작업해상도_세로);

		// These characters cover every letter and sign in the three formats: "Score" and "Step"
		// use S, c, o, r, e, t and p; "Time" uses T, i, m and e; the comma groups digits and the
		// colon splits minutes and seconds.
		scoreFont.AddChar(" STceioprtm,:");
		timeFont.AddChar(" STceioprtm,:");
		stepFont.AddChar(" STceioprtm,:");

		// With the default locale, 12345 gives "Score 12,345", and minute 3 with second 7 gives
		// "Time 3:07".
		scoreFont.SetText(String.format("Score %,d", S.G.m_l최종점수));
		timeFont.SetText(String.format("Time %d:%02d", S.G.m_i분, S.G.m_i초));
		stepFont.SetText(String.format("Step %d", S.G.m_i스탭));

		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(140, B.작업해상도_가로, B.작업해상도_세로));

		Cocos2dManager.AddChildCenter(this, shineSprite, 642, 250);

		Cocos2dManager.AddChild(this, effectBoard);

		// The title starts at zero width so that fn_이펙트시작 can scale it open.
		Cocos2dManager.AddChildCenter(this, resultTitleSprite, 640, 236).setScaleX(0.0f);
		Cocos2dManager.AddChildCenter(this, newMarkSprite, 640, 96).setVisible(false);

		Cocos2dManager.AddChildCenter(this, scoreFont, 210, 362);
		Cocos2dManager.AddChildCenter(this, timeFont, 210, 446).setScale(0.7f);
		Cocos2dManager.AddChildCenter(this, stepFont, 210, 504).setScale(0.7f);

		Cocos2dManager.AddChildRightCenter(this, speechSprite, 1202, 678).setVisible(false);
		Cocos2dManager.AddChildRightBottom(this, menuSprite, 1306, 720).setScale(0.6f);

		// The menu buttons start at scale 0, so they stay invisible until fn_메뉴활성화 grows them.
		Cocos2dManager.AddChildCenter(this, randomDealSprite, 1198, 438).setScale(0.0f);
		Cocos2dManager.AddChildCenter(this, winningDealSprite, 1054, 488).setScale(0.0f);
		Cocos2dManager.AddChildCenter(this, leaderboardSprite, 1026, 636).setScale(0.0f);

		// The labels start fully transparent; fn_이펙트시작 fades them in.
		scoreFont.SetOpacityLabelAtlas(0);
		timeFont.SetOpacityLabelAtlas(0);
		stepFont.SetOpacityLabelAtlas(0);

		//또한, 결과 팝업창에서 랜덤딜과 위닝딜 최고기록을 보내준다.
		S.MainActivity.RegisterLeaderBoard(1, S.G.m_l위닝딜최고점수);
		// Both best scores are submitted each time this popup is built, with board 1 for the
		// winning deal and board 2 for the random deal.
		S.MainActivity.RegisterLeaderBoard(2, S.G.m_l랜덤딜최고점수);
	}

	@Override
	public void onEnter()
	{
		super.onEnter();

		Manager_사운드.fn_결과팝업();

		fn_이펙트시작();
	}

	@Override
	public void onKeyBack()
	{
		if(menuShown)
		{
			fn_메뉴비활성화();
		}
		else
		{
			Popup.Show(new Popup_앱종료(new PopupListener()
			{
				@Override
				public void onComplete(Popup_Base popup, int iButton)
				{
					if (iButton == Popup.BUTTON_YES)
						S.MainActivity.AppFinish();
				}
			}));
		}
	}

	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);

		// Only menu buttons show a pressed look, and only while the menu is open. Other taps are
		// handled in onTouchUp.
		if(menuShown)
		{
			if(TouchDownCheck(randomDealSprite, x, y))
			{
				ButtonDownEffect(randomDealSprite, true);
			}
			else if(TouchDownCheck(winningDealSprite, x, y))
			{
				ButtonDownEffect(winningDealSprite, true);
			}
			else if(TouchDownCheck(leaderboardSprite, x, y))
			{
				ButtonDownEffect(leaderboardSprite, true);
			}
		}
	}
	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);

		if(menuShown)
		{
			if(TouchUpCheck(randomDealSprite, x, y))
			{
				S.G.m_b위닝딜 = false;

				fn_메뉴비활성화();
				// The 0.6 s delay matches the longest fold step, where the menu button waits 0.4 s
				// and then scales for 0.2 s, so the popup closes after the fold ends.
				Effect.Start(new Effect_딜레이(0.60f, new Listener()
				{
					@Override
					public void onComplete()
					{
						Popup_결과.this.onClose();
					}
				}));
			}
			else if(TouchUpCheck(winningDealSprite, x, y))
			{
				S.G.m_b위닝딜 = true;

				fn_메뉴비활성화();
				Effect.Start(new Effect_딜레이(0.60f, new Listener()
				{
					@Override
					public void onComplete()
					{
						Popup_결과.this.onClose();
					}
				}));
			}
			else if(TouchUpCheck(leaderboardSprite, x, y))
			{
				// The leaderboard opens without folding the menu.
				S.MainActivity.ShowLeaderBoard(0);
			}
			else
			{
				fn_메뉴비활성화();
			}
		}
		else
		{
			// While the menu is folded, a tap anywhere opens it.
			Manager_사운드.fn_버튼사운드();

			fn_메뉴활성화();
		}
	}

	public void fn_메뉴활성화()
	{
		fn_스피치비활성화();

		// Stopping any unfinished fold first keeps two scale actions from fighting over the same
		// sprite.
		menuSprite.stopAllActions();
		randomDealSprite.stopAllActions();
		winningDealSprite.stopAllActions();
		leaderboardSprite.stopAllActions();

		menuShown = true;

		// 메뉴 펼치기
		menuSprite.runAction(CCScaleTo.action(0.2f, 1));

		// The buttons pop out one after another at 0.2, 0.3 and 0.4 s, after the menu button has
		// grown.
		randomDealSprite.runAction(CCSequence.actions(CCDelayTime.action(0.2f), CCScaleTo.action(0.2f, 1)));
		winningDealSprite.runAction(CCSequence.actions(CCDelayTime.action(0.3f), CCScaleTo.action(0.2f, 1)));
		leaderboardSprite.runAction(CCSequence.actions(CCDelayTime.action(0.4f), CCScaleTo.action(0.2f, 1)));
	}

	public void fn_메뉴비활성화()
	{
		menuSprite.stopAllActions();
		randomDealSprite.stopAllActions();
		winningDealSprite.stopAllActions();
		leaderboardSprite.stopAllActions();

		menuShown = false;

		// 메뉴 접기
		menuSprite.runAction(CCSequence.actions(CCDelayTime.action(0.4f), CCScaleTo.action(0.2f, 0.6f)));

		// The fold runs in reverse order: the leaderboard button at 0 s, winning deal at 0.1 s,
		// random deal at 0.2 s, and the menu button last at 0.4 s, back to its resting 0.6 scale.
		randomDealSprite.runAction(CCSequence.actions(CCDelayTime.action(0.2f), CCScaleTo.action(0.2f, 0)));
		winningDealSprite.runAction(CCSequence.actions(CCDelayTime.action(0.1f), CCScaleTo.action(0.2f, 0)));
		leaderboardSprite.runAction(CCScaleTo.action(0.2f, 0));

		fn_스피치활성화();
	}

	public void fn_스피치활성화()
	{
		//스피치
		speechSprite.setVisible(false);
		// Each run stops the previous cycle before building a new one, so repeated calls never
		// stack.
		speechSprite.stopAllActions();
		// 1초대기후 스케일 1로 키우고 30초 대기후 새 스피치로 다시 시작
		CCDelayTime delayA = CCDelayTime.action(1.0f);
		CCScaleTo scaleA = CCScaleTo.action(0.3f, 1.0f);
		CCDelayTime delayB = CCDelayTime.action(30.0f);
		// The method calls itself again by name, so one cycle takes about 31.3 s (1 + 0.3 + 30)
		// and then shows a fresh random image.
		CCCallFunc callRestart = CCCallFunc.action(this, "fn_스피치활성화");
		CCSequence seq = CCSequence.actions(delayA, scaleA, delayB, callRestart);

		Cocos2dManager.ChangeSpriteTexture(speechSprite, String.format("menu/speech%d.png", S.U.GetRandom(1, 30)));
		// The bubble grows from zero width to full size after the one-second wait.
		speechSprite.setScaleX(0.0f);
		speechSprite.setVisible(true);

		speechSprite.runAction(seq);
	}

	public void fn_스피치비활성화()
	{
		speechSprite.setVisible(false);
		speechSprite.stopAllActions();
	}

	public void fn_이펙트시작()
	{
		//배경 쉐이드 회전
		shineSprite.runAction(CCRepeatForever.action(CCRotateBy.action(8.0f, 360.0f)));

		//신기록일시 깜빡임을 1초 시간차를 두고 실행
		if(S.G.m_b기록경신)
		{
			// The mark appears one second after the screen opens and then starts pulsing.
			newMarkSprite.runAction(
					CCSequence.actions(
							CCDelayTime.action(1.0f)
							, CCShow.action()
							, CCCallFunc.action(this, "fn_뉴마크이펙트시작")
					)
			);
		}

		//타이틀 창을 열어줌(스케일)
		resultTitleSprite.runAction(CCScaleTo.action(0.5f, 1.0f));

		//스코어, 타임, 스탭을 차례로 올려줌
		scoreFont.RunActionLabelAtlas(CCSequence.actions(CCDelayTime.action(0.5f), CCFadeIn.action(0.3f)));
		// In cocos coordinates the y targets equal 720 minus the starting y values (362→358,
		// 446→274, 504→216), so each label slides only sideways from x 210 to 640.
		scoreFont.runAction(CCSequence.actions(CCDelayTime.action(0.5f), CCMoveTo.action(0.3f, CGPoint.ccp(640, 358))));
		timeFont.RunActionLabelAtlas(CCSequence.actions(CCDelayTime.action(0.6f), CCFadeIn.action(0.3f)));
		timeFont.runAction(CCSequence.actions(CCDelayTime.action(0.6f), CCMoveTo.action(0.3f, CGPoint.ccp(640, 274))));
		stepFont.RunActionLabelAtlas(CCSequence.actions(CCDelayTime.action(0.7f), CCFadeIn.action(0.3f)));
		stepFont.runAction(CCSequence.actions(CCDelayTime.action(0.7f), CCMoveTo.action(0.3f, CGPoint.ccp(640, 216))));

		//아이콘 이펙트
		effectBoard.runAction(
				CCRepeatForever.action(
						CCSequence.actions(
								CCCallFunc.action(this, "fn_아이콘이펙트생성")
								, CCDelayTime.action(0.5f)
						)
				)
		);

	}

	@SuppressWarnings("unused") // 액션에서 이름으로 호출함
	public void fn_뉴마크이펙트시작()
	{
		newMarkSprite.runAction(Cocos2dManager.MakeActionScaleDownUpForever(0.4f, 0.1f));
	}

	/**
	 * The forever action on effectBoard calls this every 0.5 s, and each call sends eight icons
	 * out from the shine's center.
	 */
	@SuppressWarnings("unused") // 액션에서 이름으로 호출함
	public void fn_아이콘이펙트생성()
	{
		// Targets are given with y pointing down; fn_NewEffect flips them to cocos coordinates.
		fn_NewEffect(1, 0.5f, 926, -118);
		fn_NewEffect(2, 1.0f, 1350, -76);
		fn_NewEffect(3, 0.5f, 1456, 468);
		fn_NewEffect(4, 1.0f, 938, 796);

		fn_NewEffect(1, 1.5f, 190, 786);
		fn_NewEffect(2, 1.0f, -66, 532);
		fn_NewEffect(3, 1.5f, -68, -28);
		fn_NewEffect(4, 1.0f, 466, -82);
	}

	public void fn_NewEffect(int icon, float movetime, float x, float y)
	{
		CCSprite sprite = CCSprite.sprite(String.format("game/icon%d.png", icon));

		// Each icon starts at the shine's center and fades, grows to scale 3, spins and moves, all
		// over the same time.
		Cocos2dManager.AddChildCenter(effectBoard, sprite, 642, 250);

		CCFadeOut actionFade = CCFadeOut.action(movetime);
		CCScaleTo actionScale = CCScaleTo.action(movetime, 3.0f);
		CCRotateBy actionRotation = CCRotateBy.action(movetime, 360.0f);
		// The y value is flipped here; for example, y −118 becomes 838.
		CCMoveTo actionMove = CCMoveTo.action(movetime, CGPoint.ccp(x, 720.0f - y));
		CCSpawn spawn = CCSpawn.actions(actionFade, actionScale, actionRotation, actionMove);

		// Each icon removes itself when its motion ends. Otherwise eight more sprites would pile
		// up on effectBoard every half second.
		sprite.runAction(CCSequence.actions(spawn, CCCallFuncN.action(this, "fn_아이콘이펙트제거")));
	}

	@SuppressWarnings("unused") // 액션에서 이름으로 호출함
	public void fn_아이콘이펙트제거(Object sender)
	{
		effectBoard.removeChild((CCNode)sender, true);
	}
}
