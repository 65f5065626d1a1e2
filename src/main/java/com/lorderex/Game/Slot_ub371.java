package com.lorderex.Game;

import com.lorderex.Scene.Scene_uac8cuc784;

/**
 * The deck: cards on one point like a foundation, but face down.
 */
public class Slot_ub371 extends Slot_ud30cuc6b4ub370uc774uc158
{
	public Slot_ub371( Scene_uac8cuc784 ascene )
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
