package app.callbacks2

import app.rx.Consumer2
import app.temp.chart.SensorDataViewModel
import app.worker.Worker
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TempDay
import sensor.damp.DampDataLoader

/** Loads the temperature sensor days into the sensor chart model, off the main thread (ResultDispatcher kind 25). */
class SensorDaysConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(input: Any) {
        val list = input as ArrayList<TempDay>
        val vm = target as SensorDataViewModel
        if (vm.showEmptyOrToast(list, R.string.noData_toast)) vm.setLoading(false)
        else if (list[0].cfg == null) { vm.showToastRes(R.string.dataError); vm.setLoading(false) }
        else { vm.cache.clear(); vm.loadedFlags.clear(); DampDataLoader(list, ArrayList<Any?>(), vm, 1).apply { Worker(this).start() } }
    }
}
