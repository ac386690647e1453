/*
 * Plain PopupWindow subtype; PlayerViewFactory sets its content and click handlers.
 */
package app.realvideo;

import android.widget.PopupWindow;

public final class MorePopupWindow extends PopupWindow {

}
