/*
 * Handles the care mode screen's buttons, with the constructor id choosing the action. Ids 0 and 1
 * step to the previous or next car in carDetails, using retryCount as the cursor. Id 2 toggles the
 * all-cars list and loads cars when it opens, and id 3 closes it. Ids 4 and 5 open the drawer, and
 * any other id starts the team chooser for a result.
 */
package app.care

import android.content.Intent
import android.view.View
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.ui.main.home.home.CareModeActivity
import app.util2.AppFlags

class CareModeClickListener(val activity: CareModeActivity, val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(id) {
            0->{
                val model = activity.viewModel

                var index = model.retryCount
                index -= 1
                model.retryCount = index

                // Stepping back from index 0 clamps to 0 and shows a toast instead of loading.
                if(index<0){
                    model.retryCount = 0
                    model.showToastRes(R.string.please_select_car)
                }
                else {
                    model.carId = model.carDetails.get(index).carId
                    model.loadCarDetails()
                }
                return
            }
            1->{
                val model = activity.viewModel

                var index = model.retryCount
                index += 1
                model.retryCount = index

                // With 3 cars and retryCount 2, the step gives 3, which is clamped back to 2 with
                // a toast; with an empty list the clamp sets retryCount to -1.
                if(index>=model.carDetails.size)
                {//absolute end
                    model.retryCount = model.carDetails.size-1
                    model.showToastRes(R.string.last_car)
                }
                else {
                    model.carId = model.carDetails.get(index).carId
                    model.loadCarDetails()
                }

                return
            }
            2->{// toggle the all-cars list
                activity.isAllCarsShown  = !activity.isAllCarsShown
                activity.binding.llAllCars.setVisibility(if (activity.isAllCarsShown) View.VISIBLE else View.GONE)

                // Cars are requested only when the list opens, not when it closes.
                if (activity.isAllCarsShown) {
                    activity.viewModel.loadCars()//request data
                }
                return
            }
            3->{
                activity.isAllCarsShown  = false
                activity.binding.llAllCars.setVisibility(View.GONE)
                return
            }
            4->{
                activity.binding.drawerLayout.openDrawer(8388611)
                return
            }
            5->{
                activity.binding.drawerLayout.openDrawer(8388611)
                return
            }
            else->{
                // Both branches use the same launcher and isMap extra; AppFlags.isTeamCars only
                // picks the chooser activity, and the result returns through the callback
                // registered with teamChooserLauncher.
                if (AppFlags.isTeamCars) {
                    val launcher = activity.teamChooserLauncher
                    val intent = Intent(activity, TeamsActivity::class.java)
                    intent.putExtra("isMap", true)
                    launcher.launch(intent)
                } else {
                    val launcher = activity.teamChooserLauncher
                    val intent = Intent(activity, ChooseTeamActivity::class.java)
                    intent.putExtra("isMap", true)
                    launcher.launch(intent)
                }
            }
        }

    }

}
