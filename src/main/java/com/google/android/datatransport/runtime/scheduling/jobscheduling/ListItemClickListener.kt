package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryAlarm
import com.qc31.gd_gps.entity.TmnManager
import com.qc31.gd_gps.ui.main.other.tmnmanager.ChooseTmnAdapter
import com.qc31.gd_gps.ui.main.report.alarm.AdasInfoActivity
import com.qc31.gd_gps.ui.main.report.alarm.AlarmDetailActivity
import com.qc31.gd_gps.ui.main.report.alarm.NormalInfoActivity
import app.util2.DictionaryCache

/**
 * The app's list item click listener, kind naming the screen it serves: 16 the ADAS alarm report
 * and 17 the alarm report, which open the clicked alarm type's records in AlarmDetailActivity; 10
 * the choose-terminal list, 11 the delete-other-terminals list and 9 the address popup's rows.
 */
class ListItemClickListener(private val target: Any, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            16, 17 -> {
                val activity = target as android.app.Activity
                val carId = if (kind == 16) (target as AdasInfoActivity).carId else (target as NormalInfoActivity).carId
                val item = adapter.data[position] as HistoryAlarm.TotalAlarms
                // A type with no records shows a toast instead of an empty detail screen.
                if (item.total == 0) {
                    com.bumptech.glide.AppSession.showToast(R.string.No_Alert, activity)
                    return
                }
                val intent = Intent(activity, AlarmDetailActivity::class.java)
                intent.putExtra("carId", carId)
                intent.putExtra("plate", item.name)
                intent.putExtra("title", "${item.name}(${item.total})")
                intent.putExtra("other", kind == 16)
                // The records are handed over before the start, so the detail page reads them when
                // it opens.
                DictionaryCache.lineListC = item.list
                activity.startActivity(intent)
            }
            9 -> {
                // A picked address row goes to the popup's host, which applies the car and closes
                // the popup.
                val popup = target as app.ui.widget.EditPopup
                popup.host.onCarPicked(popup.editAdapter.getItem(position))
            }
            10 -> {
                // The tapped terminal becomes the one selection; every row is rebound.
                val tmnAdapter = adapter as ChooseTmnAdapter
                tmnAdapter.selectedPosition = position
                tmnAdapter.notifyDataSetChanged()
            }
            11 -> {
                // The tapped terminal's delete check flips.
                val item = adapter.data[position] as TmnManager
                item.isChoose = !item.isChoose
                adapter.notifyItemChanged(position)
            }
        }
    }
}
