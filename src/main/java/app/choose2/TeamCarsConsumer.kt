/*
 * Handles a response according to the type fixed at construction and passes the outcome to the
 * view model.
 */
package app.choose2

import app.rx.Consumer2
import app.velrotec.MultiActionTask
import app.worker.Worker
import com.qc31.gd_gps.entity.ChangeCarTeam
import com.qc31.gd_gps.entity.TeamCars

class TeamCarsConsumer(
    private val viewModel: SelectedCarsViewModel,
    private val type: Int
) : Consumer2<Any?> {
    override fun accept(obj: Any?) {
        // Type 0 posts 1 or 0 by moditeam, type 1 posts -1, and any other type runs a
        // MultiActionTask on a Worker; each cast assumes obj matches its type.
        when (type) {
            0 -> {
                val result = obj as ChangeCarTeam
                if (result.moditeam) {
                    viewModel.resultLiveData.postValue(1)
                } else {
                    viewModel.resultLiveData.postValue(0)
                }
            }
            1 -> viewModel.resultLiveData.postValue(-1)
            else -> {
                val teamCars = obj as TeamCars
                Worker(
                    MultiActionTask(teamCars, viewModel, 6)
                ).start()
            }
        }
    }
}
