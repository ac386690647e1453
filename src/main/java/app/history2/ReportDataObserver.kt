package app.history2

import app.util2.DictionaryCache
import app.rx.Consumer2
import app.ui.loadsir.EmptyStateCallback
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.entity.DayMile

class ReportDataObserver(
    private val owner: HistoryFragment,
    private val kind: Int,
) : Consumer2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                owner.handleToast((value as ToastEntity))
            }

            1 -> {
                // Content is shown before the list is set, and result must be non-null.
                val result = value as DayMile?
                owner.loadService.showSuccess()
                owner.dayAdapter.setList(result!!.list)
            }

            2 -> {
                val show = value as Boolean
                if (show) {
                    owner.loadService.showCallback(EmptyStateCallback::class.java)
                } else {
                    owner.loadService.showSuccess()
                }
            }

            else -> {
                // A null list is passed through to the adapter and to photoList alike.
                val list = value as ArrayList<Any>?
                owner.photosAdapter.setList(list)
                // photoList receives the same list reference given to the adapter; the photo
                // detail screen pages through it.
                DictionaryCache.photoList = list

                // 每次加载完 都 滚动到顶部
                owner.binding.actionBar.recyclerView.scrollToPosition(0)
            }
        }
    }
}
