/*
 * Handles the alarm count request: a result code of 0 means data is a list of AlarmCount, and any
 * other code means data is a Throwable. On success it copies the list into the activity's
 * alarmItems and selectedItems. Zero-count rows may be filtered out, the empty or success state is
 * chosen, and the sorted list is handed to the adapter. Either path first hides the progress
 * indicator.
 */
package app.alarm.ui

import app.rx.Consumer2
import app.ui.loadsir.EmptyStateCallback
import com.qc31.gd_gps.entity.AlarmCount
import com.qc31.gd_gps.ui.main.monitor.realalarm.RealAlarmActivity

/**
 * 处理报警统计列表的结果与错误
 */
class AlarmListConsumer2(
    private val activity: RealAlarmActivity,
    private val result: Int
) : Consumer2<Any> {

    override fun accept(data: Any) {
        when (result) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = data as ArrayList<AlarmCount>
                val b = activity
                b.showProgress(false)
                // alarmItems always keeps the whole response, including zero-count rows, while
                // only selectedItems is filtered.
                val alarmItems = b.alarmItems
                alarmItems.clear()
                alarmItems.addAll(list)
                // An empty response shows the empty state and gives the adapter an empty list.
                if (list.isEmpty()) {
                    val loadService = b.loadService
                    if (loadService != null) {
                        loadService.showCallback(EmptyStateCallback::class.java)
                    }
                    val selectedItems = b.selectedItems
                    selectedItems.clear()
                    b.adapter.setList(selectedItems)
                } else {
                    val selectedItems = b.selectedItems
                    selectedItems.clear()
                    selectedItems.addAll(list)
                    // 隐藏数量为 0 的报警
                    if (b.alarmShowSetting) {
                        // Zero-count items are collected first and removed after the loop, so
                        // selectedItems is never changed while the list is being iterated. For
                        // example, counts [3, 0, 5] with the setting on leave [3, 5].
                        val zeroList = mutableListOf<AlarmCount>()
                        for (item in list) {
                            val alarmNum = item.alarmNum
                            if (alarmNum == 0) {
                                zeroList.add(item)
                            }
                        }
                        for (item in zeroList) {
                            selectedItems.remove(item)
                        }
                    }
                    // Filtering can empty a non-empty response, for example when every count is 0,
                    // so the empty state is checked again here.
                    if (selectedItems.isEmpty()) {
                        val loadService = b.loadService
                        if (loadService != null) {
                            loadService.showCallback(EmptyStateCallback::class.java)
                        }
                        selectedItems.clear()
                    } else {
                        val loadService = b.loadService
                        if (loadService != null) {
                            loadService.showSuccess()
                        }
                        // The sort uses AlarmCount's natural ordering, so AlarmCount must be
                        // Comparable.
                        selectedItems.sort()
                    }
                    val alarmAdapter = b.adapter
                    alarmAdapter.setList(selectedItems)
                }
            }
            else -> {
                // Any non-zero result code assumes a Throwable, and its message is shown as a
                // toast, with "null" shown when the message is absent.
                val error = data as Throwable
                val b = activity
                b.showProgress(false)
                com.bumptech.glide.AppSession.showToast(b, error.message.toString())
            }
        }
    }
}
