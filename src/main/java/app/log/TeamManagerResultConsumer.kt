/*
 * Receives network results for the team view model and turns them into LiveData updates. Each kind
 * first clears the loading flag. Kinds 0 and 1 report whether a save succeeded. Kind 2 rebuilds
 * the view model's groups and allCarIds from monitor groups, and any other kind does the same from
 * video groups.
 */
package app.log

import app.locale.Logger
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GroupInfo
import com.qc31.gd_gps.entity.GroupMonitor
import com.qc31.gd_gps.entity.GroupVideo
import com.qc31.gd_gps.entity.HBaseBean

import io.reactivex.rxjava3.functions.Consumer
class TeamManagerResultConsumer(val viewModel: TeamManagerViewModel, val kind: Int) : Consumer<Any?> {
    override fun accept(it: Any?) {
        when (kind) {
            0 -> {
                val result = it as HBaseBean
                viewModel.setLoading(false)
                // A status of 1 is posted as true, and any other status as false.
                viewModel.saveResult.postValue(result.status == 1)
                return
            }

            1 -> {
                val result = it as HBaseBean
                viewModel.setLoading(false)
                viewModel.saveResult.postValue(result.status == 1)
                return
            }

            2 -> {
                val result = it as ArrayList<GroupMonitor>
                viewModel.setLoading(false)
                viewModel.allCarIds.clear()
                viewModel.groups.clear()
                // When showEmptyOrToast returns true, an empty list is posted. groups and
                // allCarIds then stay empty after being cleared above.
                val emptyOrError = viewModel.showEmptyOrToast(result, R.string.no_car_data)
                if (emptyOrError) {
                    viewModel.groupsResult.postValue(arrayListOf())
                } else {
                    val groupInfos = arrayListOf<GroupInfo>()
                    for (groupMonitor in result) {
                        // Each monitor group becomes a GroupInfo holding its name, total and car
                        // ids. A group without cars is still listed but adds nothing to allCarIds.
                        groupInfos.add(GroupInfo(groupMonitor.groupName, groupMonitor.total, groupMonitor.carIds))
                        if (!groupMonitor.carIds.isNullOrEmpty()) {
                            // allCarIds and groups are cleared at the start of each load, then
                            // appended to here.
                            viewModel.allCarIds.addAll(groupMonitor.carIds)
                        }
                    }
                    // groups gets copies of the same GroupInfo elements as the posted list, so the
                    // click handler's delete can find them by equality.
                    viewModel.groups.addAll(groupInfos)
                    viewModel.groupsResult.postValue(groupInfos)
                }
                return
            }

            else -> {
                val result = it as ArrayList<GroupVideo>
                viewModel.setLoading(false)
                viewModel.allCarIds.clear()
                viewModel.groups.clear()
                val emptyOrError = viewModel.showEmptyOrToast(result, R.string.no_car_data)
                if (emptyOrError) {
                    viewModel.groupsResult.postValue(arrayListOf())
                } else {
                    val groupInfos = arrayListOf<GroupInfo>()
                    for (groupVideo in result) {
                        // For video groups, the name and count fields fill the GroupInfo.
                        groupInfos.add(GroupInfo(groupVideo.name, groupVideo.count, groupVideo.carIds))
                        Logger.log("=======================${groupVideo.carIds}")
                        if (!groupVideo.carIds.isNullOrEmpty()) {
                            viewModel.allCarIds.addAll(groupVideo.carIds)
                        }
                    }
                    viewModel.groups.addAll(groupInfos)
                    viewModel.groupsResult.postValue(groupInfos)
                }
                return
            }
        }
    }
}
