/*
 * Inflates the simple monitor list layout without a parent and builds its binding, checking that
 * five required child views exist. The lookups run in a fixed order and stop at the first absent
 * view, whose resource name goes into the thrown exception. The object itself is the inflating
 * function, so it can be passed wherever a (LayoutInflater) -> binding is expected.
 */
package app.monitor.simple

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityMonitorListSimpleBinding

object MonitorBindingInflater : (LayoutInflater) -> ActivityMonitorListSimpleBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityMonitorListSimpleBinding {
        // A null root with attachToParent false returns the layout's own root view, unattached, so
        // the caller decides where it goes.
        val inflate = layoutInflater.inflate(
            R.layout.activity_monitor_list_simple,
            null,
            false
        )
        // Id of the first required view that is missing, for the error message
        var missingId = R.id.ed_search
        val editText = ViewBindings.findChildViewById(R.id.ed_search, inflate) as EditText?
        if (editText != null) {
            // Each id is recorded before its lookup, so on failure missingId holds the first view
            // not found. Example: if ed_search and iv_back exist but ly_drawer does not, the
            // message names ly_drawer, and the later views are never searched.
            missingId = R.id.iv_back
            val imageView = ViewBindings.findChildViewById(R.id.iv_back, inflate) as ImageView?
            if (imageView != null) {
                missingId = R.id.ly_drawer
                val drawerLayout = ViewBindings.findChildViewById(R.id.ly_drawer, inflate) as DrawerLayout?
                if (drawerLayout != null) {
                    missingId = R.id.multi_layout
                    val recyclerView = ViewBindings.findChildViewById(R.id.multi_layout, inflate) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.tv_title
                        val textView = ViewBindings.findChildViewById(R.id.tv_title, inflate) as TextView?
                        if (textView != null) {
                            // The root is cast to LinearLayout, so a layout with another root type
                            // throws ClassCastException here instead of the missing-view error.
                            return ActivityMonitorListSimpleBinding(
                                inflate as LinearLayout,
                                editText, imageView, drawerLayout, recyclerView, textView
                            )
                        }
                    }
                }
            }
        }
        val resourceName: String = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
