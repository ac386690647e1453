package app.addcar

import app.rx.Consumer2
import app.tmn.ui.TmnManagerViewModel2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.TmnManager

// The answer to deleting the selected terminals; kind 16 of this package's merged result consumer
// hands on here.
class TmnDeleteResultConsumer(private val viewModel: TmnManagerViewModel2) : Consumer2<Any?> {
    override fun accept(item: Any?) {
        with(viewModel) {
            setLoading(false)
            item as HBaseBean
            // Only status 1 counts as success. It drops every entry whose tmnId is in
            // selectedIds, keeps the rest in order, and sets changed.
            if (item.status == 1) {
                showToastRes(R.string.delete_tmn_success)
                val temp = ArrayList<Any>()
                tmns.forEach {
                    if (!selectedIds.contains((it as TmnManager).tmnId)) {
                        temp.add(it)
                    }
                }
                tmns.clear(); tmns.addAll(temp)
                tmnLiveData.value = tmns
                changed = true
            } else {
                showToastRes(R.string.delete_tmn_failed)
            }
        }
    }
}
