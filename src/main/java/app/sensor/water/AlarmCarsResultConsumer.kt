package app.sensor.water

import app.alarm.AlarmCarSearchViewModel
import app.rx.Consumer2
import app.util.ListUtils
import com.qc31.gd_gps.entity.AlarmCar

/** Adds the alarm cars from the server to the car search model and refilters them (ResultDispatcher kind 7). */
class AlarmCarsResultConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(e: Any) {
        val vm = target as AlarmCarSearchViewModel
        @Suppress("UNCHECKED_CAST")
        val source = e as ArrayList<AlarmCar>
        // allCars is appended to and not cleared, so repeated emissions accumulate.
        // Sorting runs before the current keyword filter is reapplied.
        vm.allCars.addAll(source)
        ListUtils.sort(vm.allCars)
        vm.filterByPlate(vm.keyword)
    }
}
