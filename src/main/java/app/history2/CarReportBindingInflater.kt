/*
 * Inflates the car report layout and turns it into a TabBinding, checking that both the content
 * frame and the tab strip are present. The class is a plain three-argument function, and the
 * shared FACTORY instance is what the base fragment receives.
 */
package app.history2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.binding3.TabBinding
import com.google.android.material.tabs.TabLayout
import com.qc31.gd_gps.R

class CarReportBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, TabBinding> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attached: Boolean): TabBinding {
        // The view is always inflated detached. When attached is true it is added by hand, which
        // needs a non-null container or the !! throws.
        val inflated = inflater.inflate(R.layout.fragment_car_report, container, false)
        if (attached) {
            container!!.addView(inflated)
        }
        // 记录第一个缺失的子视图 ID
        var missingId = R.id.fragmentContent
        // missingId moves from fragmentContent to tabs only after the frame is found, so the
        // exception names the first view that is absent. The frame is only checked here and is not
        // kept in the binding.
        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(inflated, R.id.fragmentContent) as FrameLayout? != null) {
            missingId = R.id.tabs
            val tabs = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(inflated, R.id.tabs) as TabLayout?
            if (tabs != null) {
                // The cast assumes the layout root is a RelativeLayout; any other root type throws
                // ClassCastException.
                return TabBinding(inflated as RelativeLayout, tabs)
            }
        }
        val resourceName = inflated.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        val FACTORY: Function3<LayoutInflater, ViewGroup?, Boolean, TabBinding> = CarReportBindingInflater()
    }
}
