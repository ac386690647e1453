/*
 * Works as a function object that takes data of any type. Type 0 treats the data as a filter
 * string and passes it to the fragment's view model. Other types treat it as an alarm count list,
 * fill the adapter and show the empty state when the list is null or empty.
 */
package app.alarm

import com.kingja.loadsir.core.LoadService
import com.qc31.gd_gps.entity.AlarmCount
import com.qc31.gd_gps.ui.main.other.alarm.AlarmTypeCarAdapter
import app.ui.loadsir.EmptyStateCallback

class AlarmStateObserver(
    private val fragment: AlarmTypeCarFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                val filter = data as String
                fragment.viewModel.filter(filter)
            }
            else -> {
                val list = data as ArrayList<AlarmCount>?
                fragment.adapter.setList(list)
                if (list.isNullOrEmpty()) {
                    fragment.loadService?.showCallback(EmptyStateCallback::class.java)
                } else {
                    fragment.loadService?.showSuccess()
                }
            }
        }
    }
}
