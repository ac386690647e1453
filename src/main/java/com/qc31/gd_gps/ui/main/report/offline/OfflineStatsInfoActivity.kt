/*
 * Lists offline vehicle records passed in through the intent. initViews reads the records, the
 * title and a mode string ("other"), then sets a SignCarAdapter on the recycler. The toolbar title
 * shows the record count. Each row always shows the index, team, car, plate, terminal code and SIM
 * code. The location and time fields are filled only when the mode is not "never".
 */
package com.qc31.gd_gps.ui.main.report.offline

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.TypedBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.OfflineInfo
import app.ui.offline.ToolbarListBindingInflater
import app.dispatch.StringUtils
import app.binding3.SimpleRootBinding

class OfflineStatsInfoActivity :
    TypedBindingActivity<SimpleRootBinding>(
        ToolbarListBindingInflater.INSTANCE,
        0
    ) {
    /**
     * The filter mode is fixed at construction, so every row of one adapter takes the same branch
     * in convert.
     */
    class SignCarAdapter(val offlineFilterMode: String) :
        BaseQuickAdapter<OfflineInfo, BaseViewHolder>(R.layout.activity_offline_stats_info) {
        override fun convert(holder: BaseViewHolder, item: OfflineInfo) {

            // Numbers rows from 1 and pads single digits with a leading zero; for example position
            // 8 gives 9, shown as "09", and position 9 gives "10".
            val order = holder.layoutPosition + 1
            holder.setText(
                R.id.alarm_select_adapter_text_view,
                if (order < 10) StringUtils.concatPrefix("0", order) else order.toString()
            )

            val binding1 = holder.getView<LeftRightTextView>(R.id.activity_offline_stats_info_left_right_text_view)
            binding1.setRightText(item.teamName)

            val binding2 = holder.getView<LeftRightTextView>(R.id.activity_offline_stats_info_left_right_text_view2)
            binding2.setRightText(item.carName)

            val binding3 = holder.getView<LeftRightTextView>(R.id.activity_offline_stats_info_left_right_text_view3)
            binding3.setRightText(item.carPlate)

            val binding6 = holder.getView<LeftRightTextView>(R.id.activity_offline_stats_info_left_right_text_view5)
            val tmnCode = item.tmnCode
            // A missing terminal or SIM code shows as empty text instead of null.
            binding6.setRightText(tmnCode ?: "")

            val binding7 = holder.getView<LeftRightTextView>(R.id.activity_offline_stats_info_left_right_text_view4)
            val simCode = item.simCode
            binding7.setRightText(simCode ?: "")

            val filterMode = offlineFilterMode

            // In "never" mode the detail block is hidden and the rest is skipped. Because the mode
            // is the same for all rows, recycled holders never need to be set back to visible.
            if ("never" == filterMode) {
                holder.getView<View>(R.id.activity_offline_stats_info_view).setVisibility(View.GONE)
                return
            }

            val addr = holder.getView<TextView>(R.id.addr)
            addr.text = item.addr

            val tvTime = holder.getView<LeftRightTextView>(R.id.tvTime)
            tvTime.setRightText(item.time ?: "")

            val tvOfflineTime = holder.getView<LeftRightTextView>(R.id.tvOfflineTime)
            tvOfflineTime.setRightText(item.offlineTime)

            val tvTotalOffline = holder.getView<LeftRightTextView>(R.id.tvTotalOffline)
            tvTotalOffline.setRightText(item.lineTime)
        }
    }

    override fun initViews() {
        super.initViews()
        // The list may be null if the extra is absent.
        val infoList = intent.getParcelableArrayListExtra<OfflineInfo>("data")
        val title = intent.getStringExtra("title") ?: ""

        val bar = findViewById<MToolbar>(R.id.toolbar)
        bar.setTitle(title)

        // A missing "other" extra gives an empty mode, which is not "never", so details are shown.
        val other = intent.getStringExtra("other") ?: ""

        val manager = LinearLayoutManager(this)
        recyclerBinding.listView.setLayoutManager(manager)
        val adapter = SignCarAdapter(other)
        recyclerBinding.listView.setAdapter(adapter)

        // Replaces the plain title with one that includes the count; for example 5 records give
        // "title(5)". With a null list the count reads "null".
        bar.setTitle(title + "(" + infoList?.size.toString() + ")")
        adapter.setList(infoList)
    }

    override fun initData() {
    }
}
