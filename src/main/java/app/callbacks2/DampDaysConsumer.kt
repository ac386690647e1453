package app.callbacks2

import app.rx.Consumer2
import app.worker.Worker
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TempDay
import sensor.damp.DampDataLoader
import sensor.damp.DampViewModel

/** Loads the humidity days into the damp chart model, off the main thread (ResultDispatcher kind 9). */
class DampDaysConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(input: Any) {
        val list = input as ArrayList<TempDay>
        val vm = target as DampViewModel
        // string resource id
        if (vm.showEmptyOrToast(list, R.string.no_analog_1)) vm.setLoading(false)
        else if (list[0].cfg == null) { vm.showToastRes(R.string.dataError); vm.setLoading(false) }
        else { vm.dayGroups.clear(); vm.pending.clear(); DampDataLoader(list, ArrayList<Any?>(), vm, 0).apply { Worker(this).start() } }
    }
}
