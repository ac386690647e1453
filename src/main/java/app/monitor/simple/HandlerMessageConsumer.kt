/*
 * Receives a loaded car list from a subscription, clears the view model's loading flag and posts
 * the list to the view model's handler as message what 0. Both id branches do the same work.
 */
package app.monitor.simple

import android.os.Message
import app.rx.Consumer2
import com.qc31.gd_gps.entity.GpsDetail

class HandlerMessageConsumer(
    val viewModel: MonitorViewModel,
    val id: Int
) : Consumer2<Any> {

    override fun accept(o: Any) {
        when (id) {
            0 -> {
                // The cast throws ClassCastException if the emitted value is not an ArrayList;
                // when handler is null, no message is sent but loading is still cleared.
                val list = o as ArrayList<GpsDetail>
                val vm = viewModel
                vm.setLoading(false)
                val message = Message.obtain()
                message.obj = list
                message.what = 0
                vm.handler?.sendMessage(message)
            }
            else -> {
                val list = o as ArrayList<GpsDetail>
                val vm = viewModel
                vm.setLoading(false)
                val message = Message.obtain()
                message.obj = list
                message.what = 0
                vm.handler?.sendMessage(message)
            }
        }
    }
}
