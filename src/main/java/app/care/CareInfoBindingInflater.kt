package app.care

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CircleProgressbar
import app.binding3.ActivityCareInfoBinding

object CareInfoBindingInflater : (LayoutInflater) -> ActivityCareInfoBinding {

    override fun invoke(inflater: LayoutInflater): ActivityCareInfoBinding {
        val view = inflater.inflate(R.layout.activity_care_info, null, false)
        // id of the view being looked up, reported if it is missing
        var id = 2131361957
        val circleProgressbar = ViewBindings.findChildViewById<CircleProgressbar>(view, 2131361957)
        if (circleProgressbar != null) {
            id = 2131362356
            if (ViewBindings.findChildViewById<ImageView>(view, 2131362356) != null) {
                id = 2131362357
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362357) != null) {
                    id = 2131362410
                    val ivVehicle = ViewBindings.findChildViewById<ImageView>(view, 2131362410)
                    if (ivVehicle != null) {
                        id = 2131362695
                        val layoutStop = ViewBindings.findChildViewById<LinearLayout>(view, 2131362695)
                        if (layoutStop != null) {
                            id = 2131362706
                            val rlContent = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362706)
                            if (rlContent != null) {
                                id = 2131363302
                                val pbDistance = ViewBindings.findChildViewById<ProgressBar>(view, 2131363302)
                                if (pbDistance != null) {
                                    id = 2131363303
                                    val pbTime = ViewBindings.findChildViewById<ProgressBar>(view, 2131363303)
                                    if (pbTime != null) {
                                        val root = view as RelativeLayout
                                        id = 2131363766
                                        val tvAccTime = ViewBindings.findChildViewById<TextView>(view, 2131363766)
                                        if (tvAccTime != null) {
                                            id = 2131363806
                                            val tvCarPlate = ViewBindings.findChildViewById<TextView>(view, 2131363806)
                                            if (tvCarPlate != null) {
                                                id = 2131363811
                                                val tvState = ViewBindings.findChildViewById<TextView>(view, 2131363811)
                                                if (tvState != null) {
                                                    id = 2131363813
                                                    val tvDuration = ViewBindings.findChildViewById<TextView>(view, 2131363813)
                                                    if (tvDuration != null) {
                                                        id = 2131363951
                                                        val tvTotalMileage = ViewBindings.findChildViewById<TextView>(view, 2131363951)
                                                        if (tvTotalMileage != null) {
                                                            id = 2131363988
                                                            val tvOfflineDuration = ViewBindings.findChildViewById<TextView>(view, 2131363988)
                                                            if (tvOfflineDuration != null) {
                                                                id = 2131364052
                                                                val tvMileage = ViewBindings.findChildViewById<TextView>(view, 2131364052)
                                                                if (tvMileage != null) {
                                                                    id = 2131364053
                                                                    val tvInfo = ViewBindings.findChildViewById<TextView>(view, 2131364053)
                                                                    if (tvInfo != null) {
                                                                        id = 2131364055
                                                                        val tvTodayRun = ViewBindings.findChildViewById<TextView>(view, 2131364055)
                                                                        if (tvTodayRun != null) {
                                                                            id = 2131364101
                                                                            val tvRunning = ViewBindings.findChildViewById<TextView>(view, 2131364101)
                                                                            if (tvRunning != null) {
                                                                                id = 2131364102
                                                                                val tvStopTime = ViewBindings.findChildViewById<TextView>(view, 2131364102)
                                                                                if (tvStopTime != null) {
                                                                                    id = 2131364103
                                                                                    val tvNote = ViewBindings.findChildViewById<TextView>(view, 2131364103)
                                                                                    if (tvNote != null) {
                                                                                        id = 2131364122
                                                                                        val tvTeamName = ViewBindings.findChildViewById<TextView>(view, 2131364122)
                                                                                        if (tvTeamName != null) {
                                                                                            return ActivityCareInfoBinding(
                                                                                                root,
                                                                                                circleProgressbar,
                                                                                                ivVehicle,
                                                                                                layoutStop,
                                                                                                rlContent,
                                                                                                pbDistance,
                                                                                                pbTime,
                                                                                                tvAccTime,
                                                                                                tvCarPlate,
                                                                                                tvState,
                                                                                                tvDuration,
                                                                                                tvTotalMileage,
                                                                                                tvOfflineDuration,
                                                                                                tvMileage,
                                                                                                tvInfo,
                                                                                                tvTodayRun,
                                                                                                tvRunning,
                                                                                                tvStopTime,
                                                                                                tvNote,
                                                                                                tvTeamName
                                                                                            )
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
