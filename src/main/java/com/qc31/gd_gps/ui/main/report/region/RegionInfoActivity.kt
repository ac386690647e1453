/*
 * Shows one region report record, read as a RegionCar from the intent extra "data". A header holds
 * the record's start and end times, moving and stopped durations and total distance, and the inner
 * adapter lists the record's details below it. setupAdapter reads the lateinit entity, so it must
 * be set before anything calls setupAdapter. Distances are divided by 1000 and printed in
 * kilometres with two decimals, using Locale.ENGLISH under the "ar_AE" language.
 */
package com.qc31.gd_gps.ui.main.report.region

import app.base.RecyclerActivity
import app.locale.LanguageManager
import app.remind.ScrollListener
import app.ui.listener.ClickRouter
import app.util2.DateTimeUtil
import app.util2.DictionaryCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.HeaderRegionInfoBinding
import com.qc31.gd_gps.entity.RegionCar
import java.util.Locale

class RegionInfoActivity : RecyclerActivity() {
    private lateinit var entity: RegionCar
    override fun initViews() {
        // The !! makes a missing "data" extra fail here, at start.
        entity = intent.getParcelableExtra<RegionCar>("data")!!
        findViewById<MToolbar>(R.id.toolbar).setTitle(intent.getStringExtra("title") ?: "")
        super.initViews()
    }

    override fun initData() {
        binding.titleView.setOnClickListener(ClickRouter(this, 22))
        recyclerView.addOnScrollListener(ScrollListener(this, 10))
    }

    override fun setupAdapter() {
        val adapter = SignCarAdapter()
        recyclerView.adapter = adapter
        // header with the totals of the whole record; time holds start and end in one string
        val header = HeaderRegionInfoBinding.inflate(layoutInflater)
        // The start time is the first 20 characters and the end time is everything from index 22,
        // so the two characters between them are skipped.
        header.lrStartTime.setRightText(entity.time.substring(0, 20))
        header.lrEndTime.setRightText(entity.time.substring(22))
        header.lrMoveTime.setRightText(DateTimeUtil.instance.formatLongDuration(entity.moveSeconds ?: 0L))
        header.lrStopTime.setRightText(DateTimeUtil.instance.formatLongDuration(entity.stopSeconds ?: 0L))
        // A mile of 1500 gives "1.50" followed by the km string.
        header.lrTotalMile.setRightText(
            String.format(
                if (LanguageManager.language == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                "%.2f",
                entity.mile / 1000.0
            ) + " " + getString(R.string.text_km)
        )
        adapter.addHeaderView(header.root)
        adapter.setList(entity.details)
    }

    inner class SignCarAdapter : BaseQuickAdapter<RegionCar.Detail, BaseViewHolder>(R.layout.item_zone_share) {
        val unit: String = getString(R.string.text_km)
        override fun convert(holder: BaseViewHolder, item: RegionCar.Detail) {
            // The header takes layout position 0, so the first detail row gets 1 and shows "01".
            // Positions below 10 get a leading zero, while 12 stays "12".
            val count = holder.layoutPosition
            holder.setText(R.id.position_view, if (count < 10) "0$count" else count.toString())
            // Each detail time holds start and end joined by "->"; without that marker the right
            // time view is left empty.
            val time = item.time.split("->")
            holder.getView<LeftRightTextView>(R.id.leftTimeView).setRightText(time[0])
            holder.getView<LeftRightTextView>(R.id.rightTimeView).setRightText(if (time.size > 1) time[1] else "")
            holder.getView<LeftRightTextView>(R.id.mile_view).setRightText(
                "${
                    String.format(
                        if (LanguageManager.language == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                        "%.2f",
                        item.mile / 1000.0
                    )
                } $unit"
            )
            holder.getView<LeftRightTextView>(R.id.moveView).setRightText(DateTimeUtil.instance.formatLongDuration(item.moveSeconds ?: 0L))
            holder.getView<LeftRightTextView>(R.id.stopView).setRightText(DateTimeUtil.instance.formatLongDuration(item.stopSeconds ?: 0L))
            // areas is a comma separated list of area keys
            val state = item.areas.split(",")
            var states = ""
            // A longer string is split and each key looked up, so "3,7" becomes the two area names
            // joined by a comma once the leading comma is dropped. A one-character string is
            // looked up whole and falls back to empty when the key is unknown.
            if (item.areas.length > 1) {
                state.forEach { key ->
                    states = states + "," + DictionaryCache.areaMap[key]
                }
                states = states.substring(1)
            } else {
                states = DictionaryCache.areaMap[item.areas] ?: states
            }

            holder.setText(R.id.sAddrView, item.saddr).setText(R.id.alarmContentView, states)
            holder.setText(R.id.eAddrView, item.eaddr)
        }

    }


}
