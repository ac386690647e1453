/*
 * Inflates activity_recent_oil2 without a parent and looks up each required child view by id in a
 * fixed order. The first missing view makes the code skip to the end, which throws with that
 * view's resource name. If every view is found, it wraps the views in a RecentOil2Binding instead.
 */
package app.oil

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.RecentOil2Binding
import com.qc31.gd_gps.R

object RecentOilBindingInflater : (LayoutInflater) -> RecentOil2Binding {
    override fun invoke(inflater: LayoutInflater): RecentOil2Binding {
        // The null parent means the root's layout params are not resolved against any container,
        // so the caller must attach rootView itself.
        val rootView = inflater.inflate(R.layout.activity_recent_oil2, null, false)
        val ivBack: ImageView
        val llChooseCar: LinearLayout
        val llSelected: LinearLayout
        val rlMain: RelativeLayout
        val recyclerView: RecyclerView
        val filterEnd: TextView
        val teamNameInput: TextView
        val plateInput: TextView
        val filterHistory: TextView
        val tvTitle: TextView
        val tvCount: TextView
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.fl_car_list
        run {
            // fl_car_list is only checked for presence and is not passed into the binding; if it
            // is absent, the error names fl_car_list.
            if (rootView.findViewById<FrameLayout>(id) == null) {
                return@run
            } else {
                id = R.id.iv_back
                ivBack = rootView.findViewById(id) ?: return@run
            }
            id = R.id.ll_choose_car
            llChooseCar = rootView.findViewById(id) ?: return@run
            id = R.id.ll_selected
            llSelected = rootView.findViewById(id) ?: return@run
            id = R.id.rl_main
            rlMain = rootView.findViewById(id) ?: return@run
            id = R.id.recycler_view
            recyclerView = rootView.findViewById(id) ?: return@run
            id = R.id.filter_end
            filterEnd = rootView.findViewById(id) ?: return@run
            id = R.id.team_name_input
            teamNameInput = rootView.findViewById(id) ?: return@run
            id = R.id.plate_input
            plateInput = rootView.findViewById(id) ?: return@run
            id = R.id.filter_history
            filterHistory = rootView.findViewById(id) ?: return@run
            id = R.id.tv_title
            tvTitle = rootView.findViewById(id) ?: return@run
            id = R.id.tv_count
            tvCount = rootView.findViewById(id) ?: return@run

            // This return leaves invoke, so the throw below is reached only through an early
            // return@run. The cast requires the layout's root to be a LinearLayout, or it throws
            // ClassCastException.
            return RecentOil2Binding(
                rootView as LinearLayout,
                ivBack,
                llChooseCar,
                llSelected,
                rlMain,
                recyclerView,
                filterEnd,
                teamNameInput,
                plateInput,
                filterHistory,
                tvTitle,
                tvCount
            )
        }
        // getResourceName turns the numeric id into its full resource name; for example, a missing
        // tv_count is reported by the name of R.id.tv_count rather than a number.
        rootView.resources.getResourceName(id).let {
            throw NullPointerException("Missing required view with ID: $it")
        }
    }
}
