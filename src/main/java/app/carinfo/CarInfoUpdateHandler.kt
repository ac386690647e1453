/*
 * Updates CarBaseFragment's views and adapters, choosing the update by kind. Kinds 0, 1 and 2
 * receive the info, gps and owner live data values. Kinds 3, 4 and any other kind come from the
 * terminal radio buttons and switch the terminal list. Every item is cast unchecked to
 * List<Nothing>, so element types are not checked here.
 */
package app.carinfo

import android.view.View
import com.qc31.gd_gps.ui.main.other.carinfo.LocationCarAdapter
import com.qc31.gd_gps.ui.main.other.carinfo.OwnerAdapter

class CarInfoUpdateHandler(
    private val fragment: CarBaseFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val data = item as List<Nothing>
                fragment.carInfoAdapter.setList(data)

                // The scroll view is made visible once the first full info arrives.
                fragment.binding.scrollView.visibility = View.VISIBLE
                val binding4 = fragment.binding
                // Each terminal radio button is shown only when the view model has that terminal.
                binding4.rbMain.visibility = if (fragment.carViewModel.mainTmn != null) View.VISIBLE else View.GONE
                val binding5 = fragment.binding
                binding5.rbVideo.visibility = if (fragment.carViewModel.videoTmn != null) View.VISIBLE else View.GONE
                val binding6 = fragment.binding
                binding6.rbAdas.visibility = if (fragment.carViewModel.adasTmn != null) View.VISIBLE else View.GONE

                // Example: with only videoTmn set, rbMain and rbAdas are hidden and rbVideo is
                // shown. The group, list and title are shown too, and the video branch below
                // checks rbVideo and fills the list.
                val showTerminal = fragment.carViewModel.mainTmn != null ||
                        fragment.carViewModel.videoTmn != null ||
                        fragment.carViewModel.adasTmn != null

                val binding7 = fragment.binding
                binding7.rgTmn.visibility = if (showTerminal) View.VISIBLE else View.GONE
                val binding8 = fragment.binding
                binding8.rvTmn.visibility = if (showTerminal) View.VISIBLE else View.GONE
                val binding9 = fragment.binding
                binding9.tvTmnTitle.visibility = if (showTerminal) View.VISIBLE else View.GONE

                // The priority is main, then video, then adas. If none exists, the terminal list
                // keeps its old content but stays hidden.
                if (fragment.carViewModel.mainTmn != null) {
                    fragment.tmnInfoAdapter.setList(fragment.carViewModel.mainTmn?.keyValues)
                    val binding10 = fragment.binding
                    binding10.rbMain.isChecked = true
                } else if (fragment.carViewModel.videoTmn != null) {
                    fragment.tmnInfoAdapter.setList(fragment.carViewModel.videoTmn?.keyValues)
                    val binding11 = fragment.binding
                    binding11.rbVideo.isChecked = true
                } else if (fragment.carViewModel.adasTmn != null) {
                    fragment.tmnInfoAdapter.setList(fragment.carViewModel.adasTmn?.keyValues)
                    val binding12 = fragment.binding
                    binding12.rbAdas.isChecked = true
                }

                val owners = fragment.ownerAdapter as OwnerAdapter
                // The owner adapter's drivers are refreshed from the view model on every full-info
                // update.
                owners.drivers = fragment.carViewModel.drivers
            }

            1 -> (fragment.locationCarAdapter as LocationCarAdapter).setList(item as List<Nothing>)

            2 -> (fragment.ownerAdapter as OwnerAdapter).setList(item as List<Nothing>)

            3 -> {
                // mainTmn may be null here, in which case null keyValues are passed on. Kind 0
                // hides rbMain in that case.
                fragment.tmnInfoAdapter.setList(
                    fragment.carViewModel.mainTmn?.keyValues
                )
            }

            4 -> {
                fragment.tmnInfoAdapter.setList(
                    fragment.carViewModel.videoTmn?.keyValues
                )
            }

            else -> {
                // Any kind other than 0 to 4 selects adas. loadData uses 5.
                fragment.tmnInfoAdapter.setList(
                    fragment.carViewModel.adasTmn?.keyValues
                )
            }
        }
    }
}
