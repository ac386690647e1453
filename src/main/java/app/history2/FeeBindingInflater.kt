/*
 * Inflates the fee report layout and wraps its root LinearLayout and the frameContent child in a
 * FrameContentBinding. It fails at once with the child's resource name when that child is missing.
 */
package app.history2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.binding3.FrameContentBinding
import com.qc31.gd_gps.R

class FeeBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FrameContentBinding> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attached: Boolean): FrameContentBinding {
        // Inflated detached as in the other inflaters; with attached true, a null container makes
        // the !! throw.
        val inflated = inflater.inflate(R.layout.fragment_report_fee, container, false)
        if (attached) {
            container!!.addView(inflated)
        }
        val frameContent = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(inflated, R.id.frameContent) as FrameLayout?
        if (frameContent == null) {
            val resourceName = inflated.resources.getResourceName(R.id.frameContent)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
        return FrameContentBinding(inflated as LinearLayout, frameContent)
    }

    companion object {
        val FACTORY: Function3<LayoutInflater, ViewGroup?, Boolean, FrameContentBinding> = FeeBindingInflater()
    }
}
