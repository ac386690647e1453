package app.sensor.water

import app.alarm2.AlarmViewModel
import app.rx.Consumer2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail

/** Marks which video alarm types the car has set and posts the rows (ResultDispatcher kind 24). */
class VideoAlarmSetConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(e: Any) {
        val list = e as ArrayList<GpsDetail>
        val vm = target as AlarmViewModel
        if (list.isEmpty()) {
            vm.showToastRes(R.string.query_alarm_set_err)
            // An empty result shows an error and disposes the pending request. No alarms
            // are posted in this case.
            vm.pendingRequest?.dispose()
        } else {
            // Only the first detail's types are used. Each of the five rows is set by
            // whether its code is present. If types is null, the rows keep their previous
            // state but are still posted.
            val types = list[0].videoAlarmTypes
            if (types != null) {
                vm.alarmList[0].isNormal = types.contains("vsm")
                vm.alarmList[1].isNormal = types.contains("vsh")
                vm.alarmList[2].isNormal = types.contains("vsb")
                vm.alarmList[3].isNormal = types.contains("vtb")
                vm.alarmList[4].isNormal = types.contains("vsv")
            }
            vm.alarms.postValue(vm.alarmList)
        }
    }
}
