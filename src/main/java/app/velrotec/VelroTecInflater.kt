/*
 * Inflates the velro_tec layout and wraps its views in a VelroTecBinding, failing fast when any
 * required child is absent. Each of the five child views is looked up by ID and cast to its
 * expected type, and a missing one throws NullPointerException naming the resource. The shared
 * INSTANCE lets callers pass a single inflater function instead of creating new ones.
 */
package app.velrotec

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import app.binding3.VelroTecBinding as ActivityVelroTecBinding

class VelroTecInflater : Function1<LayoutInflater, ActivityVelroTecBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityVelroTecBinding {
        // With no parent and attachToRoot false, the root is not attached anywhere here and no
        // parent layout params are applied.
        val rootView = inflater.inflate(R.layout.velro_tec, null as ViewGroup?, false)
        // A view that exists but has another type throws ClassCastException at the cast rather
        // than reaching the null check.
        val speedStart = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.speedStart) as EditText?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.speedStart)}")
        val speedEnd = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.speedEnd) as EditText?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.speedEnd)}")
        val startView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.startView) as LeftRightTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.startView)}")
        val endView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.endView) as LeftRightTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.endView)}")
        val teamSelectCb = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.teamSelectCb) as LeftRightTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.teamSelectCb)}")
        // The root is cast to LinearLayout, so a layout whose root is another type throws
        // ClassCastException.
        return ActivityVelroTecBinding(
            rootView as android.widget.LinearLayout,
            speedStart,
            speedEnd,
            startView,
            endView,
            teamSelectCb
        )
    }

    companion object {
        val INSTANCE = VelroTecInflater()
    }
}
