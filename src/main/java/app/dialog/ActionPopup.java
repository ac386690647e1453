/*
 * Popup window whose only state is a public screen binding assigned from outside.
 */
package app.dialog;

import android.widget.PopupWindow;

import app.binding.ScreenBinding;

public final class ActionPopup extends PopupWindow {

    public ScreenBinding menuItems;

}
