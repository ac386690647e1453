/*
 * Handles taps in a team list. A row tap opens that team. A child-view tap checks the team against
 * permission and car-count limits, then returns it to the calling activity and saves the chosen
 * path. Both callbacks read the fragment's view model, flags and activity, so the fragment must be
 * attached.
 */
package app.choose2

import android.app.Activity
import android.content.Intent
import android.view.View
import app.storage.MmkvHolder
import app.util2.AppUtils
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TeamsAndCars

class ChooseCarItemClickListener(
    private val fragment: ChooseTeamFragment2,
) : OnItemClickListener, OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (AppUtils.isFastClick()) {
            return
        }
        // The row of the list tapped: this page's, or the search page's.
        val car = adapter.data[position] as TeamsAndCars
        // Checks run in order and the first match wins. For example, with teamsLoaded true and 600
        // cars, the 500-car tip shows even if selectionChanged is also set.
        when {
            fragment.multiSelect && car.noAuth ->
                AppSession.showToast(R.string.no_share_permission, fragment.requireContext())

            !fragment.multiSelect && car.carNum <= 0 ->
                AppSession.showToast(R.string.no_vehicle_selected, fragment.requireContext())

            fragment.teamsLoaded && car.carNum > 500 ->
                AppSession.showToast(R.string.over500carsTip, fragment.requireContext())

            fragment.selectionChanged && car.carNum > 100 ->
                AppSession.showToast(R.string.over100carsTip, fragment.requireContext())

            else -> {
                val activity = fragment.requireActivity()
                // The count and the permission flag are put in the result extras as strings, not
                // as numbers.
                activity.setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("teamId", car.teamId)
                    putExtra("carNum", car.carNum.toString())
                    putExtra("teamName", car.teamName)
                    putExtra("no_auth", car.noAuth.toString())
                })
                val viewModel = fragment.viewModel
                // Joins each list with a leading comma that substring(1) strips, so [0, A] gives
                // ",0,A" and then "0,A". Each list needs at least one entry here, because
                // substring(1) of an empty string throws.
                var ids = ""
                for (item in viewModel.chooseIds) {
                    ids = "$ids,$item"
                }
                var names = ""
                for (item in viewModel.chooseNames) {
                    names = "$names,$item"
                }
                MmkvHolder.save(ids.substring(1), "ChooseIds")
                MmkvHolder.save(names.substring(1), "ChooseNames")
                // Finishing after setResult hands the extras back to the caller.
                fragment.requireActivity().finish()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the fragment's own teamsAdapter, not the adapter passed in. teamId and
        // teamName must be non-null, or !! throws.
        val car = fragment.teamsAdapter.data[position] as TeamsAndCars
        fragment.viewModel.selectTeam(car.teamId!!, car.teamName!!)
    }
}
