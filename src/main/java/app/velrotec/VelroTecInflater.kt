package app.velrotec

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.ActivityVelroTecBinding

/**
 * Builds the binding by hand. Each required child is looked up by id, and a missing one throws
 * NullPointerException naming the resource.
 */
class VelroTecInflater : Function1<LayoutInflater, ActivityVelroTecBinding> {
    override fun invoke(p1: LayoutInflater): ActivityVelroTecBinding {
        // Inflated without a parent and not attached, so the caller decides where the root goes.
        val rootView = p1.inflate(2131558549, null as ViewGroup?, false)
        val speedStart = N5.j_2.j(R.id.speedStart, rootView) as EditText?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.speedStart)}")
        val speedEnd = N5.j_2.j(R.id.speedEnd, rootView) as EditText?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.speedEnd)}")
        val startView = N5.j_2.j(R.id.startView, rootView) as LeftRightTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.startView)}")
        val endView = N5.j_2.j(R.id.endView, rootView) as LeftRightTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.endView)}")
        val teamSelectCb = N5.j_2.j(R.id.teamSelectCb, rootView) as LeftRightTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.teamSelectCb)}")
        // The root must be a LinearLayout, or this cast throws ClassCastException.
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
        /**
         * One shared instance is enough because the inflater holds no state.
         */
        val INSTANCE = VelroTecInflater()
    }
}
