package alarm.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentAlarmSearchInfoBinding

object AlarmSearchInflater {
    /**
     * Inflates without attaching and adds the root itself when asked, so parent must be non-null
     * whenever attachToParent is true.
     */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAlarmSearchInfoBinding {
        val root = inflater.inflate(2131558664, parent, false)
        if (attachToParent) parent!!.addView(root)
        // Each required child is checked. A missing one fails at once with its resource name,
        // rather than producing a binding that holds a null view.
        val bar = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363534) as FrameLayout?
        if (bar == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363534)))
        }
        val list = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363551) as RecyclerView?
        if (list == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363551)))
        }
        val left = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131363767) as TextView?
        if (left == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363767)))
        }
        val title = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, 2131364136) as TextView?
        if (title == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364136)))
        }
        // The root must be a LinearLayout, or this cast throws.
        return FragmentAlarmSearchInfoBinding(root as LinearLayout, bar, list, left)
    }
}
