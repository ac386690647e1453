/*
 * Inflates the alarm_search layout and builds its binding object, first checking that each
 * required child view exists. The view is inflated unattached and is added to parent only when
 * attachToParent is true, and that case needs a non-null parent. A missing view throws
 * NullPointerException with the resource name of the missing id.
 */
package alarm.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qc31.gd_gps.R
import databinding.FragmentAlarmSearchInfoBinding

object AlarmSearchInflater {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAlarmSearchInfoBinding {
        // Passing parent while not attaching lets the inflater build layout params for the root
        // from the parent.
        val root = inflater.inflate(R.layout.alarm_search, parent, false)
        // parent!! throws here if attachToParent is true and parent is null.
        if (attachToParent) parent!!.addView(root)
        val bar = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.headerLayout) as FrameLayout?
        if (bar == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.headerLayout)))
        }
        val list = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.list) as RecyclerView?
        if (list == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.list)))
        }
        val left = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.left) as TextView?
        if (left == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.left)))
        }
        val title = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.hintText) as TextView?
        if (title == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.hintText)))
        }
        // The root is cast to LinearLayout, so the layout's root view must be one; the header,
        // list and left views fill the binding in that order.
        return FragmentAlarmSearchInfoBinding(root as LinearLayout, bar, list, left)
    }
}
