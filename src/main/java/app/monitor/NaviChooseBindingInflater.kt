/*
 * Inflates the navigation choice popup and wraps it in a PopupNaviChooseBinding. Four TextViews
 * and one plain view are looked up in a fixed order, each only after the previous one was found.
 * The first missing view stops the search and raises a NullPointerException naming its resource.
 */
package app.monitor

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.di.ViewUtils
import app.binding3.PopupNaviChooseBinding
import com.qc31.gd_gps.R

object NaviChooseBindingInflater : Function1<LayoutInflater, PopupNaviChooseBinding> {
    override fun invoke(inflater: LayoutInflater): PopupNaviChooseBinding {
        // Inflated with no parent and not attached, so the caller must add the root to a window or
        // container.
        val view = inflater.inflate(R.layout.navi_choose, null, false)
        // Remembers the view id currently looked up, for the error message
        var id = R.id.navi_choose_text_view
        // id is updated before each lookup, so after any failure it holds the first view that was
        // missing.
        val view1 = ViewUtils.findViewIn(R.id.navi_choose_text_view, view) as TextView?
        if (view1 != null) {
            id = R.id.navi_choose_text_view2
            val view2 = ViewUtils.findViewIn(R.id.navi_choose_text_view2, view) as TextView?
            if (view2 != null) {
                id = R.id.navi_choose_text_view3
                val view3 = ViewUtils.findViewIn(R.id.navi_choose_text_view3, view) as TextView?
                if (view3 != null) {
                    id = R.id.navi_choose_text_view4
                    val view4 = ViewUtils.findViewIn(R.id.navi_choose_text_view4, view) as TextView?
                    if (view4 != null) {
                        id = R.id.navi_choose_view
                        val view5 = ViewUtils.findViewIn(R.id.navi_choose_view, view)
                        if (view5 != null) {
                            // The root is cast to FrameLayout, which throws ClassCastException if
                            // the layout's root is another view type.
                            return PopupNaviChooseBinding(view as FrameLayout, view1, view2, view3, view4, view5)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
