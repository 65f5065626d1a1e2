/*
 * Keeps the main activity statically and serves it as the app context; DeviceInfoSet copies its
 * display's pixel size into LCD_WIDTH and LCD_HEIGHT. Both need SetMainActivity first, and after
 * Destroy the context is null.
 */
package com.vallenix.Manager;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class AppManager
{
	public static int			LCD_WIDTH, LCD_HEIGHT;

	private static Activity		m_MainActivity;

	public static void SetMainActivity( Activity aactivity )
	{
		m_MainActivity = aactivity;
	}

	public static Context GetMainContext()
	{
		return m_MainActivity;
	}

	/**
	 * The display size in pixels.
	 */
	public static void DeviceInfoSet()
	{
		DisplayMetrics metrics = m_MainActivity.getResources().getDisplayMetrics();
		LCD_WIDTH = metrics.widthPixels;
		LCD_HEIGHT = metrics.heightPixels;
	}

	public static void Destroy()
	{
		m_MainActivity = null;
	}
}
