/*
 * Handles a polled list of GpsDetail for CarStatusPoller and uses only its first entry. An empty
 * list shows no_status_data, stops polling and clears both the drivers and the current detail.
 * Otherwise the detail is stored, the drivers are filled from it and the countdown restarts from
 * it. Mode 0 does this silently; any other mode first shows detail_loaded.
 */
package app.popup

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import app.rx.Consumer2

class CarStatusPollerConsumer(
    val owner: CarStatusPoller,
    val mode: Int
) : Consumer2<Any?> {

    override fun accept(p1: Any?) {
        when (mode) {
            0 -> {
                val detailList = p1 as ArrayList<GpsDetail>
                if (detailList.isEmpty()) {
                    owner.showToastRes(R.string.no_status_data)
                    owner.stopPolling()
                    owner.drivers.clear()
                    owner.gpsDetail = null
                } else {
                    // gpsDetail must be assigned before the two calls below, because both read it
                    // back from the owner through a non-null assertion.
                    owner.gpsDetail = detailList[0]
                    owner.fillDrivers(owner.gpsDetail!!)
                    owner.countdown.restart(owner.gpsDetail!!)
                }
            }

            else -> {
                val parsed = p1 as ArrayList<GpsDetail>
                if (parsed.isEmpty()) {
                    owner.showToastRes(R.string.no_status_data)
                    owner.stopPolling()
                    owner.drivers.clear()
                    owner.gpsDetail = null
                } else {
                    owner.showToastRes(R.string.detail_loaded)
                    owner.gpsDetail = parsed[0]
                    owner.fillDrivers(owner.gpsDetail!!)
                    owner.countdown.restart(owner.gpsDetail!!)
                }
            }
        }
    }
}
