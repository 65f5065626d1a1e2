// Stand-in for the IGAWorks analytics SDK: sends nothing, keeps the user id and whether a session is open.
package com.igaworks;

import android.app.Activity;

public class IgawCommon
{
	public static String	m_sUserId;
	public static boolean	m_bSession;

	public static void startApplication(Activity activity)
	{
	}

	public static void setUserId(String id)
	{
		m_sUserId = id;
	}

	public static void startSession(Activity activity)
	{
		m_bSession = true;
	}

	public static void endSession()
	{
		m_bSession = false;
	}
}
