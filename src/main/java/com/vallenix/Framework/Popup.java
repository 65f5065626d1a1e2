/*
 * Plays the popup sound when effects are on, then has PopupManager show the popup.
 */
package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;

public class Popup
{
	public static final int		BUTTON_YES = 1, BUTTON_NO = 2;

	public static void Show( Popup_Base apopup )
	{
		Sound.PlayEffect( AceHelper.m_iPopupSoundResID );
		AceHelper.m_PopupManager.Show( apopup );
	}
}
