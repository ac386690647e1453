/*
 * Handles replies for GpsDetailViewModel in one of three ways chosen by mode. Mode 0 delivers a
 * car's legend list, mode 1 delivers the car's detail silently, and any other mode delivers the
 * detail with a "loaded" toast. For details, the first list element becomes owner.detail before
 * applyDetail runs, because applyDetail reads the view model's detail field. An empty detail list
 * stops polling and clears both the driver list and the detail.
 */
package app.gps.detail

import app.rx.Consumer2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.Legend

class DetailConsumer(
    val owner: GpsDetailViewModel,
    val mode: Int
) : Consumer2<Any> {

    override fun accept(o: Any) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val legends = o as ArrayList<Legend>
                // An empty legend list shows a toast and emits nothing; loading is cleared on both
                // paths.
                if (legends.isEmpty()) {
                    owner.showToastRes(R.string.no_car_legend)
                } else {
                    // This server does not use state index "6"
                    val filtered = if (com.bumptech.glide.AppSession.host == "203.0.113.10") {
                        // The filtered copy is emitted only for that host; every other host
                        // receives the list unchanged.
                        legends.filter { it.stateIndex != "6" }.toList()
                    } else {
                        legends
                    }
                    owner.legendsLiveData.emit(filtered)
                }
                owner.setLoading(false)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val details = o as ArrayList<GpsDetail>
                if (details.isEmpty()) {
                    owner.showToastRes(R.string.no_car_detail)
                    owner.cancelPolling()
                    owner.drivers.clear()
                    owner.detail = null
                    return
                }
                // Only the first element is used, and any further entries are ignored.
                val detail = details[0]
                owner.detail = detail
                GpsDetailViewModel.applyDetail(owner, detail)
                owner.detailLiveData.emit(owner.detail!!)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val details = o as ArrayList<GpsDetail>
                if (details.isEmpty()) {
                    owner.showToastRes(R.string.no_car_detail)
                    owner.cancelPolling()
                    owner.drivers.clear()
                    owner.detail = null
                    return
                }
                // Same as mode 1, plus a success toast before the detail is applied.
                owner.showToastRes(R.string.detail_loaded)
                val detail = details[0]
                owner.detail = detail
                GpsDetailViewModel.applyDetail(owner, detail)
                owner.detailLiveData.emit(owner.detail!!)
            }
        }
    }
}
