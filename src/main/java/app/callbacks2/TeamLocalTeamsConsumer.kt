package app.callbacks2

import app.rx.Consumer2
import app.ui.teamlocal.TeamLocalViewModel
import com.qc31.gd_gps.R

/** Posts the teams of the team location screen, or an empty list (ResultDispatcher kind 23). */
class TeamLocalTeamsConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(input: Any) {
        val list = input as ArrayList<Any>
        val vm = target as TeamLocalViewModel
        vm.setLoading(false)
        if (vm.showEmptyOrToast(list, R.string.noData)) vm.teamsLiveData.postValue(ArrayList())
        else vm.teamsLiveData.postValue(list)
    }
}
