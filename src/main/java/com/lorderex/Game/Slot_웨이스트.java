package com.lorderex.Game;

import com.lorderex.Scene.Scene_게임;

/**
 * The waste: face-up cards on one point, picked up one at a time, as on a foundation.
 */
public class Slot_웨이스트 extends Slot_파운데이션
{
	public Slot_웨이스트( Scene_게임 ascene )
	{
		super( ascene );
	}
}
