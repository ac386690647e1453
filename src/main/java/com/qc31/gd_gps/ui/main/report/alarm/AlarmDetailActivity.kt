/*
 * Lists the detail rows of one alarm, taken from DictionaryCache.lineListC. Each row shows a
 * number, the address, the start–end time, the speed and a media icon when the row has
 * attachments. initViews reads carId, plate and title from the intent and builds the adapter. It
 * sends taps on the icon to AlarmMediaClickListener together with carId and plate. All setup
 * happens in initViews, and initData does nothing.
 */
package com.qc31.gd_gps.ui.main.report.alarm

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.media3.exoplayer.trackselection.AlarmMediaClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.TypedBindingActivity
import app.util2.DictionaryCache
import app.util2.UnitStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.HistoryAlarm
import app.binding.DualRecyclerBinding
import app.dispatch.StringUtils

class AlarmDetailActivity : TypedBindingActivity<DualRecyclerBinding>(
    DualRecyclerBinding::inflate, 0
) {
    override fun initViews() {
        super.initViews()
        val lineList = DictionaryCache.lineListC
        intent.getBooleanExtra("other", false)
        val carId = intent.getStringExtra("carId") ?: ""
        val plate = intent.getStringExtra("plate") ?: ""
        val title = intent.getStringExtra("title") ?: ""

        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)

        // Rows come from DictionaryCache.lineListC, not from the intent.
        val adapter = MAdapter(R.layout.item_alarm_detail)
        // A child view must be registered here for the child click listener set below to receive
        // taps on it.
        adapter.addChildClickViewIds(R.id.iv)
        recyclerBinding.listView.adapter = adapter
        adapter.setList(lineList)

        adapter.setOnItemChildClickListener(AlarmMediaClickListener(this, adapter, carId, plate))
    }

    override fun initData() {
    }

    inner class MAdapter(
        @LayoutRes layoutResId: Int
    ) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            // Every item is cast to InfoAlarms, so any other element type in lineListC throws here
            // at bind time.
            val infoAlarms = item as HistoryAlarm.TotalAlarms.InfoAlarms
            // layoutPosition is 0-based, so the first row gets 1. Values below 10 go through
            // StringUtils.prefixWith with "0", while 12 is shown as "12".
            val current = holder.layoutPosition + 1

            holder.setText(
                R.id.tv1_left_view, if (current < 10) StringUtils.prefixWith("0", current) else current.toString()
            )
            holder.setText(R.id.tv1_right_view, infoAlarms.addr)

            // 无附件时隐藏
            holder.getView<ImageView>(R.id.iv).visibility =
                if ("0" == infoAlarms.fjNum) View.GONE else View.VISIBLE

            // 报警时间
            holder.getView<LeftRightTextView>(R.id.tvAlarmTime).setRightText(
                "${infoAlarms.stime} ~ ${infoAlarms.etime}"
            )

            // 速度
            holder.getView<LeftRightTextView>(R.id.tvAlarmSpeed).setRightText(
                "${infoAlarms.speed} ${UnitStrings.speedUnit}"
            )
        }

    }
}
