/*
 * Ties IgawCommon session tracking to the activity lifecycle through one shared instance.
 */
package com.vallenix.igaworks;

import android.app.Activity;

import com.igaworks.IgawCommon;

public class IGAWorks
{
	private static IGAWorks		m_instance	= null;

	private Activity			m_Activity	= null;
	
	public static IGAWorks GetInstance()
	{
		if (m_instance == null)
			m_instance = new IGAWorks();
		return m_instance;
	}
	
	public void onCreate(Activity p_Activity, String p_sUserID)
	{
		m_Activity = p_Activity;
		
		IgawCommon.startApplication(m_Activity);
		IgawCommon.setUserId(p_sUserID);
	}
	
	public void onPause()
	{
		IgawCommon.endSession();
    }
	
	public void onResume()
	{
		// Uses the activity stored by onCreate, so onCreate must run first; onPause ends a session
		// and onResume starts a new one.
		IgawCommon.startSession(m_Activity);
	}
	
	public Activity GetActivity()
	{
		return this.m_Activity;
	}
}
