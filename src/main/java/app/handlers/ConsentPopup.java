package app.handlers;

import android.widget.PopupWindow;

/**
 * Empty subclass; ConsentClickListener dismisses it in either mode.
 */
public final class ConsentPopup extends PopupWindow {
}
