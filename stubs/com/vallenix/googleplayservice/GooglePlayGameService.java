// Stand-in for Google Play games sign-in and leaderboards: one local player, best scores kept in memory, boards only logged.
package com.vallenix.googleplayservice;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class GooglePlayGameService
{
	static BaseGameActivity				m_Activity;
	public static boolean				m_bLogin;
	// Best score per leaderboard id.
	public static Map<String, Long>		m_Scores		= new HashMap<String, Long>();
	// Id of the last board shown; "all" for the list of every board.
	public static String				m_sShownBoard;

	public static void onCreate(Activity activity, int clients)
	{
		m_Activity = (BaseGameActivity) activity;
		m_bLogin = false;
	}

	public static void Login()
	{
		m_bLogin = true;
		m_Activity.onSignInSucceeded();
	}

	public static boolean isLogin()
	{
		return m_bLogin;
	}

	public static void ShowLeaderBoard()
	{
		m_sShownBoard = "all";
		Log.i("GooglePlayGameService", "leaderboards " + m_Scores);
	}

	public static void ShowLeaderBoard(String id)
	{
		m_sShownBoard = id;
		Log.i("GooglePlayGameService", "leaderboard " + id + " " + m_Scores.get(id));
	}

	public static void RegisterLeaderBoardScore(String id, long score)
	{
		m_Scores.merge(id, score, Math::max);
	}
}
