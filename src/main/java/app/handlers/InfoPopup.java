/*
 * An empty PopupWindow subtype that gives this popup its own type.
 */
package app.handlers;

import android.widget.PopupWindow;

public final class InfoPopup extends PopupWindow {
}
