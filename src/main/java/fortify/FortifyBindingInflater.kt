/*
 * Inflates the fortify screen layout and builds its binding from five required child views. The
 * views are checked in a fixed order: btnFinish, imgCar, imgUnit, txtInterval, seekBar. The first
 * one missing throws a NullPointerException naming its resource ID, so only that first gap is
 * reported. Each found view is cast to its widget type, so a view of another type throws
 * ClassCastException instead.
 */
package fortify

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.qc31.amap.R
import app.binding4.ActivityFortifyBinding
import com.qc31.gd_gps.custom.LeftRightTextView

object FortifyBindingInflater : Function1<LayoutInflater, ActivityFortifyBinding> {

    override fun invoke(inflater: LayoutInflater): ActivityFortifyBinding {
        // Inflating with a null parent and attachToRoot false returns the bare layout root, so the
        // caller must attach it, for example with setContentView.
        val root = inflater.inflate(R.layout.activity_fortify, null, false)
        val btnFinish = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.btnFinish) as TextView?
        if (btnFinish != null) {
            val imgCar = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.imgCar) as ImageView?
            if (imgCar != null) {
                val imgUnit = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.imgUnit) as ImageView?
                if (imgUnit != null) {
                    val txtInterval = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.txtInterval) as LeftRightTextView?
                    if (txtInterval != null) {
                        val seekBar = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.seekBar) as AppCompatSeekBar?
                        if (seekBar != null) {
                            // The layout root must be a LinearLayout, or this cast throws.
                            return ActivityFortifyBinding(root as LinearLayout, btnFinish, imgCar, imgUnit, txtInterval, seekBar)
                        }
                        // The throw inside let has type Nothing, which satisfies the return type
                        // on every failure branch.
                        return root.resources.getResourceName(R.id.seekBar).let { name ->
                            throw NullPointerException("Missing required view with ID: $name")
                        }
                    }
                    return root.resources.getResourceName(R.id.txtInterval).let { name ->
                        throw NullPointerException("Missing required view with ID: $name")
                    }
                }
                return root.resources.getResourceName(R.id.imgUnit).let { name ->
                    throw NullPointerException("Missing required view with ID: $name")
                }
            }
            return root.resources.getResourceName(R.id.imgCar).let { name ->
                throw NullPointerException("Missing required view with ID: $name")
            }
        }
        return root.resources.getResourceName(R.id.btnFinish).let { name ->
            throw NullPointerException("Missing required view with ID: $name")
        }
    }
}
