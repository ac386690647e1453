/*
 * Plain callback for HistoryFragment events, chosen by kind. Kind 0 scrolls to a photo position
 * and highlights it, kind 1 stores the device name, and any other kind receives a device number.
 */
package app.history2

import app.ui.loadsir.EmptyStateCallback

class ReportObserver(
    private val owner: HistoryFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as Int
                owner.binding.actionBar.recyclerView.scrollToPosition(it)
                owner.photosAdapter.selectedPosition = it
                // Every row is redrawn, so the previously highlighted item loses its highlight
                // too.
                owner.photosAdapter.notifyDataSetChanged()
            }

            1 -> {
                val it = value as String
                owner.viewModel.deviceName = it
            }

            else -> {
                val it = value as String?
                if (it.isNullOrEmpty()) {
                    // A null or empty device number shows the empty state and leaves the old
                    // deviceNo unchanged.
                    owner.loadService.showCallback(EmptyStateCallback::class.java)
                } else {
                    // While the tab is hidden the number is stored but no refresh runs.
                    owner.viewModel.deviceNo = it

                    // 如果不是隐藏就刷新数据
                    if (!owner.viewModel.hidden) owner.viewModel.refreshData()
                }
            }
        }
    }
}
