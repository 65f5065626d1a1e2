package com.lorderex.Game;

import com.lorderex.Scene.Scene_게임;

/**
 * The deck: cards on one point like a foundation, but face down.
 */
public class Slot_덱 extends Slot_파운데이션
{
	public Slot_덱( Scene_게임 ascene )
	{
		super( ascene );
	}
	
	@Override
	public void fn_카드추가( Card acard )
	{
		super.fn_카드추가( acard );
		acard.fn_뒷면보기();
	}
}
