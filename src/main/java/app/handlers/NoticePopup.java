/*
 * An empty PopupWindow subtype; AgreementClickListener shows one, and ConfirmClickListener
 * dismisses one.
 */
package app.handlers;

import android.widget.PopupWindow;

public final class NoticePopup extends PopupWindow {
}
