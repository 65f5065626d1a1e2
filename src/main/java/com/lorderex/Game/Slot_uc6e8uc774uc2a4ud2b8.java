package com.lorderex.Game;

import com.lorderex.Scene.Scene_uac8cuc784;

/**
 * The waste: face-up cards on one point, picked up one at a time, as on a foundation.
 */
public class Slot_uc6e8uc774uc2a4ud2b8 extends Slot_ud30cuc6b4ub370uc774uc158
{
	public Slot_uc6e8uc774uc2a4ud2b8( Scene_uac8cuc784 ascene )
	{
		super( ascene );
	}
}
