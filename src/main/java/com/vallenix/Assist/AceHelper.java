/*
 * Static fields shared across the framework: Popup, Effect, Scene_Base and Popup_Base reach the
 * managers through them, and Sound plays only while m_bSound or m_bBGM is set. Nothing is
 * initialised here except m_iGameSpeed (1), so the managers stay null until start-up fills them.
 */
package com.vallenix.Assist;

import com.vallenix.Interface.SceneManager_Interface;
import com.vallenix.Manager.ActionManager;
import com.vallenix.Manager.EffectManager;
import com.vallenix.Manager.PopupManager;

/**
 * App-wide settings and managers, filled by AppStartActivity and G.
 */
public class AceHelper
{
	public static float						SCREEN_WIDTH, SCREEN_HEIGHT;
	public static boolean					ALARM_ENABLE;

	public static SceneManager_Interface	m_SceneManager;
	public static PopupManager				m_PopupManager;
	public static ActionManager				m_ActionManager;
	public static EffectManager				m_EffectManager;

	public static int						m_iPopupSoundResID, m_iButtonSoundResID;
	public static int						m_iGameSpeed = 1;

	public static boolean					m_bLoadSaveFile;
	public static String					m_sUID;
	public static int						m_iSaveVer;
	public static boolean					m_bMessageAlarm, m_bSound, m_bBGM, m_bVibrate, m_bReview;
}
