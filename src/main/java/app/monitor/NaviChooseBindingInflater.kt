package app.monitor

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.di.ViewUtils
import app.binding3.PopupNaviChooseBinding

/**
 * Inflates the navigation-choice popup and binds its five views. Every one of them is required.
 */
object NaviChooseBindingInflater : Function1<LayoutInflater, PopupNaviChooseBinding> {
    override fun invoke(inflater: LayoutInflater): PopupNaviChooseBinding {
        // Inflated without a root and without attaching, so the view comes back detached for the
        // caller to place.
        val view = inflater.inflate(2131559051, null, false)
        // Remembers the view id currently looked up, for the error message
        var id = 2131364304
        val view1 = ViewUtils.findViewIn(2131364304, view) as TextView?
        if (view1 != null) {
            id = 2131364305
            val view2 = ViewUtils.findViewIn(2131364305, view) as TextView?
            if (view2 != null) {
                id = 2131364309
                val view3 = ViewUtils.findViewIn(2131364309, view) as TextView?
                if (view3 != null) {
                    id = 2131364310
                    val view4 = ViewUtils.findViewIn(2131364310, view) as TextView?
                    if (view4 != null) {
                        id = 2131364376
                        val view5 = ViewUtils.findViewIn(2131364376, view)
                        if (view5 != null) {
                            return PopupNaviChooseBinding(view as FrameLayout, view1, view2, view3, view4, view5)
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up, so the message names the first view that was
        // missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
