/*
 * Runs one of the activity's click or list callbacks, chosen by index, with value as the optional
 * payload. Index 0 opens the car picker through permissionLauncher, using the team-cars screen
 * when AppFlags.teamMode is set. Indexes 1 to 3 fill the terminal info and picture lists from
 * mainTmn, videoTmn or adasTmn. Index 4 fills the car info list, shows controls only for terminals
 * that exist and selects the first one. Index 5 fills the photos list, and any other index fills
 * the owner list.
 */
package app.carinfo.ui

import android.content.Intent
import android.view.View
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.ui.main.other.carinfo.OnlyCarInfoActivity
import app.util2.AppFlags

/** Click and list callbacks of [OnlyCarInfoActivity], selected by [index]. */
class CarInfoUpdater(private val activity: OnlyCarInfoActivity, private val index: Int) : (Any?) -> Unit {
    /**
     * value is cast to List<Nothing>? without checking its elements. A non-list value throws
     * ClassCastException, and null is passed on to setList as is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                if (AppFlags.teamMode) {
                    activity.permissionLauncher.launch(Intent(activity, TeamsCarsActivity::class.java))
                } else {
                    activity.permissionLauncher.launch(Intent(activity, ChooseCarActivity::class.java))
                }
            }

            1 -> {
                // When the terminal is missing, the safe calls hand null to both adapters. The
                // picture title is hidden for a null or empty picMap.
                activity.tmnInfoAdapter.setList(activity.viewModel.mainTmn?.keyValues)
                val pics = activity.viewModel.mainTmn?.picMap
                activity.extraPhotosAdapter.setList(pics)
                activity.binding.tmnPicsTitle.visibility = if (pics.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            2 -> {
                activity.tmnInfoAdapter.setList(activity.viewModel.videoTmn?.keyValues)
                val pics = activity.viewModel.videoTmn?.picMap
                activity.extraPhotosAdapter.setList(pics)
                activity.binding.tmnPicsTitle.visibility = if (pics.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            3 -> {
                activity.tmnInfoAdapter.setList(activity.viewModel.adasTmn?.keyValues)
                val pics = activity.viewModel.adasTmn?.picMap
                activity.extraPhotosAdapter.setList(pics)
                activity.binding.tmnPicsTitle.visibility = if (pics.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            4 -> {
                // Shows the car info title and the scroll view every time car info arrives,
                // whatever the list holds.
                activity.carInfoAdapter.setList(value as List<Nothing>?)
                activity.binding.run {
                    carInfoTitle.visibility = View.VISIBLE
                    scrollView.visibility = View.VISIBLE
                    // The first button maps to mainTmn, the second to videoTmn and the third to
                    // adasTmn, the same order as indexes 1 to 3.
                    firstTmnButton.visibility = if (activity.viewModel.mainTmn != null) View.VISIBLE else View.GONE
                    secondTmnButton.visibility = if (activity.viewModel.videoTmn != null) View.VISIBLE else View.GONE
                    thirdTmnButton.visibility = if (activity.viewModel.adasTmn != null) View.VISIBLE else View.GONE
                    // hasTmn is true when at least one terminal exists. With none, the group, both
                    // terminal lists and their titles are all hidden.
                    val hasTmn = !(activity.viewModel.mainTmn == null && activity.viewModel.videoTmn == null && activity.viewModel.adasTmn == null)
                    tmnGroup.visibility = if (hasTmn) View.VISIBLE else View.GONE
                    tmnInfoRecycler.visibility = if (hasTmn) View.VISIBLE else View.GONE
                    tmnInfoTitle.visibility = if (hasTmn) View.VISIBLE else View.GONE
                    // This makes tmnPicsTitle visible whenever hasTmn is true, but the selected
                    // branch below sets it again from that terminal's pictures.
                    tmnPicsTitle.visibility = if (hasTmn) View.VISIBLE else View.GONE
                    tmnPicsRecycler.visibility = if (hasTmn) View.VISIBLE else View.GONE
                    // Select the first terminal that is present
                    when {
                        activity.viewModel.mainTmn != null -> {
                            activity.tmnInfoAdapter.setList(activity.viewModel.mainTmn?.keyValues)
                            val pics = activity.viewModel.mainTmn?.picMap
                            activity.extraPhotosAdapter.setList(pics)
                            firstTmnButton.isChecked = true
                            tmnPicsTitle.visibility = if (pics.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }

                        activity.viewModel.videoTmn != null -> {
                            activity.tmnInfoAdapter.setList(activity.viewModel.videoTmn?.keyValues)
                            val pics = activity.viewModel.videoTmn?.picMap
                            activity.extraPhotosAdapter.setList(pics)
                            secondTmnButton.isChecked = true
                            tmnPicsTitle.visibility = if (pics.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }

                        activity.viewModel.adasTmn != null -> {
                            activity.tmnInfoAdapter.setList(activity.viewModel.adasTmn?.keyValues)
                            val pics = activity.viewModel.adasTmn?.picMap
                            activity.extraPhotosAdapter.setList(pics)
                            thirdTmnButton.isChecked = true
                            tmnPicsTitle.visibility = if (pics.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }

                    }
                    // ownerAdapter gets the view model's drivers on each car info update, after
                    // the terminal lists are set.
                    activity.ownerAdapter.drivers = activity.viewModel.drivers
                }

            }

            5 -> {
                val photos = value as List<Nothing>?
                activity.binding.run {
                    // Title and list both hide for null or empty photos. setList still runs
                    // afterwards, so the adapter is replaced even while hidden.
                    photosTitle.visibility = if (photos.isNullOrEmpty()) View.GONE else View.VISIBLE
                    photosRecycler.visibility = if (photos.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                activity.photosAdapter.setList(photos)
            }

            else -> activity.ownerAdapter.setList(value as List<Nothing>?)
        }
    }
}
