/*
 * An empty PopupWindow subtype that gives the agreement popup its own type.
 */
package app.handlers;

import android.widget.PopupWindow;

public final class AgreementPopup extends PopupWindow {
}
