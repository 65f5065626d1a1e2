/*
 * Called by Popup_Base.onClose after removal, with BUTTON_YES or BUTTON_NO.
 */
package com.vallenix.Framework;

public interface PopupListener
{
	void onComplete( Popup_Base apopup, int abuttoncode );
}
