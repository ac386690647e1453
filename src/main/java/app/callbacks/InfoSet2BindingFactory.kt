/*
 * Creates an InfoSet2Binding by inflating the info-settings layout and finding its content layout,
 * three RecyclerViews and three title TextViews by id. The lookups are nested, so the first absent
 * id throws a NullPointerException that names that resource, and a binding is returned only once
 * all seven children are found. The root must be a LinearLayout, and the companion holds one
 * shared instance with no state.
 */
package app.callbacks

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.InfoSet2Binding
import com.qc31.gd_gps.R

/** 信息设置界面绑定创建工厂 */
class InfoSet2BindingFactory : (LayoutInflater) -> InfoSet2Binding {
    override fun invoke(layoutInflater: LayoutInflater):InfoSet2Binding {
        // No parent is given and nothing is attached, so the root view comes back free for the
        // caller to place.
        val rootView = layoutInflater.inflate(R.layout.activity_info_set2_a, null, false)
        // A nullable cast turns a missing view into null for the checks below, while a view of the
        // wrong class throws ClassCastException rather than NullPointerException.
        val contentLayout = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.contentLayout) as LinearLayout?
        if (contentLayout != null) {
            val funRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.funRecyclerView) as RecyclerView?
            if (funRecyclerView != null) {
                val infoRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.infoRecyclerView) as RecyclerView?
                if (infoRecyclerView != null) {
                    val locationRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.locationRecyclerView) as RecyclerView?
                    if (locationRecyclerView != null) {
                        val title = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.title) as TextView?
                        if (title != null) {
                            val titleFun = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.titleFun) as TextView?
                            if (titleFun != null) {
                                val titleLocation = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.titleLocation) as TextView?
                                if (titleLocation != null) {
                                    // The argument order must match the binding's constructor: the
                                    // root, the content layout, the function, info and location
                                    // lists, then the three titles.
                                    return InfoSet2Binding(rootView as LinearLayout, contentLayout, funRecyclerView, infoRecyclerView, locationRecyclerView, title, titleFun, titleLocation)
                                }
                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.titleLocation)))
                            }
                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.titleFun)))
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.title)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.locationRecyclerView)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.infoRecyclerView)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.funRecyclerView)))
        }
        // This line is reached only when contentLayout itself is missing, which is the outermost
        // check.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.contentLayout)))
    }

    companion object {
        val INFLATER = InfoSet2BindingFactory()
    }
}
