package app.log

import androidx.lifecycle.MutableLiveData
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.api.ResponseMapper
import app.api.ResponseMapper2
import app.api.composeScheduler
import app.history.ToastViewModel
import autodispose2.AutoDispose
import autodispose2.Scopes
import com.qc31.gd_gps.entity.GroupInfo

/**
 * The car groups of TeamManagerActivity: video groups or monitor groups (TeamManagerResultConsumer
 * kinds 3 and 2 fill groups, allCarIds and groupsResult), and the outcome of a group change in
 * saveResult.
 */
class TeamManagerViewModel : ToastViewModel() {
    val groupsResult = MutableLiveData<ArrayList<GroupInfo>>()
    val saveResult = MutableLiveData<Boolean>()
    val allCarIds = ArrayList<String>()
    val groups = ArrayList<GroupInfo>()

    fun loadVideoGroups() {
        setLoading(true)
        ApiConfig.instance.timedApi.getVideoGroups().composeScheduler(ApiSchedulers.scheduler)
            .map(ResponseMapper2.GROUP_VIDEO)
            .to(AutoDispose.autoDisposable(Scopes.completableOf(this)))
            .subscribe(TeamManagerResultConsumer(this, 3), getErrorHandler())
    }

    fun loadMonitorGroups() {
        setLoading(true)
        ApiConfig.instance.timedApi.getMonitorGroups().composeScheduler(ApiSchedulers.scheduler)
            .map(ResponseMapper.groupMonitor)
            .to(AutoDispose.autoDisposable(Scopes.completableOf(this)))
            .subscribe(TeamManagerResultConsumer(this, 2), getErrorHandler())
    }
}
