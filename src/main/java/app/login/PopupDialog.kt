package app.login

import android.content.Context
import android.widget.PopupWindow

/**
 * The platform screen's second popup: a found platform (code, name, address) that the platform
 * popup takes when it is picked (ClickHandler kind 14).
 */
class PopupDialog(context: Context) : PopupWindow(context) {
    var selectedCode = ""
    var selectedName = ""
    var selectedAddress = ""
}
