package app.callbacks2

import android.os.Message
import app.monitor.list.CarListViewModel
import app.rx.Consumer2
import com.qc31.gd_gps.entity.GpsDetail

/** Takes the team's car list from the server into the car list model and its worker (ResultDispatcher kind 8). */
class CarListResultConsumer(val vm: CarListViewModel) : Consumer2<Any> {
    override fun accept(input: Any) {
        @Suppress("UNCHECKED_CAST")
        val list = input as ArrayList<GpsDetail>
        vm.setLoading(false)
        // carList is filled before the worker is told: it sorts and groups carList, not msg.obj.
        // If workerHandler is null, the message is dropped and only carList is updated.
        val carList = vm.carList
        carList.clear(); carList.addAll(list)
        val msg = Message.obtain(); msg.obj = list; msg.what = 1
        vm.workerHandler?.sendMessage(msg)
    }
}
