package app.sensor.water

import app.alarm.AlarmTypeCarViewModel
import app.rx.Consumer2
import app.util.ListUtils
import com.qc31.gd_gps.entity.AlarmCount

/** Replaces the alarm counts of the alarm type model and refilters them (ResultDispatcher kind 8). */
class AlarmCountsResultConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(e: Any) {
        val vm = target as AlarmTypeCarViewModel
        @Suppress("UNCHECKED_CAST")
        val source = e as ArrayList<AlarmCount>
        // Both lists are cleared so that each emission replaces the previous data.
        // allItems keeps zero-count entries, while sourceItems holds only those with
        // alarmNum above 0.
        vm.sourceItems.clear()
        vm.allItems.clear()
        vm.allItems.addAll(source)

        val filteredItems = ArrayList<AlarmCount>()
        for (item in source) {
            if (item.alarmNum > 0) {
                filteredItems.add(item)
            }
        }

        vm.sourceItems.addAll(filteredItems)
        ListUtils.sort(vm.sourceItems)
        vm.filter(vm.keyword)
    }
}
