/*
 * Runs one solitaire table of 52 cards spread over a deck, a waste pile, seven tableau slots and
 * four foundation slots, and turns touches into card moves. A touch down lifts cards from a slot
 * into the shared carry node m_이동노드, and touch moves drag that node. A touch up then either drops
 * the cards where the finger ends (drag) or flies them to the first legal target (tap), and falls
 * back to the source slot's fn_이동취소 when no target accepts them. After most moves fn_자동실행 may
 * chain automatic foundation flights, and fn_게임결과체크 ends the game once all four foundations top
 * out at 13. A menu, a record button that drives music and note animations, an idle hint and a
 * time/score/step bar run alongside, and touchEnabled stays off while slot-changing animations are
 * in flight.
 */
package com.lorderex.Scene;

import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.Scene_Base;
import com.vallenix.Framework.Sound;
import com.vallenix.Manager.Cocos2dManager;
import com.lorderex.Ads.AdsListener;
import com.lorderex.Assist.B;
import com.lorderex.Assist.D;
import com.lorderex.Assist.S;
import com.lorderex.Effect.Effect_딜레이;
import com.lorderex.Effect.Effect_카드이동;
import com.lorderex.Effect.Effect_탭이동;
import com.lorderex.Effect.Effect_탭이동불가;
import com.lorderex.Game.Card;
import com.lorderex.Game.Slot_덱;
import com.lorderex.Game.Slot_웨이스트;
import com.lorderex.Game.Slot_타블로;
import com.lorderex.Game.Slot_파운데이션;
import com.lorderex.Manager.Manager_사운드;
import com.lorderex.Popup.Popup_결과;
import com.lorderex.Popup.Popup_앱종료;

import java.util.ArrayList;
import java.util.Collections;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Scene_게임 extends Scene_Base
{
	/**
	 * Shared counters for staggered animations: fn_카드배분 uses startCount as the delay multiplier
	 * and endCount to detect the 28th landing, fn_타블로슬롯_마지막카드뒤집기 reuses endCount to detect the 7th
	 * flip, and fn_자동실행 resets startCount before chaining foundation flights.
	 */
	int				startCount;
	int				endCount;
	
	CCSprite		speechSprite			= CCSprite.sprite("menu/speech1.png");
	CCSprite		menuSprite				= CCSprite.sprite("menu/btn_menu.png");
	CCSprite		randomDealSprite		= CCSprite.sprite("menu/menu_btn1.png");
	CCSprite		winningDealSprite		= CCSprite.sprite("menu/menu_btn2.png");
	CCSprite		leaderboardSprite		= CCSprite.sprite("menu/menu_btn3.png");
	
	CCSprite		boardSprite				= CCSprite.sprite("game/bottom_bar.png");
	CCSprite		recordSprite			= CCSprite.sprite("game/lp_off.png");
	CCSprite		musicTitleSprite		= CCSprite.sprite("game/music_1.png");
	CCSprite		deckRefreshSprite		= CCSprite.sprite("game/frame_light.png");
	
	CCNode			musicEffectBoard		= CCNode.node();
	CCColorLayer	menuLayer				= Cocos2dManager.MakeTransColorLayer(140, B.작업해상도_가로, B.작업해상도_세로);
	
	CCLabel			timeLabel				= Cocos2dManager.MakeLabel("Time 0:00", CGSize.make(214, 32), CCLabel.TextAlignment.CENTER, 26, ccColor3B.ccWHITE);
	CCLabel			scoreLabel				= Cocos2dManager.MakeLabel("Score 0", CGSize.make(214, 32), CCLabel.TextAlignment.CENTER, 26, ccColor3B.ccWHITE);
	CCLabel			stepLabel				= Cocos2dManager.MakeLabel("Step 0", CGSize.make(214, 32), CCLabel.TextAlignment.CENTER, 26,ccColor3B.ccWHITE);
	
	/**
	 * The slots hold a back reference to this scene; the tableau and foundation arrays are only
	 * filled in onInit, so nothing may touch them before it runs.
	 */
	Slot_덱		deckSlot				= new Slot_덱(this);
	Slot_웨이스트		wasteSlot				= new Slot_웨이스트(this);
	Slot_타블로[]	tableauSlots			= new Slot_타블로[7];
	Slot_파운데이션[]	foundationSlots			= new Slot_파운데이션[4];
	
	/**
	 * The 52 Card objects are created once and reused for every deal; fn_카드섞기 only reorders this
	 * list, and fn_새게임 hands the cards to the deck in list order.
	 */
	ArrayList<Card>	cardList				= new ArrayList<Card>();
	
	/**
	 * Carry node for cards picked up by a touch. These members are public so slots can fill them;
	 * within this class they are only read, moved and cleared by fn_이동노드초기화, and m_b이동판작동중 gates
	 * every drag and drop branch.
	 */
	public CCNode	m_이동노드				= CCNode.node();
	public ArrayList<Card>	m_이동리스트				= new ArrayList<Card>();
	public boolean	m_b이동판작동중			= false;
	/**
	 * At most one of these three flags is true after a touch down and names the slot type the
	 * carried cards came from; previousSlot then indexes tableauSlots or foundationSlots depending
	 * on which flag is set. dragMoving is decided on touch up.
	 */
	boolean			tableauCardMoving		= false;
	boolean			foundationCardMoving	= false;
	boolean			wasteCardMoving			= false;
	boolean			dragMoving				= false;
	/**
	 * hintTime counts idle seconds toward the hint; timeFraction carries the sub-millisecond
	 * remainder of the clock between frames.
	 */
	float			hintTime;
	float			timeFraction;
	/**
	 * Cleared while a card flight or the deal is running, so that touches and the back key cannot
	 * start a second move on slots that are about to change.
	 */
	boolean			touchEnabled			= true;
	/**
	 * Touch points here are in UI space from convertToUI: m_point이동 is the last drag point,
	 * m_터치시작위치 the touch-down point used for the tap or drag decision, and m_이동노드위치 the carry node
	 * position that onTouchMove shifts.
	 */
	public CGPoint	m_point이동;
	public CGPoint	m_이동노드위치;
	public CGPoint	m_터치시작위치;
	/**
	 * Starts true, so no card input is accepted until fn_새게임 clears it; fn_게임결과체크 sets it again
	 * when all foundations are complete.
	 */
	boolean			gameOver				= true;
	boolean			timerRunning			= false;
	boolean			menuOpen				= false;
	boolean 		hintShown				= false;
	boolean			musicOn					= true;
	int				previousSlot;
	long			previousClickTime;
	long			currentClickTime;
	
	/**
	 * Builds the whole table once: creates the cards and slots, then adds the background, the
	 * frames, the slots, the carry node and the menu sprites in that order. Since children added
	 * later are drawn on top, the carry node sits above every slot and the menu sprites sit above
	 * the carry node.
	 */
	@Override
	public void onInit()
	{
		// The carry node gets the same 140 by 200 size on every deal; fn_탭이동불가 and Effect_탭이동 move
		// it as one piece.
		m_이동노드.setContentSize(140, 200);
		musicEffectBoard.setContentSize(B.작업해상도_가로, B.작업해상도_세로);
		
		for (int i = 0; i < 52; i++)
		{
			cardList.add(new Card(i));
		}
		
		for (int i = 0; i < 7; i++)
		{
			tableauSlots[i] = new Slot_타블로(this);
		}
		
		for (int i = 0; i < 4; i++)
		{
			foundationSlots[i] = new Slot_파운데이션(this);
		}
		
		Cocos2dManager.AddChild(this, "game/bg1.jpg");
		Cocos2dManager.AddChild(this, "game/bg2.jpg", 640, 0);
		Cocos2dManager.AddChild(this, "game/frame.png", 1100, 58);
		// The blinking frame around the deck stays hidden until fn_힌트_덱_리프레쉬 shows it as the
		// recycle hint.
		Cocos2dManager.AddChild(this, deckRefreshSprite, 1092, 50).setVisible(false);
		Cocos2dManager.AddChild(this, "game/frame2.png", 49, 18);
		Cocos2dManager.AddChild(this, "game/frame2.png", 222, 18);
		Cocos2dManager.AddChild(this, "game/frame2.png", 395, 18);
		Cocos2dManager.AddChild(this, "game/frame2.png", 568, 18);
		Cocos2dManager.AddChild(this, "game/frame1.png", 51, 234);
		Cocos2dManager.AddChild(this, "game/frame1.png", 225, 234);
		Cocos2dManager.AddChild(this, "game/frame1.png", 399, 234);
		Cocos2dManager.AddChild(this, "game/frame1.png", 573, 234);
		Cocos2dManager.AddChild(this, "game/frame1.png", 747, 234);
		Cocos2dManager.AddChild(this, "game/frame1.png", 921, 234);
		Cocos2dManager.AddChild(this, "game/frame1.png", 1095, 234);
		Cocos2dManager.AddChild(this, musicEffectBoard);
		
		// Foundation slot i is placed at D.슬롯_X1 + D.슬롯_D * i on row D.슬롯_Y1; every flight to
		// foundation i later targets this same point, so the two formulas must change together.
		for (int i = 0; i < 4; i++)
		{
			Cocos2dManager.AddChild(this, foundationSlots[i], D.슬롯_X1 + D.슬롯_D * i, D.슬롯_Y1);
		}
		
		for (int i = 0; i < 7; i++)
		{
			Cocos2dManager.AddChild(this, tableauSlots[i], D.슬롯_X1 + D.슬롯_D * i, D.슬롯_Y2);
		}
		
		// Waste and deck share the foundation row at D.슬롯_X6 and D.슬롯_X7, the fixed start and end
		// points of deck-to-waste flights.
		Cocos2dManager.AddChild(this, wasteSlot, D.슬롯_X6, D.슬롯_Y1);
		Cocos2dManager.AddChild(this, deckSlot, D.슬롯_X7, D.슬롯_Y1);
		// Added after every slot so that dragged cards are drawn over all piles.
		Cocos2dManager.AddChild(this, m_이동노드);
		
		// The bar starts at y 720 and fn_메뉴이동액션 slides it to 72; the labels are its children, so
		// they move with it.
		Cocos2dManager.AddChild(this, boardSprite, 282, 720);
		Cocos2dManager.AddChild(boardSprite, timeLabel, 16, 22);
		Cocos2dManager.AddChild(boardSprite, scoreLabel, 250, 22);
		Cocos2dManager.AddChild(boardSprite, stepLabel, 486, 22);
		
		// The deal buttons start at scale 0 and the menu button at 0.6; fn_메뉴활성화 and fn_메뉴비활성화
		// animate between these values.
		Cocos2dManager.AddChildRightCenter(this, speechSprite, 1202, 678).setVisible(false);
		Cocos2dManager.AddChild(this, menuLayer).setVisible(false);
		Cocos2dManager.AddChildRightBottom(this, menuSprite, 1408, 822).setScale(0.6f);
		Cocos2dManager.AddChildCenter(this, randomDealSprite, 1198, 438).setScale(0);
		Cocos2dManager.AddChildCenter(this, winningDealSprite, 1054, 488).setScale(0);
		Cocos2dManager.AddChildCenter(this, leaderboardSprite, 1026, 636).setScale(0);
		Cocos2dManager.AddChildCenter(this, musicTitleSprite, 24, 710).setVisible(false);
		Cocos2dManager.AddChildCenter(this, recordSprite, -62, 796);
	}
	
	/**
	 * Entering the scene runs the menu slide-in, which ends by starting a new game through its
	 * CCCallFunc.
	 */
	@Override
	public void onEnter()
	{
		super.onEnter();
		fn_메뉴이동액션();
	}
	
	/**
	 * Background music is paused and resumed only when the record is on, so a player who turned
	 * music off does not get it back after resuming.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		if (musicOn == true) Sound.PauseBgm();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		if (musicOn == true) Sound.ResumeBgm();
	}
	
	/**
	 * The back key is ignored while touch is disabled. Otherwise it closes an open menu, or asks
	 * for confirmation and quits the activity only on the yes button.
	 */
	@Override
	public void onKeyBack()
	{
		if (touchEnabled == true)
		{
			if (menuOpen == true)
			{
				fn_메뉴비활성화();
			} else
			{
				Popup.Show(new Popup_앱종료(new PopupListener()
				{
					@Override
					public void onComplete(Popup_Base popup, int iButton)
					{
						if (iButton == Popup.BUTTON_YES)
						{
							S.MainActivity.AppFinish();
						}
					}
				}));
			}
		}
	}
	
	/**
	 * The clock and labels update only while timerRunning is true, which runs from the end of the
	 * deal until the game is won.
	 */
	@Override
	public void onUpdate(float dt)
	{
		super.onUpdate(dt);
		
		if (timerRunning == true)
		{
			// Adds dt seconds as milliseconds; the fraction below a millisecond is carried to the next frame.
			timeFraction += 1000 * dt;
			S.G.m_l시간 += (long) timeFraction;
			timeFraction -= (long) timeFraction;
			S.G.m_i분 = S.U.GetMinuteL(S.G.m_l시간);
			S.G.m_i초 = S.U.GetSecondS(S.G.m_l시간);
			timeLabel.setString(String.format("Time %d:%02d", S.G.m_i분, S.G.m_i초));
			scoreLabel.setString(String.format("Score %d", S.G.m_l기본점수));
			stepLabel.setString(String.format("Step %d", S.G.m_i스탭));
		}
		
		// The idle counter grows only during a running game with the menu closed; after more than
		// 10 seconds fn_힌트체크 runs once, and hintShown blocks it again until the next touch resets
		// it.
		if (timerRunning == true && menuOpen == false && hintShown == false)
		{
			hintTime += dt;
			if (hintTime > 10)
			{
				hintShown = true;
				fn_힌트체크();
			}
		}
	}
	
	/**
	 * Chooses what a touch down grabs. The record button and menu only give feedback here, because
	 * their actions fire on touch up. In play, the deck, then the waste, then the tableau slots
	 * and then the foundations are tested, and the first slot hit decides the source.
	 */
	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);
		
		if (touchEnabled == true)
		{
			// Any touch restarts the idle timer and clears a hint that is showing.
			hintTime = 0;
			if (hintShown == true)
			{
				fn_힌트리셋();
				hintShown = false;
			}
			
			if (TouchDownCheck(recordSprite, x, y) == true)
			{
				Manager_사운드.fn_버튼사운드();
			} else if (menuOpen == true)
			{
				// While the menu is open, only its buttons react with a press effect; cards cannot
				// be grabbed.
				if (TouchDownCheck(menuSprite, x, y) == true)
				{
				} else if (TouchDownCheck(randomDealSprite, x, y) == true)
				{
					ButtonDownEffect(randomDealSprite, true);
				} else if (TouchDownCheck(winningDealSprite, x, y) == true)
				{
					ButtonDownEffect(winningDealSprite, true);
				} else if (TouchDownCheck(leaderboardSprite, x, y) == true)
				{
					ButtonDownEffect(leaderboardSprite, true);
				}
			} else if (TouchDownCheck(menuSprite, x, y) == true)
			{
				Manager_사운드.fn_버튼사운드();
				
			} else
			{
				if (gameOver == false)
				{
					// The source flags are reset on every touch so that a stale flag from the last
					// move cannot steer the coming drop or tap.
					tableauCardMoving = false;
					foundationCardMoving = false;
					wasteCardMoving = false;
					dragMoving = false;
					
					// A deck hit grabs nothing here; drawing happens on touch up.
					if (deckSlot.onTouchDown(x, y) == true)
					{
					} else if (wasteSlot.onTouchDown(x, y) == true)
					{
						// A return value of -1 means no card can be taken, and no carry starts.
						int cardIndex = wasteSlot.fn_카드터치인덱스체크();
						if (cardIndex > -1)
						{
							wasteCardMoving = true;
							wasteSlot.fn_이동노드에추가(cardIndex);
							m_point이동 = CCDirector.sharedDirector().convertToUI(CGPoint.ccp(x, y));
							m_터치시작위치 = m_point이동;
						}
					} else
					{
						// Only one tableau slot can claim the touch; the return stops the search,
						// so foundations are never tested when a tableau slot was hit, even if no
						// card was taken.
						for (int i = 0; i < 7; i++)
						{
							if (tableauSlots[i].onTouchDown(x, y) == true)
							{
								int cardIndex = tableauSlots[i].fn_카드터치인덱스체크(x, y);
								if (cardIndex > -1)
								{
									tableauCardMoving = true;
									previousSlot = i;
									tableauSlots[i].fn_이동노드에추가(cardIndex);
									m_point이동 = CCDirector.sharedDirector().convertToUI(CGPoint.ccp(x, y));
									m_터치시작위치 = m_point이동;
								}
								return;
							}
						}
						
						for (int i = 0; i < 4; i++)
						{
							if (foundationSlots[i].onTouchDown(x, y) == true)
							{
								int cardIndex = foundationSlots[i].fn_카드터치인덱스체크();
								if (cardIndex > -1)
								{
									foundationCardMoving = true;
									previousSlot = i;
									foundationSlots[i].fn_이동노드에추가(cardIndex);
									m_point이동 = CCDirector.sharedDirector().convertToUI(CGPoint.ccp(x, y));
									m_터치시작위치 = m_point이동;
								}
								return;
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Moves the carry node by the finger's change since the last event, not to the finger itself,
	 * so the grab offset inside the card stays fixed.
	 */
	@Override
	public void onTouchMove(float x, float y)
	{
		super.onTouchMove(x, y);
		
		if (touchEnabled == true)
		{
			if (menuOpen == false && gameOver == false && m_b이동판작동중 == true)
			{
				// Converted to UI space to match m_point이동, which was stored the same way on touch
				// down.
				CGPoint touchPosition = CCDirector.sharedDirector().convertToUI(CGPoint.ccp(x, y));
				m_이동노드위치.x += touchPosition.x - m_point이동.x;
				m_이동노드위치.y += touchPosition.y - m_point이동.y;
				m_point이동 = touchPosition;
				Cocos2dManager.SetPosition(this, m_이동노드, m_이동노드위치.x, m_이동노드위치.y);
			}
		}
	}
	
	/**
	 * Resolves a touch up in priority order: record button, open menu, menu button, deck, then
	 * dropping carried cards. The button and deck branches require that nothing is being carried,
	 * so a drop that lands on them still counts as a drop.
	 */
	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);
		
		if (touchEnabled == true)
		{
			if (m_b이동판작동중 == false && TouchUpCheck(recordSprite, x, y) == true)
			{
				if (musicOn == true)
				{
					fn_레코드판액션중지();
				} else
				{
					fn_레코드판액션시작();
				}
			} else if (menuOpen == true)
			{
				// A random deal and a winning deal differ only in the m_b위닝딜 flag that fn_카드섞기
				// reads.
				if (TouchUpCheck(randomDealSprite, x, y) == true)
				{
					S.G.m_b위닝딜 = false;
					fn_새게임();
				} else if (TouchUpCheck(winningDealSprite, x, y) == true)
				{
					S.G.m_b위닝딜 = true;
					fn_새게임();
				} else if (TouchUpCheck(leaderboardSprite, x, y) == true)
				{
					S.MainActivity.ShowLeaderBoard(0);
				} else
				{
					// A touch anywhere outside the three buttons closes the menu.
					fn_메뉴비활성화();
				}
			} else if (m_b이동판작동중 == false && TouchUpCheck(menuSprite, x, y) == true)
			{
				fn_메뉴활성화();
			} else if (m_b이동판작동중 == false && deckSlot.onTouchUp(x, y) == true)
			{
				// Tapping the deck draws one card to the waste, or recycles the waste when the
				// deck is empty; both do nothing once the game is over.
				if (gameOver == false)
				{
					Card card = deckSlot.fn_마지막카드얻기();
					if (card != null)
					{
						S.G.m_i스탭++;
						touchEnabled = false;
						// The card flies from the deck position to the waste position in 0.1 s;
						// only the listener adds it to the waste and turns touch back on, so no
						// second draw can start mid-flight.
						Effect.Start(new Effect_카드이동(card, 0, 0.1f, CGPoint.ccp(D.슬롯_X7, D.슬롯_Y1), CGPoint.ccp(D.슬롯_X6, D.슬롯_Y1), new Listener()
						{
							@Override
							public void onComplete()
							{
								wasteSlot.fn_카드추가(card);
								fn_자동실행();
								touchEnabled = true;
							}
						}));
					} else
					{
						// With both deck and waste empty, tapping the deck does nothing.
						int cardCount = wasteSlot.fn_카드개수();
						if (cardCount == 0)
						{
							
						} else
						{
							// Return every waste card to the deck
							touchEnabled = false;
							// This loop runs in one call, with no flight, and makes one
							// fn_기본점수감점(4) call per card; for example a waste of 20 cards makes 20
							// calls.
							while (true)
							{
								Card wasteCard = wasteSlot.fn_마지막카드얻기();
								if (wasteCard == null)
								{
									break;
								} else
								{
									deckSlot.fn_카드추가(wasteCard);
									S.G.fn_기본점수감점(4);
								}
							}
							touchEnabled = true;
						}
					}
				}
			} else if (gameOver == false && m_b이동판작동중 == true)
			{
				// A carry counts as a drag when the finger ended more than 10 units from the
				// touch-down point on x or on y; anything shorter is treated as a tap and sent to
				// the automatic target search.
				CGPoint touchPosition = CCDirector.sharedDirector().convertToUI(CGPoint.ccp(x, y));
				if (Math.abs(Math.abs(m_터치시작위치.x) - Math.abs(touchPosition.x)) > 10)
				{
					dragMoving = true;
				}
				else if (Math.abs(Math.abs(m_터치시작위치.y) - Math.abs(touchPosition.y)) > 10)
				{
					dragMoving = true;
				}
				
				if (dragMoving == true)
				{
					fn_드래그이동(x, y);
				}
				else
				{
					fn_탭이동(x, y);
				}
			}
		}
	}
	
	/**
	 * Drops the carried cards under the finger. The first tableau slot hit decides the drop, and
	 * fn_이동노드카드받기 says whether it accepted the cards. Only when no tableau slot was hit and
	 * exactly one card is carried are the foundations tried. A refused or missed drop returns the
	 * cards to their source slot.
	 */
	public void fn_드래그이동(float x, float y)
	{
		boolean moved = false;
		boolean failed = false;
		boolean autoRun = true;
		
		for (int i = 0; i < 7; i++)
		{
			if (tableauSlots[i].onTouchUp(x, y) == true)
			{
				// Example: with slots 2 and 5 empty, a king dragged from slot 2 to slot 5 arrives
				// on an empty slot from a slot that the lift has emptied, so emptyMove skips the
				// step count.
				boolean emptyMove = false;
				
				// A king moved between two empty slots does not count as a step
				if (tableauCardMoving == true && m_이동리스트.get(0).m_i카드번호 == 13 && tableauSlots[i].fn_카드개수() == 0 && tableauSlots[previousSlot].fn_카드개수() == 0)
				{
					emptyMove = true;
				}
				
				if (tableauSlots[i].fn_이동노드카드받기() == true)
				{
					moved = true;
					// A drop back onto the same tableau slot is accepted but is not counted as a
					// step.
					if (tableauCardMoving == true && i == previousSlot)
					{
					}
					else if (emptyMove == true)
					{
						
					}
					else
					{
						S.G.m_i스탭++;
					}
					
					// Score changes by source: +5 from the waste, -15 from a foundation, and none
					// for tableau-to-tableau.
					if (wasteCardMoving == true)
					{
						S.G.fn_기본점수득점(5);
					}
					else if (foundationCardMoving == true)
					{
						S.G.fn_기본점수감점(15);
					}
				}
				else
				{
					failed = true;
				}
				
				// Setting i past the last index ends the loop after the first slot under the
				// finger, whether or not it accepted the cards.
				i = 7;
			}
		}
		
		if (failed == false && moved == false && m_이동리스트.size() == 1)
		{
			for (int i = 0; i < 4; i++)
			{
				if (foundationSlots[i].onTouchUp(x, y) == true)
				{
					// The flag is false only when the card came from another foundation; such a
					// move scores nothing and counts no step, while any other source gains 10 and
					// one step.
					if (foundationSlots[i].fn_이동노드카드받기(!foundationCardMoving) == true)
					{
						moved = true;
						
						if (foundationCardMoving == true)
						{
						}
						else
						{
							S.G.fn_기본점수득점(10);
							S.G.m_i스탭++;
						}
					}
					
					i = 4;
				}
			}
		}
		
		if (moved == true)
		{
			if (tableauCardMoving == true)
			{
				// When the source tableau slot reports that it flips a new top card, fn_자동실행 runs
				// from the flip's listener, and autoRun is cleared so that it is not also run at
				// once below.
				if (tableauSlots[previousSlot].fn_마지막카드뒤집기(true, new Listener()
				{
					@Override
					public void onComplete()
					{
						fn_자동실행();
					}
				}) == true)
				{
					autoRun = false;
				}
			}
		}
		else
		{
			// Nothing accepted the cards, so they go back to the slot named by whichever source
			// flag is set.
			if (tableauCardMoving == true)
			{
				tableauSlots[previousSlot].fn_이동취소();
			}
			else if (foundationCardMoving == true)
			{
				foundationSlots[previousSlot].fn_이동취소();
			}
			else if (wasteCardMoving == true)
			{
				wasteSlot.fn_이동취소();
			}
		}

		// The carry node must be emptied on every path, or the next touch down would add to
		// leftover cards.
		fn_이동노드초기화();
		
		if (autoRun == true)
		{
			fn_자동실행();
		}
	}
	
	/**
	 * Handles a tap on carried cards by trying automatic targets by source. Waste cards go to a
	 * foundation first and then to the tableau. A tableau run goes to a foundation only if it is
	 * one card, otherwise to another tableau slot. A foundation card goes to another foundation
	 * first and then to the tableau. Each try method starts its own flight and listener.
	 */
	public void fn_탭이동(float x, float y)
	{
		boolean moved = false;
		
		if (wasteCardMoving == true)
		{
			if (fn_탭이동_웨이스트to파운데이션() == true)
			{
				moved = true;
			}
			else if (fn_탭이동_웨이스트to타블로() == true)
			{
				moved = true;
			}
		}
		
		// This is an else-if with the foundation branch but not with the waste branch, which is
		// safe because the source flags are mutually exclusive.
		if (tableauCardMoving == true)
		{
			if (m_이동리스트.size() == 1 && fn_탭이동_타블로to파운데이션() == true)
			{
				moved = true;
			}
			else if (fn_탭이동_타블로to타블로() == true)
			{
				moved = true;
			}
		}
		else if (foundationCardMoving == true)
		{
			if (fn_탭이동_파운데이션to파운데이션() == true)
			{
				moved = true;
			}
			else if (fn_탭이동_파운데이션to타블로() == true)
			{
				moved = true;
			}
		}
		
		// On success, touch stays off for 0.2 s while the tap flight runs; after that the source
		// tableau slot may flip its new top card.
		if (moved == true)
		{
			touchEnabled = false;
			Effect.Start(new Effect_딜레이(0.2f, new Listener()
			{
				@Override
				public void onComplete()
				{
					boolean autoRun = false;
					
					if (tableauCardMoving == true)
					{
						if (tableauSlots[previousSlot].fn_마지막카드뒤집기(true, new Listener()
						{
							@Override
							public void onComplete()
							{
								fn_자동실행();
							}
						}) == true)
						{
							autoRun = false;
						}
					}
					
					if (autoRun == true)
					{
						fn_자동실행();
					}
					
					touchEnabled = true;
				}
			}));
		}
		else
		{
			// On failure Effect_탭이동불가 plays on the carry node, and only after it ends are the
			// cards returned to their source and the node cleared.
			touchEnabled = false;
			Effect.Start(new Effect_탭이동불가(m_이동노드, new Listener()
			{
				@Override
				public void onComplete()
				{
					if (tableauCardMoving == true)
					{
						tableauSlots[previousSlot].fn_이동취소();
					}
					else if (foundationCardMoving == true)
					{
						foundationSlots[previousSlot].fn_이동취소();
					}
					else if (wasteCardMoving == true)
					{
						wasteSlot.fn_이동취소();
					}
					
					fn_이동노드초기화();
					fn_자동실행();
					touchEnabled = true;
				}
			}));
		}
	}
	
	/**
	 * Finds the foundation for the carried waste card and flies the carry node there; it returns
	 * whether a target was found, while the slot change happens later in the listener. A card
	 * numbered 1 takes the first empty foundation, and any other card needs a foundation whose top
	 * has the same m_i카드타입 and a number one lower.
	 */
	public boolean fn_탭이동_웨이스트to파운데이션()
	{
		// Only the first carried card is checked; from the waste that is the whole carry.
		Card moveCard = m_이동리스트.get(0);
		if (moveCard != null)
		{
			boolean moved = false;
			int toIndex = 0;
			
			if (moveCard.m_i카드번호 == 1)
			{
				for (int i = 0; i < 4; i++)
				{
					int cardCount = foundationSlots[i].fn_카드개수();
					if (cardCount == 0)
					{
						moved = true;
						toIndex = i;
						i = 4;
					}
				}
			}
			else
			{
				for (int i = 0; i < 4; i++)
				{
					int cardCount = foundationSlots[i].fn_카드개수();
					if (cardCount > 0)
					{
						Card foundationCard = foundationSlots[i].fn_마지막카드정보();
						if (moveCard.m_i카드타입 == foundationCard.m_i카드타입 && moveCard.m_i카드번호 == foundationCard.m_i카드번호 + 1)
						{
							moved = true;
							toIndex = i;
							i = 4;
						}
					}
				}
			}
			
			// The index is copied into a final local so the anonymous listener can capture it.
			final int index = toIndex;
			
			if (moved == true)
			{
				// The flight ends at the foundation's own position from onInit; the slot takes the
				// cards, then the node is cleared and scored, in that order, so fn_자동실행 sees the
				// final state.
				Effect.Start(new Effect_탭이동(m_이동노드, CGPoint.ccp(D.슬롯_X1 + D.슬롯_D * toIndex, D.슬롯_Y1), new Listener()
				{
					@Override
					public void onComplete()
					{
						foundationSlots[index].fn_이동노드카드받기(true);
						fn_이동노드초기화();
						S.G.fn_기본점수득점(10);
						S.G.m_i스탭++;
						fn_자동실행();
					}
				}));
			}
			
			return moved;
		}
		
		return false;
	}
	
	/**
	 * Moves the carried waste card to the first tableau slot that takes it: a card numbered 13
	 * needs an empty slot, and any other card needs a top card of the other colour with a number
	 * one higher. Example: a red 6 fits on a black 7.
	 */
	public boolean fn_탭이동_웨이스트to타블로()
	{
		Card moveCard = m_이동리스트.get(0);
		if (moveCard != null)
		{
			boolean moved = false;
			int toIndex = 0;
			
			if (moveCard.m_i카드번호 == 13)
			{
				for (int i = 0; i < 7; i++)
				{
					int cardCount = tableauSlots[i].fn_카드개수();
					if (cardCount == 0)
					{
						moved = true;
						toIndex = i;
						i = 7;
					}
				}
			}
			else
			{
				for (int i = 0; i < 7; i++)
				{
					Card tableauCard = tableauSlots[i].fn_마지막카드정보();
					if (tableauCard != null)
					{
						if (moveCard.m_b검정 != tableauCard.m_b검정)
						{
							if (moveCard.m_i카드번호  + 1== tableauCard.m_i카드번호 )
							{
								moved = true;
								toIndex = i;
								i = 7;
							}
						}
					}
				}
			}
			
			final int index = toIndex;
			
			if (moved == true)
			{
				// The target point is the slot's x and D.슬롯_Y2 raised by the slot's fn_추가좌표Y, so
				// the node lands where the next card of that pile is drawn.
				Effect.Start(new Effect_탭이동(m_이동노드, CGPoint.ccp(tableauSlots[index].getPosition().x, D.슬롯_Y2 + tableauSlots[index].fn_추가좌표Y()), new Listener()
				{
					@Override
					public void onComplete()
					{
						tableauSlots[index].fn_이동노드카드받기();
						fn_이동노드초기화();
						S.G.fn_기본점수득점(5);
						S.G.m_i스탭++;
						fn_자동실행();
					}
				}));
			}
			
			return moved;
		}

		return false;
	}						   

	/**
	 * Only a card numbered 1 can move between foundations, and only into an empty foundation other
	 * than its own; any other number returns false, so fn_탭이동 goes on to the tableau try.
	 */
	public boolean fn_탭이동_파운데이션to파운데이션()
	{
		Card moveCard = m_이동리스트.get(0);
		if (moveCard != null)
		{
			boolean moved = false;
			int toIndex = 0;
			
			if (moveCard.m_i카드번호 == 1)
			{
				for (int i = 0; i < 4; i++)
				{
					if (i == previousSlot)
					{
					} else
					{
						int cardCount = foundationSlots[i].fn_카드개수();
						if (cardCount == 0)
						{
							moved = true;
							toIndex = i;
							i = 4;
						}
					}
				}
			}
			
			final int index = toIndex;
			
			if (moved == true)
			{
				Effect.Start(new Effect_탭이동(m_이동노드, CGPoint.ccp(D.슬롯_X1 + D.슬롯_D * toIndex, D.슬롯_Y1), new Listener()
				{
					@Override
					public void onComplete()
					{
						// Passing false matches the drag path's flag for foundation sources: no
						// score or step is counted here and fn_자동실행 is not called.
						foundationSlots[index].fn_이동노드카드받기(false);
						fn_이동노드초기화();
					}
				}));
			}
			
			return moved;
		}
		
		return false;
	}
	
	/**
	 * Same target rules as the waste-to-tableau search, but the listener takes 15 points off, as
	 * the drag path does for a card leaving a foundation.
	 */
	public boolean fn_탭이동_파운데이션to타블로()
	{
		Card moveCard = m_이동리스트.get(0);
		if (moveCard != null)
		{
			boolean moved = false;
			int toIndex = 0;
			
			if (moveCard.m_i카드번호 == 13)
			{
				for (int i = 0; i < 7; i++)
				{
					int cardCount = tableauSlots[i].fn_카드개수();
					if (cardCount == 0)
					{
						moved = true;
						toIndex = i;
						i = 7;
					}
				}
			}
			else
			{
				for (int i = 0; i < 7; i++)
				{
					Card tableauCard = tableauSlots[i].fn_마지막카드정보();
					if (tableauCard != null)
					{
						if (moveCard.m_b검정 != tableauCard.m_b검정)
						{
							if (moveCard.m_i카드번호 + 1 == tableauCard.m_i카드번호 )
							{
								moved = true;
								toIndex = i;
								i = 7;
							}
						}
					}
				}
			}
			
			final int index = toIndex;
			
			if (moved == true)
			{
				Effect.Start(new Effect_탭이동(m_이동노드, CGPoint.ccp(tableauSlots[index].getPosition().x, D.슬롯_Y2 + tableauSlots[index].fn_추가좌표Y()), new Listener()
				{
					@Override
					public void onComplete()
					{
						tableauSlots[index].fn_이동노드카드받기();
						fn_이동노드초기화();
						S.G.fn_기본점수감점(15);
						S.G.m_i스탭++;
						fn_자동실행();
					}
				}));
			}
			
			return moved;
		}
		
		return false;
	}
	
	/**
	 * Same target rules as the waste-to-foundation search, used by fn_탭이동 only when exactly one
	 * tableau card is carried.
	 */
	public boolean fn_탭이동_타블로to파운데이션()
	{
		Card moveCard = m_이동리스트.get(0);
		if (moveCard != null)
		{
			boolean moved = false;
			int toIndex = 0;
			
			if (moveCard.m_i카드번호 == 1)
			{
				for (int i = 0; i < 4; i++)
				{
					int cardCount = foundationSlots[i].fn_카드개수();
					if (cardCount == 0)
					{
						moved = true;
						toIndex = i;
						i = 4;
					}
				}
			}
			else
			{
				for (int i = 0; i < 4; i++)
				{
					int cardCount = foundationSlots[i].fn_카드개수();
					if (cardCount > 0)
					{
						Card foundationCard = foundationSlots[i].fn_마지막카드정보();
						if (moveCard.m_i카드타입 == foundationCard.m_i카드타입 && moveCard.m_i카드번호 == foundationCard.m_i카드번호 + 1)
						{
							moved = true;
							toIndex = i;
							i = 4;
						}
					}
				}
			}
			
			final int index = toIndex;
			
			if (moved == true)
			{
				Effect.Start(new Effect_탭이동(m_이동노드, CGPoint.ccp(D.슬롯_X1 + D.슬롯_D * toIndex, D.슬롯_Y1), new Listener()
				{
					@Override
					public void onComplete()
					{
						foundationSlots[index].fn_이동노드카드받기(true);
						fn_이동노드초기화();
						S.G.fn_기본점수득점(10);
						S.G.m_i스탭++;
						fn_자동실행();
					}
				}));
			}
			
			return moved;
		}
		
		return false;
	}
	
	/**
	 * Looks for another tableau slot for the carried run, skipping the source slot. A run starting
	 * with 13 needs an empty slot, and any other run needs an opposite-colour top card one higher.
	 * Unlike the other tap methods, the step is counted before the flight starts.
	 */
	public boolean fn_탭이동_타블로to타블로()
	{
		Card moveCard = m_이동리스트.get(0);
		if (moveCard != null)
		{
			boolean moved = false;
			boolean emptyMove = false;
			int toIndex = 0;
			
			if (moveCard.m_i카드번호 == 13)
			{
				for (int i = 0; i < 7; i++)
				{
					if (i == previousSlot)
					{
						
					}
					else
					{
						int cardCount = tableauSlots[i].fn_카드개수();
						if (cardCount == 0)
						{
							moved = true;
							toIndex = i;
							i = 7;
							// The source slot is already empty once its cards are lifted, so a 13
							// moving between two empty slots sets emptyMove and counts no step.
							if (tableauSlots[previousSlot].fn_카드개수() == 0)
							{
								emptyMove = true;
							}
						}
					}
				}
			}
			else
			{
				for (int i = 0; i < 7; i++)
				{
					if (i != previousSlot)
					{
						Card tableauCard = tableauSlots[i].fn_마지막카드정보();
						if (tableauCard != null)
						{
							if (moveCard.m_b검정 != tableauCard.m_b검정)
							{
								if (moveCard.m_i카드번호 + 1 == tableauCard.m_i카드번호 )
								{
									moved = true;
									toIndex = i;
									i = 7;
								}
							}
						}
					}
				}
			}
			
			final int index = toIndex;
			
			if (moved == true)
			{
				if (emptyMove == false)
				{
					S.G.m_i스탭++;
				}
				
				Effect.Start(new Effect_탭이동(m_이동노드, CGPoint.ccp(tableauSlots[index].getPosition().x, D.슬롯_Y2 + tableauSlots[index].fn_추가좌표Y()), new Listener()
				{
					@Override
					public void onComplete()
					{
						tableauSlots[index].fn_이동노드카드받기();
						fn_이동노드초기화();
						fn_자동실행();
					}
				}));
			}
			
			return moved;
		}
		
		return false;
	}
	
	/**
	 * Slides the record and the bottom bar into view and shows the menu button; its move ends by
	 * calling fn_새게임 by name, so every slide-in starts a fresh deal about 0.2 s later.
	 */
	public void fn_메뉴이동액션()
	{
		recordSprite.runAction(CCSequence.actions(CCMoveTo.action(0.2f, CGPoint.ccp(24, 10))));
		boardSprite.runAction(CCMoveTo.action(0.2f, CGPoint.ccp(282, 72)));
		menuSprite.setVisible(true);
		menuSprite.runAction(CCSequence.actions(CCMoveTo.action(0.2f, CGPoint.ccp(1306, 0)), CCCallFunc.action(this, "fn_새게임")));
		fn_스피치활성화();
	}
	
	/**
	 * Reverses the slide-in at game end: stops the speech bubble and the music, and moves the
	 * record and bar off screen.
	 */
	public void fn_메뉴사라짐액션()
	{
		fn_스피치비활성화();
		fn_레코드판액션중지();
		recordSprite.runAction(CCMoveTo.action(0.2f, CGPoint.ccp(-62, -76)));
		boardSprite.runAction(CCMoveTo.action(0.2f, CGPoint.ccp(282, 0)));
		menuSprite.setVisible(false);
	}
	
	/**
	 * Turns music on: starts background music, swaps in the active record texture, spins the
	 * record once per 2 seconds and the title the other way once per 15 seconds, and starts the
	 * note stream.
	 */
	public void fn_레코드판액션시작()
	{
		musicOn = true;
		Manager_사운드.fn_배경음악시작();
		Cocos2dManager.ChangeSpriteTexture(recordSprite, "game/lp_on.png");
		recordSprite.runAction(CCRepeatForever.action(CCRotateBy.action(2, 360)));
		// The title texture is picked by the S.G.m_i배경음악 number, formatted into the file name.
		Cocos2dManager.ChangeSpriteTexture(musicTitleSprite, String.format("game/music_%d.png", S.G.m_i배경음악));
		musicTitleSprite.setVisible(true);
		musicTitleSprite.runAction(CCRepeatForever.action(CCRotateBy.action(15, -360)));
		fn_음악이펙트시작();
	}
	
	/**
	 * Undoes every part of fn_레코드판액션시작, including the title's rotation, so the next start begins
	 * upright.
	 */
	public void fn_레코드판액션중지()
	{
		musicOn = false;
		Manager_사운드.fn_배경음악중지();
		musicTitleSprite.stopAllActions();
		musicTitleSprite.setRotation(0);
		musicTitleSprite.setVisible(false);
		recordSprite.stopAllActions();
		Cocos2dManager.ChangeSpriteTexture(recordSprite, "game/lp_off.png");
		fn_음악이펙트중지();
	}
	
	/**
	 * Opens the menu. Running animations are stopped first, so a menu closed and reopened quickly
	 * does not run two opposite scale actions on the same sprite.
	 */
	public void fn_메뉴활성화()
	{
		menuOpen = true;
		menuSprite.stopAllActions();
		randomDealSprite.stopAllActions();
		winningDealSprite.stopAllActions();
		leaderboardSprite.stopAllActions();
		menuLayer.setVisible(true);
		// The three buttons pop in only after the menu button reaches full scale, through
		// fn_버튼활성화.
		menuSprite.runAction(CCSequence.actions(CCScaleTo.action(0.2f, 1), CCCallFunc.action(this, "fn_버튼활성화")));
		fn_스피치비활성화();
	}
	
	/**
	 * Staggered delays of 0.2, 0.3 and 0.4 s make the buttons appear one after another.
	 */
	public void fn_버튼활성화()
	{
		randomDealSprite.runAction(CCSequence.actions(CCDelayTime.action(0.2f), CCScaleTo.action(0.2f, 1)));
		winningDealSprite.runAction(CCSequence.actions(CCDelayTime.action(0.3f), CCScaleTo.action(0.2f, 1)));
		leaderboardSprite.runAction(CCSequence.actions(CCDelayTime.action(0.4f), CCScaleTo.action(0.2f, 1)));
	}
	
	/**
	 * Closes the menu in the reverse order of opening: the leaderboard button shrinks at once, the
	 * winning deal button after 0.1 s, the random deal button after 0.2 s, and the menu button
	 * returns to scale 0.6 after 0.4 s.
	 */
	public void fn_메뉴비활성화()
	{
		menuOpen = false;
		menuSprite.stopAllActions();
		randomDealSprite.stopAllActions();
		winningDealSprite.stopAllActions();
		leaderboardSprite.stopAllActions();
		menuLayer.setVisible(false);
		menuSprite.runAction(CCSequence.actions(CCDelayTime.action(0.4f), CCScaleTo.action(0.2f, 0.6f)));
		randomDealSprite.runAction(CCSequence.actions(CCDelayTime.action(0.2f), CCScaleTo.action(0.2f, 0)));
		winningDealSprite.runAction(CCSequence.actions(CCDelayTime.action(0.1f), CCScaleTo.action(0.2f, 0)));
		leaderboardSprite.runAction(CCScaleTo.action(0.2f, 0));
		fn_스피치활성화();
	}
	
	/**
	 * Shows a random speech bubble that grows out of width 0 after 1 second, stays for 30 seconds
	 * and then calls this method again to show a new one; fn_스피치비활성화 breaks the loop by stopping
	 * all actions.
	 */
	public void fn_스피치활성화()
	{
		speechSprite.setVisible(false);
		speechSprite.stopAllActions();
	
		CCDelayTime delay1 = CCDelayTime.action(1);
		CCScaleTo scale = CCScaleTo.action(0.3f, 1);
		// The bubble stays on screen through the whole 30 s wait, since nothing hides it until the
		// next call.
		CCDelayTime delay2 = CCDelayTime.action(30);
		CCCallFunc selector = CCCallFunc.action(this, "fn_스피치활성화");
		
		CCSequence sequence;
		sequence = CCSequence.actions(delay1, scale, delay2, selector);
		Cocos2dManager.ChangeSpriteTexture(speechSprite, String.format("menu/speech%d.png", S.U.GetRandom(1, 30)));
		// Only the x scale is zeroed, so the bubble opens sideways when CCScaleTo brings it to 1.
		speechSprite.setScaleX(0);
		speechSprite.setVisible(true);
		speechSprite.runAction(sequence);
	}
	
	public void fn_스피치비활성화()
	{
		speechSprite.setVisible(false);
		speechSprite.stopAllActions();
	}
	
	public void fn_음악이펙트시작()
	{
		// Every 1.5 seconds for as long as music runs, three new notes are spawned; fn_음악이펙트중지
		// stops the loop and removes every note still in flight.
		musicEffectBoard.runAction(CCRepeatForever.action(CCSequence.actions(CCCallFunc.action(this, "fn_음악이펙트생성"), CCDelayTime.action(1.5f))));
	}
	
	public void fn_음악이펙트중지()
	{
		musicEffectBoard.stopAllActions();
		musicEffectBoard.removeAllChildren(true);
	}
	
	public void fn_음악이펙트생성()
	{
		fn_NewEffect(1, 2, -66, 458, 304, 722);
		fn_NewEffect(2, 3, -90, 516, 380, 746);
		fn_NewEffect(3, 4, -160, 398, 440, 766);
	}
	
	/**
	 * Spawns one note on musicEffectBoard and flies its first leg for duration1 seconds, while
	 * scaling from 0.3 to 0.5 and turning once. The tag stores the type, so fn_SecondMove can
	 * choose the second leg.
	 */
	public void fn_NewEffect(int type, float duration1, float startX, float startY, float endX, float endY)
	{
		CCSprite note = CCSprite.sprite(String.format("menu/note%d.png", type));
		Cocos2dManager.AddChildCenter(musicEffectBoard, note, startX, startY);
		note.setTag(type);
		note.setScale(0.3f);
		
		CCScaleTo scale = CCScaleTo.action(duration1, 0.5f);
		CCRotateBy rotate = CCRotateBy.action(duration1, 360);
		// The end y is flipped against 720 before use; for example endY 722 becomes -2.
		CCMoveTo move = CCMoveTo.action(duration1, CGPoint.ccp(endX, 720 - endY));
		CCSpawn spawn = CCSpawn.actions(scale, rotate, move);
		
		// CCCallFuncN hands the note itself to fn_SecondMove, which is called by name, so renaming
		// that method breaks the chain silently.
		CCSequence sequence = CCSequence.actions(spawn, CCCallFuncN.action(this, "fn_SecondMove"));
		note.runAction(sequence);
	}
	
	/**
	 * Moves the note to the start of its second leg, waits 2, 1 or 0 seconds by tag, then flies it
	 * to the right side while scaling to 1 and turning once. Tag 1 and tag 2 get their own legs,
	 * and any other tag falls to the third.
	 */
	public void fn_SecondMove(Object sender)
	{
		CCSprite note = (CCSprite)sender;
		note.setScale(0.5f);
		float duration;
		float delay;
		float startX;
		float startY;
		float endX;
		float endY;
		
		if (note.getTag() == 1)
		{
			delay = 2;
			duration = 3;
			startX = 376;
			startY = 786;
			endX = 1328;
			endY = 428;
		}
		else if (note.getTag() == 2)
		{
			delay = 1;
			duration = 4;
			startX = 346;
			startY = 774;
			endX = 1320;
			endY = 400;
		}
		else
		{
			delay = 0;
			duration = 5;
			startX = 292;
			startY = 772;
			endX = 1320;
			endY = 494;
		}
		
		Cocos2dManager.SetPosition(musicEffectBoard, note, startX, startY);
		
		CCDelayTime delay1 = CCDelayTime.action(delay);
		CCScaleTo scale = CCScaleTo.action(duration, 1);
		CCRotateBy rotate = CCRotateBy.action(duration, 360);
		CCMoveTo move = CCMoveTo.action(duration, CGPoint.ccp(endX, 720 - endY));
		CCSpawn spawn = CCSpawn.actions(scale, rotate, move);
		// The callback name must match fn_fn_음악이펙트제거 exactly; that method removes the note at the
		// end of the second leg.
		CCSequence sequence = CCSequence.actions(delay1, spawn, CCCallFuncN.action(this, "fn_fn_음악이펙트제거"));
		note.runAction(sequence);
	}
	
	/**
	 * Drops one finished note, so the board does not keep growing while music plays.
	 */
	public void fn_fn_음악이펙트제거(Object sender)
	{
		CCNode node = (CCNode)sender;
		musicEffectBoard.removeChild(node, true);
	}
	
	/**
	 * Orders cardList for the next deal. A random deal shuffles the list. A winning deal takes
	 * cards off four full foundations, puts each one into the deck or a tableau pile, and writes
	 * the list in the order the deal will take cards.
	 */
	public void fn_카드섞기()
	{
		if (S.G.m_b위닝딜 == false)
		{
			Collections.shuffle(cardList);
		}
		else
		{
			// Deal the cards back out of four complete foundations into the deck and tableau,
			// so the resulting layout can be solved
			int[][] baseArray = new int[4][13];
			// cardArray[pile][depth] holds up to 7 tableau cards per pile and deckArray holds the
			// 24 deck cards; -1 marks an unused place.
			int[][] cardArray = new int[7][7];
			int[] deckArray = new int[24];
			int index = 0;
			int deckIndex = 0;
			int cardIndex;
			int pileIndex;
			int cardCount;
			// tableauCounts counts the cards placed per pile; foundationNumbers starts at 13 per
			// foundation and counts the cards still left in it.
			int[] tableauCounts = new int[7];
			int[] foundationNumbers = new int[4];
			int pickIndex;
			boolean found;
			int randomPile;
			ArrayList<Integer> numberList;
			
			// Foundation row f holds card indices 13*f to 13*f+12 in rising order; for example row
			// 2 runs from 26 to 38.
			for (int i = 0; i < 13; i++)
			{
				baseArray[0][i] = i;
				baseArray[1][i] = 13 + i;
				baseArray[2][i] = 26 + i;
				baseArray[3][i] = 39 + i;
			}
			
			for (int i = 0; i < 7; i++)
			{
				for (int j = 0; j < 7; j++)
				{
					cardArray[i][j] = -1;
				}
			}
			
			for (int i = 0; i < 24; i++)
			{
				deckArray[i] = -1;
			}
			
			for (int i = 0; i < 7; i++)
			{
				tableauCounts[i] = 0;
			}
			
			for (int i = 0; i < 4; i++)
			{
				foundationNumbers[i] = 13;
			}
			
			// Runs until all 52 cards are placed, which is exactly when every foundation count
			// reaches 0.
			while (true)
			{
				if (index >= 52)
				{
					break;
				}
				
				// Each turn takes the top card of a random foundation, the highest index still in
				// that row; an empty foundation gives rawIndex -1 and the turn is retried.
				pickIndex = S.U.GetRandom(0, 3);
				int rawIndex = foundationNumbers[pickIndex] - 1;
				
				if (rawIndex > -1)
				{
					cardIndex = baseArray[pickIndex][rawIndex];
					foundationNumbers[pickIndex]--;
					
					found = false;
					
					while (found == false)
					{
						// Target 0 means the deck while it has fewer than 24 cards; target p above
						// 0 means pile p-1 while it has fewer than p cards. A full target is
						// redrawn until a free one comes up.
						randomPile = S.U.GetRandom(0, 7);
						
						if (randomPile == 0)
						{
							if (deckIndex < 24)
							{
								deckArray[deckIndex] = cardIndex;
								deckIndex++;
								index++;
								found = true;
							}
						}
						else
						{
							pileIndex = randomPile - 1;
							cardCount = tableauCounts[pileIndex];
							
							// Pile p-1 holds at most p cards, so the piles hold 1+2+...+7 = 28
							// cards and, with 24 in the deck, exactly 52.
							if (cardCount < randomPile)
							{
								cardArray[pileIndex][cardCount] = cardIndex;
								tableauCounts[pileIndex]++;
								index++;
								found = true;
							}
						}
					}
				}
			}
			
			// numberArray is the new cardList order: the 24 deck cards in shuffled order first,
			// then the 28 tableau cards.
			numberList = new ArrayList<Integer>();
			int[] numberArray = new int[52];
			index = 0;
			
			for (int i = 0; i < 24; i++)
			{
				numberList.add(deckArray[i]);
			}
			
			Collections.shuffle(numberList);
			
			for (int i = 0; i < 24; i++)
			{
				numberArray[index] = numberList.get(i);
				index++;
			}
			
			numberList.clear();
			
			// Tableau cards are appended deepest row first and pile 6 first within a row. Read
			// from the end, the list runs row 0 for piles 0 to 6, then row 1 for piles 1 to 6,
			// which is the order in which fn_카드배분 visits piles.
			for (int i = 6; i >= 0; i--)
			{
				for (int j = 6; j >= 0; j--)
				{
					if (cardArray[j][i] > -1)
					{
						numberArray[index] = cardArray[j][i];
						index++;
					}
				}
			}
			
			// Moving each matching card to the end, in numberArray order, leaves cardList in
			// exactly that order after 52 passes.
			for (int i = 0; i < 52; i++)
			{
				for (int j = 0; j < 52; j++)
				{
					Card card = cardList.get(j);
					if (card.m_i카드인덱스 == numberArray[i])
					{
						cardList.remove(j);
						cardList.add(card);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Clears the carry: ends the carry flag, forgets the carried cards and removes their sprites
	 * from the node.
	 */
	public void fn_이동노드초기화()
	{
		m_b이동판작동중 = false;
		m_이동리스트.clear();
		m_이동노드.removeAllChildren(true);
	}
	
	/**
	 * Resets this game's step, time and score values to zero and redraws the three labels at once,
	 * since onUpdate only refreshes them while the timer runs.
	 */
	public void fn_데이터초기화()
	{
		S.G.m_i스탭 = 0;
		S.G.m_l시간 = 0;
		S.G.m_l기본점수 = 0;
		S.G.m_l보너스점수 = 0;
		S.G.m_l최종점수 = 0;
		S.G.m_b기록경신 = false;
		
		S.G.m_i분 = S.U.GetMinuteL(S.G.m_l시간);
		S.G.m_i초 = S.U.GetSecondS(S.G.m_l시간);
		
		timeLabel.setString(String.format("Time %d:%02d", S.G.m_i분, S.G.m_i초));
		scoreLabel.setString(String.format("Score %d", S.G.m_l기본점수));
		stepLabel.setString(String.format("Step %d", S.G.m_i스탭));
	}
	
	/**
	 * Starts a deal from scratch. Touch and the timer stay off and gameOver is cleared, the menu
	 * and music are closed, state and the carry node are reset, every slot is cleared, the game
	 * counters go up, the cards are ordered and all put in the deck, and then the animated deal
	 * starts.
	 */
	public void fn_새게임()
	{
		// fn_전면광고로드체크 is called on S.MainActivity before anything else is reset.
		S.MainActivity.fn_전면광고로드체크();
		touchEnabled = false;
		gameOver = false;
		// The timer stays off through the deal; fn_타블로슬롯_마지막카드뒤집기 turns it and touch back on when
		// the last flip ends.
		timerRunning = false;
		hintShown = false;
		fn_메뉴비활성화();
		fn_레코드판액션중지();
		fn_데이터초기화();
		fn_이동노드초기화();
		// The old game's flights stop here, so none of them lands on the new deal.
		S.SceneManager.m_EffectManager.Reset();
		// Slots are cleared before the cards are added back, so no card is listed in two slots.
		deckSlot.fn_초기화();
		wasteSlot.fn_초기화();
		
		for (int i = 0; i < 7; i++)
		{
			tableauSlots[i].fn_초기화();
		}
		
		for (int i = 0; i < 4; i++)
		{
			foundationSlots[i].fn_초기화();
		}
		
		S.G.m_l전체게임수++;
		if (S.G.m_b위닝딜 == true)
		{
			S.G.m_l위닝딜게임수++;
		}
		else
		{
			S.G.m_l랜덤딜게임수++;
		}
		
		// The cards must be ordered before they go into the deck, because the deal takes them in
		// deck order.
		fn_카드섞기();
		
		for (Card card : cardList)
		{
			// A card stopped in flight still lies on the table.
			removeChild(card, true);
			deckSlot.fn_카드추가(card);
		}
		
		fn_카드배분();
	}
	
	/**
	 * Deals 28 cards from the deck in rows: row i gives one card to each pile from i to 6, so pile
	 * j ends with j+1 cards. Each flight starts 0.1 s after the one before and takes 0.2 s; for
	 * example the 8th card starts at 0.7 s and goes to pile 1.
	 */
	public void fn_카드배분()
	{
		startCount = 0;
		endCount = 0;
		
		for (int i = 0; i < 7; i++)
		{
			for (int j = i; j < 7; j++)
			{
				final int slot = j;
				final Card card = deckSlot.fn_마지막카드얻기();
				// Each card is taken from the deck when its flight is created, but it joins its
				// tableau slot only when the flight lands.
				Effect.Start(new Effect_카드이동(card, 0.1f * startCount, 0.2f, CGPoint.ccp(D.슬롯_X7, D.슬롯_Y1), CGPoint.ccp(j * D.슬롯_D + D.슬롯_X1, D.슬롯_Y2), new Listener()
				{
					@Override
					public void onComplete()
					{
						tableauSlots[slot].fn_카드추가(card);
						endCount++;
						
						// Flips wait for all 28 landings, counted in endCount, so no pile flips
						// before its last card arrives.
						if (endCount == 28)
						{
							fn_타블로슬롯_마지막카드뒤집기();
						}
					}
				}));
				startCount++;
			}
		}
	}
	
	/**
	 * Flips the top card of each pile, 0.1 s apart from left to right; the seventh flip starts the
	 * music and enables touch and the timer, which ends the deal.
	 */
	public void fn_타블로슬롯_마지막카드뒤집기()
	{
		endCount = 0;
		
		for (int i = 0; i < 7; i++)
		{
			final int slot = i;
			Effect.Start(new Effect_딜레이(0.1f * i, new Listener()
			{
				@Override
				public void onComplete()
				{
					tableauSlots[slot].fn_마지막카드뒤집기(false, null);
					endCount++;
					if (endCount == 7)
					{
						fn_레코드판액션시작();
						touchEnabled = true;
						timerRunning = true;
					}
				}
			}));
		}
	}
	
	/**
	 * Sends the top waste card to the first foundation that takes it (number 1 to an empty one,
	 * otherwise the same m_i카드타입 one number higher), with one step and 10 points; if none takes
	 * it, only the auto check runs.
	 */
	public void fn_더블클릭_웨이스트()
	{
		Card card = wasteSlot.fn_마지막카드정보();
		
		if (card != null)
		{
			if (card.m_i카드번호 == 1)
			{
				for (int i = 0; i < 4; i++)
				{
					if (foundationSlots[i].fn_카드개수() == 0)
					{
						Card fcard = wasteSlot.fn_마지막카드얻기();
						final int index = i;
						// The card is turned face up before the flight and joins its foundation
						// when the flight lands.
						fcard.fn_앞면보기();
						S.G.m_i스탭++;
						Effect.Start(new Effect_카드이동(fcard, 0, 0.2f, CGPoint.ccp(D.슬롯_X6, D.슬롯_Y1), CGPoint.ccp(D.슬롯_X1 + D.슬롯_D * i, D.슬롯_Y1), new Listener()
						{
							@Override
							public void onComplete()
							{
								foundationSlots[index].fn_카드추가(fcard);
								S.G.fn_기본점수득점(10);
								fn_자동실행();
							}
						}));
						return;
					}
				}
			}
			else
			{
				for (int i = 0; i < 4; i++)
				{
					int cardCount = foundationSlots[i].fn_카드개수();
					if (cardCount > 0)
					{
						Card otherCard = foundationSlots[i].fn_마지막카드정보();
						if (card.m_i카드타입 == otherCard.m_i카드타입 && card.m_i카드번호 == otherCard.m_i카드번호 + 1)
						{
							Card fcard = wasteSlot.fn_마지막카드얻기();
							final int index = i;
							fcard.fn_앞면보기();
							S.G.m_i스탭++;
							Effect.Start(new Effect_카드이동(fcard, 0, 0.2f, CGPoint.ccp(D.슬롯_X6, D.슬롯_Y1), CGPoint.ccp(D.슬롯_X1 + D.슬롯_D * i, D.슬롯_Y1), new Listener()
							{
								@Override
								public void onComplete()
								{
									foundationSlots[index].fn_카드추가(fcard);
									S.G.fn_기본점수득점(10);
									fn_자동실행();
								}
							}));
							
							return;
						}
					}
				}
			}
			
			fn_자동실행();
		}
	}
	
	/**
	 * Same as the waste version, but for the top card of one tableau slot; after landing, the slot
	 * flips its new top card and the auto check runs.
	 */
	public void fn_더블클릭_타블로(int tableauIndex)
	{
		Card card = tableauSlots[tableauIndex].fn_마지막카드정보();
		
		if (card != null)
		{
			if (card.m_i카드번호 == 1)
			{
				for (int i = 0; i < 4; i++)
				{
					if (foundationSlots[i].fn_카드개수() == 0)
					{
						// The flight starts from the card's current place, found by converting its
						// position through its parent with offsets 70 and 100 and a flip against
						// 720.
						CGPoint position = card.getParent().convertToWorldSpace(card.getPosition().x - 70, 720 - (card.getPosition().y + 100));
						Card fcard = tableauSlots[tableauIndex].fn_마지막카드얻기();
						final int index = i;
						S.G.m_i스탭++;
						Effect.Start(new Effect_카드이동(fcard, 0, 0.2f, position, CGPoint.ccp(D.슬롯_X1 + D.슬롯_D * i, D.슬롯_Y1), new Listener()
						{
							@Override
							public void onComplete()
							{
								foundationSlots[index].fn_카드추가(fcard);
								S.G.fn_기본점수득점(10);
								tableauSlots[tableauIndex].fn_마지막카드뒤집기(true, null);
								fn_자동실행();
							}
						}));
						return;
					}
				}
			}
			else
			{
				for (int i = 0; i < 4; i++)
				{
					int cardCount = foundationSlots[i].fn_카드개수();
					if (cardCount > 0)
					{
						Card otherCard = foundationSlots[i].fn_마지막카드정보();
						if (card.m_i카드타입 == otherCard.m_i카드타입 && card.m_i카드번호 == otherCard.m_i카드번호 + 1)
						{
							CGPoint position = card.getParent().convertToWorldSpace(card.getPosition().x - 70, 720 - (card.getPosition().y + 100));
							Card fcard = tableauSlots[tableauIndex].fn_마지막카드얻기();
							final int index = i;
							S.G.m_i스탭++;
							Effect.Start(new Effect_카드이동(fcard, 0, 0.2f, position, CGPoint.ccp(D.슬롯_X1 + D.슬롯_D * i, D.슬롯_Y1), new Listener()
							{
								@Override
								public void onComplete()
								{
									foundationSlots[index].fn_카드추가(fcard);
									S.G.fn_기본점수득점(10);
									tableauSlots[tableauIndex].fn_마지막카드뒤집기(true, null);
									fn_자동실행();
								}
							}));
							
							return;
						}
					}
				}
			}
			
			fn_자동실행();
		}
	}
	    
	/**
	 * Finishing starts only when the deck is empty, the waste holds at most one card and no
	 * tableau slot has a face-down card; then fn_자동파운데이션슬롯이동 moves cards one flight at a time.
	 */
	public void fn_자동실행()
	{
		int deckCount = deckSlot.fn_카드개수();
		int wasteCount = wasteSlot.fn_카드개수();
		
		// Finish automatically once every card is face up and the deck is used up
		if (deckCount > 0 || wasteCount > 1)
		{
		}
		else
		{
			for (int i = 0; i < 7; i++)
			{
				if (tableauSlots[i].fn_뒷면카드있나() == true)
				{
					return;
				}
			}
			
			startCount = 0;
			fn_자동파운데이션슬롯이동();
		}
	}
	
	/**
	 * Moves one card to a foundation and starts a flight whose listener calls this method again,
	 * so cards fly one after another until none fits and fn_게임결과체크 runs. The order is: a waste
	 * card numbered 1, then a tableau card numbered 1, then for each foundation below 13 the next
	 * card of its type from the waste and then from the tableau.
	 */
	public void fn_자동파운데이션슬롯이동()
	{
		Card card;
		
		card = wasteSlot.fn_마지막카드정보();
		
		if (card != null && card.m_i카드번호 == 1)
		{
			for (int i = 0; i < 4; i++)
			{
				if (foundationSlots[i].fn_카드개수() == 0)
				{
					Card fcard = wasteSlot.fn_마지막카드얻기();
					final int index = i;
					fcard.fn_앞면보기();
					S.G.m_i스탭++;
					Effect.Start(new Effect_카드이동(fcard, 0.0f, 0.2f, CGPoint.ccp(D.슬롯_X6, D.슬롯_Y1), CGPoint.ccp(D.슬롯_X1 + D.슬롯_D * i, D.슬롯_Y1), new Listener()
					{
						@Override
						public void onComplete()
						{
							foundationSlots[index].fn_카드추가(fcard);
							fcard.fn_이펙트시작();
							S.G.fn_기본점수득점(10);
							fn_자동파운데이션슬롯이동();
						}
					}));
					// startCount counts the flights started in this run; it is reset by fn_자동실행.
					startCount++;
					return;
				}
			}
		}
		
		for (int i = 0; i < 7; i++)
		{
			card = tableauSlots[i].fn_마지막카드정보();
			
			if (card == null)
			{
				
			}
			else
			{
				if (card.m_i카드번호 == 1)
				{
					for (int j = 0; j < 4; j++)
					{
						int cardCount = foundationSlots[j].fn_카드개수();
						if (cardCount == 0)
						{
							CGPoint position = card.getParent().convertToWorldSpace(card.getPosition().x - 70, 720 - (card.getPosition().y + 100));
							Card fcard = tableauSlots[i].fn_마지막카드얻기();
							final int index = j;
							// The source slot is told to flip its new top card before the flight
							// lands, since the moved card has already been taken off.
							tableauSlots[i].fn_마지막카드뒤집기(true, null);
							S.G.m_i스탭++;
							Effect.Start(new Effect_카드이동(fcard, 0, 0.2f, position, CGPoint.ccp(D.슬롯_X1 + D.슬롯_D * j, D.슬롯_Y1), new Listener()
							{
								@Override
								public void onComplete()
								{
									foundationSlots[index].fn_카드추가(fcard);
									fcard.fn_이펙트시작();
									S.G.fn_기본점수득점(10);
									fn_자동파운데이션슬롯이동();
								}
							}));
							startCount++;
							return;
						}
					}
				}
			}
		}
		
		// Foundations topped by 13 are skipped because no higher card can follow.
		for (int i = 0; i < 4; i++)
		{
			card = foundationSlots[i].fn_마지막카드정보();
			
			if (card == null)
			{
				
			}
			else
			{
				if (card.m_i카드번호 == 13)
				{
					
				}
				else
				{
					Card moveCard = wasteSlot.fn_마지막카드정보();
					
					if (moveCard != null)
					{
						
						if (card.m_i카드타입 == moveCard.m_i카드타입 && card.m_i카드번호 + 1 == moveCard.m_i카드번호)
						{
							Card fcard = wasteSlot.fn_마지막카드얻기();
							final int index = i;
							fcard.fn_앞면보기();
							S.G.m_i스탭++;
							Effect.Start(new Effect_카드이동(fcard, 0.0f, 0.2f, CGPoint.ccp(D.슬롯_X6, D.슬롯_Y1), CGPoint.ccp(D.슬롯_X1 + D.슬롯_D * i, D.슬롯_Y1), new Listener()
							{
								@Override
								public void onComplete()
								{
									foundationSlots[index].fn_카드추가(fcard);
									fcard.fn_이펙트시작();
									S.G.fn_기본점수득점(10);
									fn_자동파운데이션슬롯이동();
								}
							}));
							
							startCount++;
							return;
						}
					}
					
					for (int j = 0; j < 7; j++)
					{
						moveCard = tableauSlots[j].fn_마지막카드정보();
						
						if (moveCard == null)
						{
						}
						else
						{
							if (card.m_i카드타입 == moveCard.m_i카드타입 && card.m_i카드번호 + 1 == moveCard.m_i카드번호)
							{
								CGPoint position = moveCard.getParent().convertToWorldSpace(moveCard.getPosition().x - 70, 720 - (moveCard.getPosition().y + 100));
								Card fcard = tableauSlots[j].fn_마지막카드얻기();
								final int index = i;
								tableauSlots[j].fn_마지막카드뒤집기(true, null);
								S.G.m_i스탭++;
								Effect.Start(new Effect_카드이동(fcard, 0.0f, 0.2f, position, CGPoint.ccp(D.슬롯_X1 + D.슬롯_D * i, D.슬롯_Y1), new Listener()
								{
									@Override
									public void onComplete()
									{
										foundationSlots[index].fn_카드추가(fcard);
										fcard.fn_이펙트시작();
										S.G.fn_기본점수득점(10);
										fn_자동파운데이션슬롯이동();
									}
								}));
								
								startCount++;
								return;
							}
						}
					}
				}
			}
		}
		
		// Reached only when no card could be moved, which ends the chain and checks for a win.
		fn_게임결과체크();
	}
	
	/**
	 * Clears the hint mark on every card and stops the deck refresh blink.
	 */
	public void fn_힌트리셋()
	{
		for (Card card : cardList)
		{
			card.fn_힌트닫기();
		}
		
		deckRefreshSprite.stopAllActions();
		deckRefreshSprite.setVisible(false);
	}
	
	/**
	 * Shows at most one hint, in the order below; each try returns true once it marks something,
	 * which stops the chain. Nothing is shown after the game ends.
	 */
	public void fn_힌트체크()
	{
		if (gameOver == true)
		{
		}
		else
		{
			fn_힌트리셋();
			
			if (fn_힌트_웨이스트to파운데이션() == true)
			{
			}
			else if (fn_힌트_타블로to파운데이션() == true)
			{
			}
			else if (fn_힌트_타블로to타블로() == true)
			{
			}
			else if (fn_힌트_웨이스트to타블로() == true)
			{
			}
			else if (fn_힌트_파운데이션to타블로to타블로() == true)
			{
			}
			else if (fn_힌트_덱() == true)
			{
			}
			else if (fn_힌트_덱_리프레쉬() == true)
			{
			}
		}
	}
	
	/**
	 * Marks the top waste card when a foundation would take it, using the same rules as the tap
	 * move.
	 */
	public boolean fn_힌트_웨이스트to파운데이션()
	{
		Card card = wasteSlot.fn_마지막카드정보();
		
		if (card != null)
		{
			if (card.m_i카드번호 == 1)
			{
				for (int i = 0; i < 4; i++)
				{
					if (foundationSlots[i].fn_카드개수() == 0)
					{
						card.fn_힌트보기();
						return true;
					}
				}
			}
			else
			{
				for (int i = 0; i < 4; i++)
				{
					int cardCount = foundationSlots[i].fn_카드개수();
					if (cardCount > 0)
					{
						Card otherCard = foundationSlots[i].fn_마지막카드정보();
						if (card.m_i카드타입 == otherCard.m_i카드타입 && card.m_i카드번호 == otherCard.m_i카드번호 + 1)
						{
							card.fn_힌트보기();
							return true;
						}
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Marks the first tableau top card that a foundation would take.
	 */
	public boolean fn_힌트_타블로to파운데이션()
	{
		Card card;
		
		for (int i = 0; i < 7; i++)
		{
			card = tableauSlots[i].fn_마지막카드정보();
			
			if (card == null)
			{
				
			}
			else
			{
				if (card.m_i카드번호 == 1)
				{
					for (int j = 0; j < 4; j++)
					{
						int cardCount = foundationSlots[j].fn_카드개수();
						if (cardCount == 0)
						{
							card.fn_힌트보기();
							return true;
						}
					}
				}
				else
				{
					for (int j = 0; j < 4; j++)
					{
						int cardCount = foundationSlots[j].fn_카드개수();
						
						if (cardCount == 0)
						{
						}
						else
						{
							Card otherCard = foundationSlots[j].fn_마지막카드정보();
							if (card.m_i카드타입 == otherCard.m_i카드타입 && card.m_i카드번호 == otherCard.m_i카드번호 + 1)
							{
								card.fn_힌트보기();
								return true;
							}
						}
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * For each tableau slot, checks the card returned by fn_처음앞면카드정보, so whole runs are hinted
	 * rather than single top cards. A 13 needs an empty slot, and any other card needs an
	 * opposite-colour top card one higher in another slot.
	 */
	public boolean fn_힌트_타블로to타블로()
	{
		Card moveCard;
		
		for (int i = 0; i < 7; i++)
		{
			moveCard = tableauSlots[i].fn_처음앞면카드정보();
			
			if (moveCard == null)
			{
				
			}
			else
			{
				if (moveCard.m_i카드번호 == 13)
				{
					// A king already at the bottom of its slot gains nothing from moving
					if (tableauSlots[i].m_i처음앞면인덱스 != 0)
					{
						for (int j = 0; j < 7; j++)
						{
							int cardCount = tableauSlots[j].fn_카드개수();
							if (cardCount == 0)
							{
								moveCard.fn_힌트보기();
								return true;
							}
						}
					}
				}
				else
				{
					for (int j = 0; j < 7; j++)
					{
						if (i == j)
						{
							
						}
						else
						{
							Card tableauCard = tableauSlots[j].fn_마지막카드정보();
							
							if (tableauCard == null)
							{
							}
							else
							{
								if (moveCard.m_b검정 != tableauCard.m_b검정)
								{
									if (moveCard.m_i카드번호 + 1 == tableauCard.m_i카드번호)
									{
										moveCard.fn_힌트보기();
										return true;
									}
								}
							}
						}
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Marks the top waste card if it fits any tableau slot: a 13 on an empty slot, or an
	 * opposite-colour card one lower on a slot's top card.
	 */
	public boolean fn_힌트_웨이스트to타블로()
	{
		Card card = wasteSlot.fn_마지막카드정보();
		
		if (card != null)
		{
			Card tableauCard;
			
			for (int i = 0; i < 7; i++)
			{
				tableauCard = tableauSlots[i].fn_마지막카드정보();
				
				if (tableauCard == null)
				{
					if (card.m_i카드번호 == 13)
					{
						card.fn_힌트보기();
						return true;
					}
				}
				else
				{
					if (card.m_b검정 != tableauCard.m_b검정)
					{
						if (card.m_i카드번호 + 1 == tableauCard.m_i카드번호)
						{
							card.fn_힌트보기();
							return true;
						}
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Hints moving a foundation top card, but never a 1, down to the tableau only when it would
	 * help. The card must fit on some tableau slot, and some tableau run start must be one lower
	 * and of the other colour, so the run could then be placed on it.
	 */
	public boolean fn_힌트_파운데이션to타블로to타블로()
	{
		for (int i = 0; i < 4; i++)
		{
			Card card = foundationSlots[i].fn_마지막카드정보();
			
			if (card == null)
			{
				
			}
			else
			{
				if (card.m_i카드번호 == 1)
				{
					
				}
				else
				{
					boolean found1 = false;
					Card tableauCard;
					
					// found1 records that the foundation card fits on the tableau: a 13 needs an
					// empty slot, and any other card needs an opposite-colour top card one higher.
					if (card.m_i카드번호 == 13)
					{
						for (int k = 0; k < 7; k++)
						{
							int cardCount = tableauSlots[k].fn_카드개수();
							if (cardCount == 0)
							{
								found1 = true;
							}
						}
					}
					else
					{
						for (int k = 0; k < 7; k++)
						{
							tableauCard = tableauSlots[k].fn_마지막카드정보();
							
							if (tableauCard == null)
							{
							}
							else
							{
								if (card.m_b검정 != tableauCard.m_b검정)
								{
									if (card.m_i카드번호 + 1 == tableauCard.m_i카드번호)
									{
										found1 = true;
									}
								}
							}
						}
					}
					
					// Hint the foundation card only if a tableau run could then be placed on it
					if (found1 == true)
					{
						for (int j = 0; j < 7; j++)
						{
							Card runCard = tableauSlots[j].fn_처음앞면카드정보();
							
							if (runCard == null)
							{
							}
							else
							{
								if (card.m_b검정 != runCard.m_b검정)
								{
									if (card.m_i카드번호 == runCard.m_i카드번호 + 1)
									{
										card.fn_힌트보기();
										return true;
									}
								}
							}
						}
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Marks the deck's top card whenever the deck has cards, suggesting a draw.
	 */
	public boolean fn_힌트_덱()
	{
		Card card = deckSlot.fn_마지막카드정보();
		
		if (card != null)
		{
			card.fn_힌트보기();
			return true;
		}
		
		return false;
	}
	
	/**
	 * The last resort: when the deck is empty and more than one card lies in the waste, the frame
	 * around the deck blinks to suggest a recycle.
	 */
	public boolean fn_힌트_덱_리프레쉬()
	{
		if (wasteSlot.fn_카드개수() > 1)
		{
			deckRefreshSprite.stopAllActions();
			deckRefreshSprite.runAction(Cocos2dManager.MakeActionBlinkForever(1, 1));
			return true;
		}
		
		return false;
	}
	
	/**
	 * Declares a win when all four foundations show a 13 on top. gameOver blocks a second result
	 * check.
	 */
	public void fn_게임결과체크()
	{
		if (gameOver == true)
		{
		}
		else
		{
			int count = 0;
			
			for (int i = 0; i < 4; i++)
			{
				Card card = foundationSlots[i].fn_마지막카드정보();
				
				if (card == null)
				{
				}
				else
				{
					if (card.m_i카드번호 == 13)
					{
						count++;
					}
				}
			}
			
			// On a win the timer stops, the final score is computed and recorded, the menu slides
			// away and the result popup opens.
			if (count == 4)
			{
				gameOver = true;
				timerRunning = false;
				S.G.fn_최종점수계산();
				S.G.fn_결과기록();
				fn_메뉴사라짐액션();
				
				Popup.Show(new Popup_결과(new PopupListener()
				{
					@Override
					public void onComplete(Popup_Base popup, int iButton)
					{
						// When the popup closes, the data resets and S.MainActivity.fn_전면광고보기 is
						// given an AdsListener whose onClosed slides the menu back in, which in
						// turn starts the next deal.
						fn_데이터초기화();
						S.MainActivity.fn_전면광고보기(new AdsListener()
						{
							@Override
							public void onClosed()
							{
								fn_메뉴이동액션();
							}
						});
					}
				}));
				
				// The save runs right after the popup is shown, without waiting for it to close.
				S.G.fn_세이브파일저장();
			}
		}
	}
}
