/*
 * Inflates the care info screen layout and builds an ActivityCareInfoBinding from it, looking up
 * each required child by id in a fixed order. Each lookup sits inside the previous one's success
 * block. Before each lookup, the shared local id is set to the id about to be searched. So when
 * any lookup returns null, control falls out of all the nested blocks with id still naming that
 * first missing view. Only when every lookup succeeds does the method return the binding;
 * otherwise it reports the missing view by resource name and throws.
 */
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

/**
 * Being a plain function from LayoutInflater to binding, this singleton holds no state, so one
 * instance serves every call and can be passed wherever that function type is expected.
 */
object CareInfoBindingInflater : (LayoutInflater) -> ActivityCareInfoBinding {

    /**
     * Either returns a binding whose every field is non-null or throws; it never returns a partial
     * binding. The view hierarchy is created fresh on each call, so two calls yield two
     * independent bindings.
     */
    override fun invoke(inflater: LayoutInflater): ActivityCareInfoBinding {
        // No parent is given and attachToRoot is false, so the inflated tree stands alone and the
        // caller must add the binding's root to a window or container itself.
        val view = inflater.inflate(R.layout.activity_care_info, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.activity_care_info_circle_progressbar
        // findChildViewById searches the descendants of view for the id and returns null when none
        // has it.
        val circleProgressbar = ViewBindings.findChildViewById<CircleProgressbar>(view, R.id.activity_care_info_circle_progressbar)
        if (circleProgressbar != null) {
            id = R.id.activity_care_info_image_view
            // Both image views are only checked for presence; they are not kept in locals or
            // passed to the binding, yet a missing one still aborts with its id reported.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.activity_care_info_image_view) != null) {
                id = R.id.activity_care_info_image_view2
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.activity_care_info_image_view2) != null) {
                    id = R.id.ivVehicle
                    val ivVehicle = ViewBindings.findChildViewById<ImageView>(view, R.id.ivVehicle)
                    if (ivVehicle != null) {
                        id = R.id.layoutStop
                        val layoutStop = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutStop)
                        if (layoutStop != null) {
                            id = R.id.rlContent
                            val rlContent = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlContent)
                            if (rlContent != null) {
                                id = R.id.pbDistance
                                val pbDistance = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbDistance)
                                if (pbDistance != null) {
                                    id = R.id.pbTime
                                    val pbTime = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbTime)
                                    if (pbTime != null) {
                                        // The root is cast here, only after both progress bars are
                                        // found; if the layout's root is not a RelativeLayout this
                                        // cast throws ClassCastException instead of the
                                        // missing-view error below.
                                        val root = view as RelativeLayout
                                        id = R.id.tvAccTime
                                        val tvAccTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvAccTime)
                                        if (tvAccTime != null) {
                                            id = R.id.tvCarPlate
                                            val tvCarPlate = ViewBindings.findChildViewById<TextView>(view, R.id.tvCarPlate)
                                            if (tvCarPlate != null) {
                                                id = R.id.tvState
                                                val tvState = ViewBindings.findChildViewById<TextView>(view, R.id.tvState)
                                                if (tvState != null) {
                                                    id = R.id.tvDuration
                                                    val tvDuration = ViewBindings.findChildViewById<TextView>(view, R.id.tvDuration)
                                                    if (tvDuration != null) {
                                                        id = R.id.tvTotalMileage
                                                        val tvTotalMileage = ViewBindings.findChildViewById<TextView>(view, R.id.tvTotalMileage)
                                                        if (tvTotalMileage != null) {
                                                            id = R.id.tvOfflineDuration
                                                            val tvOfflineDuration = ViewBindings.findChildViewById<TextView>(view, R.id.tvOfflineDuration)
                                                            if (tvOfflineDuration != null) {
                                                                id = R.id.tvMileage
                                                                val tvMileage = ViewBindings.findChildViewById<TextView>(view, R.id.tvMileage)
                                                                if (tvMileage != null) {
                                                                    id = R.id.tvInfo
                                                                    val tvInfo = ViewBindings.findChildViewById<TextView>(view, R.id.tvInfo)
                                                                    if (tvInfo != null) {
                                                                        id = R.id.tvTodayRun
                                                                        val tvTodayRun = ViewBindings.findChildViewById<TextView>(view, R.id.tvTodayRun)
                                                                        if (tvTodayRun != null) {
                                                                            id = R.id.tvRunning
                                                                            val tvRunning = ViewBindings.findChildViewById<TextView>(view, R.id.tvRunning)
                                                                            if (tvRunning != null) {
                                                                                id = R.id.tvStopTime
                                                                                val tvStopTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvStopTime)
                                                                                if (tvStopTime != null) {
                                                                                    id = R.id.tvNote
                                                                                    val tvNote = ViewBindings.findChildViewById<TextView>(view, R.id.tvNote)
                                                                                    if (tvNote != null) {
                                                                                        id = R.id.activity_care_info_text_view
                                                                                        // The view found under activity_care_info_text_view
                                                                                        // is handed to the binding as tvTeamName, last in
                                                                                        // the argument list.
                                                                                        val tvTeamName = ViewBindings.findChildViewById<TextView>(view, R.id.activity_care_info_text_view)
                                                                                        if (tvTeamName != null) {
                                                                                            // The arguments are positional, so their order must
                                                                                            // match the binding constructor's parameter order;
                                                                                            // swapping two views of the same type, such as
                                                                                            // tvState and tvDuration, would still compile but
                                                                                            // bind the wrong widgets.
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
        // Reached only when some lookup failed, with id left at that lookup's value; for example,
        // if ivVehicle is absent, the three checks before it passed and id equals R.id.ivVehicle.
        // getResourceName turns the integer into the fully qualified package:type/entry name.
        val resourceName = view.resources.getResourceName(id)
        // The exception carries the name rather than the raw integer, so the log points straight
        // at the missing entry in the layout.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
