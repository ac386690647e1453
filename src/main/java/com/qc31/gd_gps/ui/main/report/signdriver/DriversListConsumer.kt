/*
 * Takes each driver-list emission for DriversActivity and casts it to List<DriverInfo>. It shows
 * the empty page for an empty list and the content otherwise, then replaces the adapter's list.
 */
package com.qc31.gd_gps.ui.main.report.signdriver

import app.rx.Consumer2
import app.ui.loadsir.EmptyStateCallback
import com.qc31.gd_gps.entity.DriverInfo

class DriversListConsumer(private val activity: DriversActivity
)   : Consumer2<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(it: Any?) {
        (it as List<DriverInfo>).also {  list ->
            activity.loadService?.apply {
                if (list.isEmpty()) {
                    showCallback(EmptyStateCallback::class.java)
                }else{
                    showSuccess()
                }

            }
            activity.adapter.value.setList(list)
        }
    }
}
