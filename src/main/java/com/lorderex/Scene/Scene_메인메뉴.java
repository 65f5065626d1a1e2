/*
 * Main menu scene that plays a scripted intro and then runs a tap-driven menu. On entry the title
 * shrinks and then, through callbacks looked up by method name, the cards flip one after another
 * and three waves fade in one at a time; the chain ends in fn_로딩완료, which sets loaded. Until
 * loaded is set, onUpdate adds a dot to the loading label each second, and touch and Back input
 * are ignored. After that, a tap opens the menu, and a tap on a button starts a random or
 * winning-deal game or shows the leaderboard. While the menu is shown, note sprites are spawned on
 * effectBoardNode every 1.5 s, fly in two legs and are removed when they finish.
 */
package com.lorderex.Scene;

import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.Scene_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.vallenix.googleplayservice.GooglePlusOneService;
import com.vallenix.igaworks.CrossPromotion;
import com.lorderex.Assist.B;
import com.lorderex.Assist.D;
import com.lorderex.Assist.S;
import com.lorderex.Effect.Effect_딜레이;
import com.lorderex.Game.Card;
import com.lorderex.Manager.Manager_사운드;
import com.lorderex.Popup.Popup_앱종료;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Scene_메인메뉴 extends Scene_Base {

	/**
	 * Collects frame time while loading and is reset to 0 each time it reaches one second, so any
	 * time past the second is dropped.
	 */
	float	m_fTime;
	
	/**
	 * All sprites are created when the scene object is built and are attached to the scene in
	 * onInit.
	 */
	CCSprite		titleSprite			= CCSprite.sprite("menu/title.png");
	CCSprite		shine1Sprite		= CCSprite.sprite("menu/shine.png");
	CCSprite		shine2Sprite		= CCSprite.sprite("menu/shine.png");
	CCSprite		wave1Sprite			= CCSprite.sprite("menu/wave1.png");
	CCSprite		wave2Sprite			= CCSprite.sprite("menu/wave2.png");
	CCSprite		wave3Sprite			= CCSprite.sprite("menu/wave3.png");
	CCSprite		menuButtonSprite	= CCSprite.sprite("menu/btn_menu.png");
	CCSprite		speechSprite		= CCSprite.sprite("menu/speech1.png");
	
	CCSprite		randomDealSprite	= CCSprite.sprite("menu/menu_btn1.png");
	CCSprite		winningDealSprite	= CCSprite.sprite("menu/menu_btn2.png");
	CCSprite		leaderboardSprite	= CCSprite.sprite("menu/menu_btn3.png");

	/**
	 * The starting text must match loadingText, because onUpdate appends to loadingText and writes
	 * the whole string back to the label.
	 */
	CCLabel			loadingLabel		= Cocos2dManager.MakeLabel("Loading.", CGSize.make(272, 38), CCLabel.TextAlignment.CENTER, 30, ccColor3B.ccWHITE);
	
	CCNode			effectBoardNode		= CCNode.node();
	/**
	 * Overlay that covers the working resolution and is made visible only while the menu is open.
	 */
	CCColorLayer	menuLayer			= Cocos2dManager.MakeTransColorLayer(140, B.작업해상도_가로, B.작업해상도_세로);

	/**
	 * The four cards are turned face down in onInit and flipped face up by fn_카드액션.
	 */
	Card			m_Card1				= new Card(52);
	Card			m_Card2				= new Card(25);
	Card			m_Card3				= new Card(37);
	Card			m_Card4				= new Card(49);
	
	/**
	 * Set only by fn_로딩완료; while false, onUpdate animates the loading text and onKeyBack,
	 * onTouchDown and onTouchUp return early.
	 */
	boolean			loaded 			= false;
	String			loadingText 	= "Loading.";
	/**
	 * Set to true by fn_메뉴활성화 and to false by fn_메뉴비활성화; it decides how touches and Back are
	 * handled.
	 */
	boolean			menuOpen		= false;
	
	@Override
	public void onInit() {
		// Sized to the full working resolution; it is the parent of every note sprite and also
		// runs the repeating spawn action.
		effectBoardNode.setContentSize(B.작업해상도_가로, B.작업해상도_세로);
		Cocos2dManager.AddChild(this, "game/bg1.jpg");
		Cocos2dManager.AddChild(this, "game/bg2.jpg", 640, 0);
		
		Cocos2dManager.AddChild(this, "menu/decor.png", 476, -34);
		
		// The waves stay hidden until their fade-in steps set opacity to 0 and make them visible.
		Cocos2dManager.AddChild(this, wave1Sprite, 0, 597).setVisible(false);
		Cocos2dManager.AddChild(this, wave2Sprite, 0, 0).setVisible(false);
		Cocos2dManager.AddChild(this, wave3Sprite, 841, 0).setVisible(false);
		Cocos2dManager.AddChild(this, effectBoardNode);
		
		// The cards sit 88 units apart on the same row (508, 596, 684, 772) at 0.6 scale.
		Cocos2dManager.AddChildCenter(this, m_Card1, 508, 422).setScale(0.6f);
		Cocos2dManager.AddChildCenter(this, m_Card2, 596, 422).setScale(0.6f);
		Cocos2dManager.AddChildCenter(this, m_Card3, 684, 422).setScale(0.6f);
		Cocos2dManager.AddChildCenter(this, m_Card4, 772, 422).setScale(0.6f);
		
		Cocos2dManager.AddChild(this, loadingLabel, 502, 534);
		
		Cocos2dManager.AddChildCenter(this, titleSprite, 638, 264);
		Cocos2dManager.AddChildCenter(titleSprite, shine1Sprite, 26, 106);
		Cocos2dManager.AddChildCenter(titleSprite, shine2Sprite, 574, 170).setScale(0.5f);
		
		Cocos2dManager.AddChild(this, menuLayer).setVisible(false);

		Cocos2dManager.AddChildRightCenter(this, speechSprite, 1202, 678).setVisible(false);
		Cocos2dManager.AddChildRightBottom(this, menuButtonSprite, 1408, 822).setScale(0.6f);

		// The menu buttons start at scale 0, and fn_메뉴활성화 grows them to full size.
		Cocos2dManager.AddChildCenter(this, randomDealSprite, 1198, 438).setScale(0);
		Cocos2dManager.AddChildCenter(this, winningDealSprite, 1054, 488).setScale(0);
		Cocos2dManager.AddChildCenter(this, leaderboardSprite, 1026, 636).setScale(0);
		
		// The title starts at double size, and fn_타이틀액션 scales it down to 1.
		titleSprite.setScale(2);
		m_Card1.fn_뒷면보기();
		m_Card2.fn_뒷면보기();
		m_Card3.fn_뒷면보기();
		m_Card4.fn_뒷면보기();
		
	}

	@Override
	public void onEnter() {
		super.onEnter();
		
		// The music and the whole intro chain start on every entry into the scene, not in onInit.
		Manager_사운드.fn_인트로음악시작();
		fn_타이틀액션();
	}
	
	@Override
	public void onExit() {
		super.onExit();
		
		GooglePlusOneService.HideIcon();
	}
	
	@Override
	public void onUpdate(float dt) {
		super.onUpdate(dt);
		
		// Each full second of accumulated time adds one dot; for example, after 3 s the label
		// reads "Loading....". The text keeps growing until loaded is set.
		if(loaded == false) {
			m_fTime += dt;
			
			if(m_fTime >= 1) {
				m_fTime = 0;
				loadingText += ".";
				loadingLabel.setString(loadingText);
			}
		}
	}
	@Override
	public void onKeyBack(){
		if(loaded == false) {
			return;
		}
		
		// When the menu is open, Back closes it. Otherwise Back asks for confirmation, and the app
		// finishes only when the answer is YES.
		if(menuOpen) {
			fn_메뉴비활성화();
		}
		else {
			//popup
			Popup.Show(new Popup_앱종료(new PopupListener() {
				@Override
				public void onComplete(Popup_Base pob, int nButtonCode) {
					if(nButtonCode == Popup.BUTTON_YES){
						S.MainActivity.AppFinish();
					}
				}
			}));
		}
	}
	
	@Override
	public void onTouchDown(float fX, float fY) {
		super.onTouchDown(fX, fY);
		
		if(loaded == false) {
			return;
		}

		// Touch down only plays the press effect on the button that was hit; the action itself
		// runs on touch up.
		if(menuOpen) {
			if(TouchDownCheck(randomDealSprite, fX, fY)) {
				ButtonDownEffect(randomDealSprite, true);
			}
			else if(TouchDownCheck(winningDealSprite, fX, fY)) {
				ButtonDownEffect(winningDealSprite, true);
			}
			else if(TouchDownCheck(leaderboardSprite, fX, fY)) {
				ButtonDownEffect(leaderboardSprite, true);
			}
		}
	}
	
	@Override
	public void onTouchUp(float fX, float fY) {	
		super.onTouchUp(fX, fY);
		
		if(loaded == false) {
			return;
		}

		if(menuOpen) {
			if(TouchUpCheck(randomDealSprite, fX, fY)) {
				// The winning-deal flag is written before the game scene is called, so the game
				// scene reads the mode for this tap.
				S.G.m_b위닝딜 = false;
				S.SceneManager.CallScene(D.SCENE.게임);
			}
			else if(TouchUpCheck(winningDealSprite, fX, fY)) {
				S.G.m_b위닝딜 = true;
				S.SceneManager.CallScene(D.SCENE.게임);
			}
			else if(TouchUpCheck(leaderboardSprite, fX, fY)) {
				S.MainActivity.ShowLeaderBoard(0);
			}
			else {
				fn_메뉴비활성화();
			}
		}
		else {
			// With the menu closed, a release anywhere on screen opens it.
			Manager_사운드.fn_버튼사운드();
			fn_메뉴활성화();
		}
	}
	
	/**
	 * Both shine sprites spin one full turn every 3 s forever. The title scales from 2 to 1 in
	 * 0.25 s and then starts fn_카드액션, so renaming that method breaks the intro at runtime, not at
	 * compile time.
	 */
	public void fn_타이틀액션(){
		CCRotateBy rotate1Action = CCRotateBy.action(3, 360);
		CCRotateBy rotate2Action = CCRotateBy.action(3, 360);
		
		CCRepeatForever rotate1Forever = CCRepeatForever.action(rotate1Action);
		CCRepeatForever rotate2Forever = CCRepeatForever.action(rotate2Action);
		
		shine1Sprite.runAction(rotate1Forever);
		shine2Sprite.runAction(rotate2Forever);
		
		CCScaleTo scaleAction = CCScaleTo.action(0.25f, 1);
		// Callbacks are resolved by method name
		CCCallFunc callFuncAction = CCCallFunc.action(this, "fn_카드액션");
		
		CCSequence titleSequence = CCSequence.actions(scaleAction, callFuncAction);
		
		titleSprite.runAction(titleSequence);		
	}	
	/**
	 * The cards start flipping 0, 0.1, 0.2 and 0.3 s after this call, and each card starts its own
	 * effect when its flip ends. Only the fourth card's completion goes on to the waves, so the
	 * intro continues only after the last flip finishes.
	 */
	public void fn_카드액션() {
		m_Card1.fn_카드뒤집기(true, new Listener () {
			@Override
			public void onComplete() {
				m_Card1.fn_이펙트시작();
			}
		});
		
		Effect.Start(new Effect_딜레이(0.1f, new Listener () {
			@Override
			public void onComplete() {
				m_Card2.fn_카드뒤집기(true, new Listener () {
					@Override
					public void onComplete() {
						m_Card2.fn_이펙트시작();
					}
				});
			}
		}));
		
		Effect.Start(new Effect_딜레이(0.2f, new Listener () {
			@Override
			public void onComplete() {
				m_Card3.fn_카드뒤집기(true, new Listener () {
					@Override
					public void onComplete() {
						m_Card3.fn_이펙트시작();
					}
				});
			}
		}));
		
		Effect.Start(new Effect_딜레이(0.3f, new Listener () {
			@Override
			public void onComplete() {
				m_Card4.fn_카드뒤집기(true, new Listener () {
					@Override
					public void onComplete() {
						m_Card4.fn_이펙트시작();
						fn_웨이브1액션();
					}
				});
			}
		}));
	}
	
	/**
	 * Opacity is set to 0 before the sprite is made visible, so the fade starts from transparent.
	 * Wave 1 fades for 0.2 s and waits 0.6 s, wave 2 fades for 0.2 s and waits 0.3 s, and wave 3
	 * fades for 0.2 s and then finishes loading.
	 */
	public void fn_웨이브1액션() {
		CCFadeIn fadeAction = CCFadeIn.action(0.2f);
		CCDelayTime delayAction = CCDelayTime.action(0.6f);
		CCCallFunc callFuncAction = CCCallFunc.action(this, "fn_웨이브2액션");
		
		CCSequence waveSequence = CCSequence.actions(fadeAction, delayAction, callFuncAction);
		
		wave1Sprite.setOpacity(0);
		wave1Sprite.setVisible(true);
		wave1Sprite.runAction(waveSequence);
	}

	public void fn_웨이브2액션() {
		CCFadeIn fadeAction = CCFadeIn.action(0.2f);
		CCDelayTime delayAction = CCDelayTime.action(0.3f);
		CCCallFunc callFuncAction = CCCallFunc.action(this, "fn_웨이브3액션");
		
		CCSequence waveSequence = CCSequence.actions(fadeAction, delayAction, callFuncAction);
		
		wave2Sprite.setOpacity(0);
		wave2Sprite.setVisible(true);
		wave2Sprite.runAction(waveSequence);
	}

	public void fn_웨이브3액션() {
		CCFadeIn fadeAction = CCFadeIn.action(0.2f);
		CCCallFunc callFuncAction = CCCallFunc.action(this, "fn_로딩완료");
		
		CCSequence waveSequence = CCSequence.actions(fadeAction, callFuncAction);
		
		wave3Sprite.setOpacity(0);
		wave3Sprite.setVisible(true);
		wave3Sprite.runAction(waveSequence);
	}
	
	public void fn_메뉴이동액션(){
		// The target x works out to 1306. When the move ends, the speech bubble loop starts.
		CCMoveTo moveAction = CCMoveTo.action(0.2f, CGPoint.ccp(-1306+2612, 0));
		CCCallFunc activeAction = CCCallFunc.action(this, "fn_스피치활성화");
		
		CCSequence moveSequence = CCSequence.actions(moveAction, activeAction);
		
		menuButtonSprite.runAction(moveSequence);
	}
	
	public void fn_메뉴활성화(){
		fn_스피치비활성화();
		
		// Running animations are stopped first, so an unfinished close animation or the menu
		// button's move cannot fight the opening scales. Stopping the move also cancels its call
		// to fn_스피치활성화.
		menuButtonSprite.stopAllActions();
		randomDealSprite.stopAllActions();
		winningDealSprite.stopAllActions();
		leaderboardSprite.stopAllActions();
		
		menuOpen = true;
		menuLayer.setVisible(true);
		
		// The menu button grows at once, and the three buttons follow 0.2, 0.3 and 0.4 s later,
		// each taking 0.2 s.
		menuButtonSprite.runAction(CCScaleTo.action(0.2f, 1));
		randomDealSprite.runAction(CCSequence.actions(CCDelayTime.action(0.2f), CCScaleTo.action(0.2f, 1)));
		winningDealSprite.runAction(CCSequence.actions(CCDelayTime.action(0.3f), CCScaleTo.action(0.2f, 1)));
		leaderboardSprite.runAction(CCSequence.actions(CCDelayTime.action(0.4f), CCScaleTo.action(0.2f, 1)));
	}
	
	public void fn_메뉴비활성화(){
		menuButtonSprite.stopAllActions();
		randomDealSprite.stopAllActions();
		winningDealSprite.stopAllActions();
		leaderboardSprite.stopAllActions();
		
		menuOpen = false;
		menuLayer.setVisible(false);
		
		// Closing runs in reverse order: the leaderboard shrinks at once, the winning-deal button
		// after 0.1 s and the random-deal button after 0.2 s, and the menu button returns to 0.6
		// after 0.4 s.
		menuButtonSprite.runAction(CCSequence.actions(CCDelayTime.action(0.4f), CCScaleTo.action(0.2f, 0.6f)));
		randomDealSprite.runAction(CCSequence.actions(CCDelayTime.action(0.2f), CCScaleTo.action(0.2f, 0f)));
		winningDealSprite.runAction(CCSequence.actions(CCDelayTime.action(0.1f), CCScaleTo.action(0.2f, 0f)));
		leaderboardSprite.runAction(CCScaleTo.action(0.2f, 0));
		
		fn_스피치활성화();
	}
	
	/**
	 * Called at the end of the wave chain. It unlocks input, hides the loading dots, then starts
	 * the menu button move and the note effects.
	 */
	public void fn_로딩완료() {
		CrossPromotion.GetInstance().ShowCrossPromotion("809");
		
		loaded = true;
		loadingLabel.setVisible(false);
				
		fn_메뉴이동액션();
		
		fn_이펙트시작();
	}
	
	/**
	 * Stops the bubble's current actions first, so calls from the move end and from menu close
	 * restart one loop instead of stacking several.
	 */
	public void fn_스피치활성화() {
		speechSprite.setVisible(false);
		speechSprite.stopAllActions();
		
		CCDelayTime delayAction0 = CCDelayTime.action(1.0f);
		
		// The random number selects which speech image is used.
		int nSpeech = S.U.GetRandom(1, 30);
		CCScaleTo activeAction = CCScaleTo.action(0.3f, 1);
		CCDelayTime delayAction1 = CCDelayTime.action(30f);
		// Re-schedules itself to show a new random speech bubble
		CCCallFunc callFuncAction = CCCallFunc.action(this, "fn_스피치활성화");		
		
		// Timeline: after 1 s the bubble widens from 0 to full in 0.3 s, stays for 30 s, and then
		// this method runs again with a new random image.
		CCSequence activeSequence = CCSequence.actions(delayAction0, activeAction, delayAction1, callFuncAction);
		
		// The texture is swapped on the same sprite, so no new node is added.
		Cocos2dManager.ChangeSpriteTexture(speechSprite, String.format("menu/speech%d.png", nSpeech));
		speechSprite.setScaleX(0.0f);
		speechSprite.setVisible(true);
		speechSprite.runAction(activeSequence);
	}
	
	public void fn_스피치비활성화(){
		speechSprite.setVisible(false);
		speechSprite.stopAllActions();
	}
	
	/**
	 * Every cycle spawns one set of notes and then waits 1.5 s, and this repeats for as long as
	 * effectBoardNode runs actions.
	 */
	public void fn_이펙트시작(){
		CCCallFunc callFuncAction = CCCallFunc.action(this, "fn_이펙트생성");
		CCDelayTime delayAction = CCDelayTime.action(1.5f);
		
		CCSequence effectSequence = CCSequence.actions(callFuncAction, delayAction);
		
		effectBoardNode.runAction(CCRepeatForever.action(effectSequence));				
	}

	/**
	 * Each set has three notes, with first-leg durations of 2, 3 and 4 s.
	 */
	public void fn_이펙트생성() {
		fn_NewEffect(1, 2, -66, 458, 304, 722);
		fn_NewEffect(2, 3, -90, 516, 380, 746);
		fn_NewEffect(3, 4, -160, 398, 440, 766);		
	}
	
	/**
	 * The note number chooses the image and becomes the tag that fn_SecondMove uses to pick the
	 * second path. Target y values are given top-down and flipped with 720 - y; for example, fY1
	 * 722 gives -2.
	 */
	public void fn_NewEffect(int nNote, float fMoveTime, float fX0, float fY0, float fX1, float fY1) {
		CCSprite sprite = CCSprite.sprite(String.format("menu/note%d.png", nNote));
		Cocos2dManager.AddChildCenter(effectBoardNode, sprite, fX0, fY0);
		sprite.setTag(nNote);				
		sprite.setScale(0.3f);
		
		CCScaleTo scaleAction = CCScaleTo.action(fMoveTime, 0.5f);
		CCRotateBy rotateAction = CCRotateBy.action(fMoveTime, 360);
		CCMoveTo moveAction = CCMoveTo.action(fMoveTime, CGPoint.ccp(fX1, 720-fY1));
		CCSpawn spawnAction = CCSpawn.actions(scaleAction, rotateAction, moveAction);
		CCCallFuncN callAction = CCCallFuncN.action(this, "fn_SecondMove");
		sprite.runAction(CCSequence.actions(spawnAction, callAction));
	}
	
	// Second leg of a note's flight; the path depends on the note tag
	public void fn_SecondMove(Object sender) {
		// The sender is the sprite that ran the CCCallFuncN.
		CCSprite sprite = (CCSprite)sender;
		
		float	delaytime, movetime;
		float 	x0, y0, x1, y1;
		// The first leg already ends at 0.5; setting it again makes sure the second leg starts
		// from a known scale.
		sprite.setScale(0.5f);
		
		// Tag 1 ends its first leg at 2 s and waits 2 s, tag 2 ends at 3 s and waits 1 s, and tag
		// 3 ends at 4 s with no wait, so all three start moving at 4 s and finish at 7, 8 and 9 s.
		// Any tag other than 1 or 2 takes the last branch.
		if(sprite.getTag() == 1) {
			delaytime	= 2;
			movetime 	= 3;
			x0			= 376;
			y0			= 462+324;
			x1			= 1328;
			y1			= 428;
		}
		else if(sprite.getTag() == 2) {
			delaytime	= 1;
			movetime 	= 4;
			x0			= 346;
			y0			= 480+294;
			x1			= 1320;
			y1			= 400;
		}
		else {
			delaytime	= 0;
			movetime 	= 5;
			x0			= 292;
			y0			= 452+320;
			x1			= 1320;
			y1			= 494;
		}
		
		// The sprite jumps to the start of the second path before the delay begins.
		Cocos2dManager.SetPosition(effectBoardNode, sprite, x0, y0);
		
		CCDelayTime delayAction	= CCDelayTime.action(delaytime);							
		CCScaleTo scaleAction	= CCScaleTo.action(movetime, 1.0f);
		CCRotateBy rotateAction	= CCRotateBy.action(movetime, 360);
		// The same top-down flip applies here; for example, y1 428 gives 292.
		CCMoveTo moveAction		= CCMoveTo.action(movetime, CGPoint.ccp(x1, 720-y1));
		CCSpawn spawnAction		= CCSpawn.actions(scaleAction, rotateAction, moveAction);
		CCCallFuncN callAction	= CCCallFuncN.action(this, "fn_이펙트제거");
		sprite.runAction(CCSequence.actions(delayAction, spawnAction, callAction));
	}
	
	/**
	 * Removing with cleanup stops the note's actions and detaches it, so finished notes do not
	 * pile up under effectBoardNode.
	 */
	public void fn_이펙트제거(Object sender) {
		effectBoardNode.removeChild((CCNode)sender, true);
	}	
}
