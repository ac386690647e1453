/*
 * Inflates the scan-car layout and binds its nine required child views into an
 * ActivityScanCarBinding. Each view is looked up by ID under the inflated root, one after another,
 * and the first one that is missing stops the whole build with a NullPointerException. Only when
 * every lookup succeeds are the views handed to the binding's constructor, together with the root.
 */
package app.binding2

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.ActivityScanCarBinding
import app.util.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView

/**
 * View绑定类生成器
 */
object ScanCarBindingInflater : Function1<LayoutInflater, ActivityScanCarBinding> {

    /**
     * Called with the screen's LayoutInflater. It returns a new binding on each call, because
     * every call inflates a fresh view tree.
     */
    override fun invoke(inflater: LayoutInflater): ActivityScanCarBinding {
        // The null parent and false flag leave the root detached, so the caller decides where it
        // is attached.
        val root = inflater.inflate(R.layout.activity_scan_car, null, false)
        // viewId is reused for every lookup, so it always holds the ID that was just searched.
        // This lets each error message name exactly the view that failed.
        var viewId = R.id.car_name_scan
        val itemCarName = ViewBindings.findChildViewById(viewId, root) as LeftRightTextView?
        if (itemCarName == null) {
            // getResourceName turns the numeric ID into its full resource name, which gives the
            // message the missing ID's name rather than a bare integer.
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        viewId = R.id.car_state_scan
        val itemCarState = ViewBindings.findChildViewById(viewId, root) as LeftRightTextView?
        if (itemCarState == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        viewId = R.id.car_start_scan
        val itemCarStart = ViewBindings.findChildViewById(viewId, root) as LeftRightTextView?
        if (itemCarStart == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        viewId = R.id.car_end_scan
        val itemCarEnd = ViewBindings.findChildViewById(viewId, root) as LeftRightTextView?
        if (itemCarEnd == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        viewId = R.id.car_login_scan
        val itemCarLogin = ViewBindings.findChildViewById(viewId, root) as LeftRightTextView?
        if (itemCarLogin == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        viewId = R.id.car_out_router_scan
        val itemCarOutRouter = ViewBindings.findChildViewById(viewId, root) as LeftRightTextView?
        if (itemCarOutRouter == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        viewId = R.id.car_locGap_scan
        val itemCarLocGap = ViewBindings.findChildViewById(viewId, root) as LeftRightTextView?
        if (itemCarLocGap == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        // car_locate_scan is the last LeftRightTextView. The hint below it is a plain TextView, so
        // a layout that changes either type fails at the cast.
        viewId = R.id.car_locate_scan
        val itemCarLocate = ViewBindings.findChildViewById(viewId, root) as LeftRightTextView?
        if (itemCarLocate == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        viewId = R.id.tv_hint1_scan
        val tvHint1 = ViewBindings.findChildViewById(viewId, root) as TextView?
        if (tvHint1 == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
        }

        // The cast throws ClassCastException if the layout's root is not a LinearLayout. The
        // arguments are positional, so their order has to match the binding constructor.
        return ActivityScanCarBinding(
            root as LinearLayout,
            itemCarName!!,
            itemCarState!!,
            itemCarStart!!,
            itemCarEnd!!,
            itemCarLogin!!,
            itemCarOutRouter!!,
            itemCarLocGap!!,
            itemCarLocate!!,
            tvHint1!!,
        )
    }

}
