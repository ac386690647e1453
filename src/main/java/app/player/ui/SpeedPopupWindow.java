/*
 * PopupWindow subclass with no members of its own; RadioSelectionListener casts to it before
 * dismissing.
 */
package app.player.ui;

import android.widget.PopupWindow;

public final class SpeedPopupWindow extends PopupWindow {
}
