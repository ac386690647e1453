package app.callbacks2

import app.rennomex.ui.RennoMexQueryModel
import app.rx.Consumer2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.RennoMex

/** Posts the RennoMex query result when its detail is not empty (ResultDispatcher kind 14). */
class RennoMexResultConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(input: Any) {
        val rev = input as RennoMex
        val vm = target as RennoMexQueryModel
        vm.setLoading(false)
        // The result is posted only when its detail is non-empty.
        if (!vm.showEmptyOrToast(rev.detail, R.string.noData)) vm.resultLiveData.postValue(rev)
    }
}
