// Stand-in for the Google +1 button: draws nothing, keeps whether the icon is shown.
package com.vallenix.googleplayservice;

import android.app.Activity;

public class GooglePlusOneService
{
	public static boolean	m_bIconShown;

	public static void onCreate(Activity activity, String url, float... sizes)
	{
	}

	public static void NewIcon(int x, int y, boolean show)
	{
		m_bIconShown = show;
	}

	public static void HideIcon()
	{
		m_bIconShown = false;
	}

	public static void onResume()
	{
	}

	public static void onDestroy()
	{
		m_bIconShown = false;
	}
}
