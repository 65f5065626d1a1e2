// Stand-in for the Google Play games sign-in activity base: a plain Activity with a helper that keeps its settings.
package com.vallenix.googleplayservice;

import android.app.Activity;

public abstract class BaseGameActivity extends Activity
{
	public static class GameHelper
	{
		public boolean	m_bConnectOnStart;

		public void setConnectOnStart(boolean connect)
		{
			m_bConnectOnStart = connect;
		}
	}

	GameHelper	m_GameHelper	= new GameHelper();

	public GameHelper getGameHelper()
	{
		return m_GameHelper;
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
