/*
 * Writes request results into SearchViewModel by `index`: 0 maps ChangeCarTeam.moditeam to status
 * 1 or 0, 1 posts -1 for a failed request, and any other index takes the response as the list of
 * found cars.
 */
package app.car.picker

import app.rx.Consumer2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CarLick
import com.qc31.gd_gps.entity.ChangeCarTeam

class TeamSwitchConsumer(private val viewModel: SearchViewModel, private val index: Int) : Consumer2<Any?> {
    override fun accept(response: Any?) {
        when (index) {
            0 -> {
                val activityResult = response as ChangeCarTeam
                // postValue hands the value to the main thread, so this can run on any thread.
                if (activityResult.moditeam) viewModel.status.postValue(1)
                else {
                    viewModel.status.postValue(0)
                }
            }

            1 -> viewModel.status.postValue(-1)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val teams = response as List<CarLick>
                // An empty result still clears and emits the list, so old results are removed.
                if (teams.isEmpty()) {
                    viewModel.showToastRes(R.string.no_teams)
                }
                viewModel.cars.clear()
                viewModel.cars.addAll(teams)
                // A copy: the adapter skips a list it already holds, so each search hands on its own.
                viewModel.carList.onNext(ArrayList(viewModel.cars))
                // Ends the loading state that searchPlate started.
                viewModel.setLoading(false)
            }
        }
    }

}
