package app.handlers;

import android.widget.PopupWindow;

/**
 * Empty subclass; ConsentClickListener shows it and DismissClickListener dismisses it.
 */
public final class SecondaryPopup extends PopupWindow {
}
