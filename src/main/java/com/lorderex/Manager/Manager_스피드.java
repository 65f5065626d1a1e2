/*
 * Scales a value by AceHelper.m_iGameSpeed: 1 keeps it, 2 multiplies by 0.8, 3 by 0.6 and any
 * other value by 0.4. For example, 1.0 at speed 3 gives 0.6.
 */
package com.lorderex.Manager;

import com.vallenix.Assist.AceHelper;

public final class Manager_스피드
{
	public final static float SPEED_2			= 0.8f;
	public final static float SPEED_3			= 0.6f;
	public final static float SPEED_4			= 0.4f;

	public static float GetSpeed( float aspeed )
	{
		float speed = aspeed;
		if( AceHelper.m_iGameSpeed == 1 ) speed = aspeed;
		else
		if( AceHelper.m_iGameSpeed == 2 ) speed = aspeed * SPEED_2;
		else
		if( AceHelper.m_iGameSpeed == 3 ) speed = aspeed * SPEED_3;
		else
					     			 	  speed = aspeed * SPEED_4;
		
		return speed;
	}
}
