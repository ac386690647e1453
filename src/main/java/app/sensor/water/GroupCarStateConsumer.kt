package app.sensor.water

import app.alvafen.GroupVideoViewModel
import app.rx.Consumer2
import com.qc31.gd_gps.R

/** Posts the state of the video group's car, the first of the answer (ResultDispatcher kind 3). */
class GroupCarStateConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(e: Any) {
        val vm = target as GroupVideoViewModel
        @Suppress("UNCHECKED_CAST")
        val list = e as ArrayList<Any?>
        // Only the first element is posted, and only when the list is non-empty.
        if (!vm.showEmptyOrToast(list, R.string.server_exception))
            vm.loadingLiveData.postValue(list[0])
    }
}
