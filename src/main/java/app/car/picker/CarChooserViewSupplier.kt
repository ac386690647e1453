/*
 * Supplies ChooseCarFragment with one of two things, chosen by type. Type 0 gives a team header
 * view with the team icon loaded into it. Any other type gives the choose_car_title string, so the
 * caller receives Any.
 */
package app.car.picker

import android.view.View
import android.widget.ImageView
import app.di.ViewUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarFragment

class CarChooserViewSupplier(val fragment: ChooseCarFragment, val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // The recycler root is passed only for layout params; false leaves attaching the
                // view to the caller.
                fragment.layoutInflater.inflate(
                    R.layout.team_layout,
                    fragment.binding.includeRecycler.root,
                    false
                ).apply {
                    ViewUtils.loadResourceImage(
                        findViewById<View>(R.id.team_icon) as ImageView,
                        fragment.requireContext(),
                        R.drawable.auth_ic_team
                    )
                }
            }
            else -> fragment.getString(R.string.choose_car_title)
        }
    }
}
