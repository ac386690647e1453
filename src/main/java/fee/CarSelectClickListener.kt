/*
 * Handles taps on the car-fee page. Flag 0 opens a car picker screen through the fragment's
 * photoPickerLauncher, and any other flag shows the fee type popup filled from the fragment's
 * carViewModel.
 */
package fee

import android.content.Intent
import android.view.View
import app.util2.AppFlags
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity

class CarSelectClickListener(val owner: CarFeeFragment, val flag: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.flag) {
            0 -> {
                // In team mode the picker is TeamsCarsActivity, otherwise ChooseCarActivity. Both
                // go through the same launcher, so one result callback receives either screen's
                // answer.
                if (AppFlags.isTeamMode) {
                    owner.photoPickerLauncher.launch(Intent(owner.requireContext(), TeamsCarsActivity::class.java))
                } else {
                    owner.photoPickerLauncher.launch(Intent(owner.requireContext(), ChooseCarActivity::class.java))
                }
            }

            else -> {
                // The popup is anchored to the activity's decor view and preselects
                // carViewModel.selectedIndex among carViewModel.options.
                owner.feeTypePopup.showWithTitleRes(owner.requireActivity().window.decorView, R.string.choose_fee_type, owner.carViewModel.options, owner.carViewModel.selectedIndex)
            }
        }
    }
}
