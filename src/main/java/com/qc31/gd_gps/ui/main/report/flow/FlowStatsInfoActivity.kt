package com.qc31.gd_gps.ui.main.report.flow

import android.widget.LinearLayout
import app.locale.FileSizeFormatter
import app.ui.listener.ClickRouter
import com.qc31.baselibrary.base.BaseActivity
import com.qc31.gd_gps.databinding.ActivityFlowInfoBinding
import com.qc31.gd_gps.databinding.ItemFlowDetailBinding
import com.qc31.gd_gps.entity.FlowStats

/** Result of [FlowStatsActivity]: the range's total, then one block a day (its total and each kind of data). */
class FlowStatsInfoActivity : BaseActivity<ActivityFlowInfoBinding>(ActivityFlowInfoBinding::inflate) {

    override fun initView() {
        val stats = intent.getParcelableExtra<FlowStats>("data")!!
        binding.lrTvFlowTotal.setRightText(FileSizeFormatter.format(stats.total))
        val days = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        binding.scrollView.addView(days)
        for (day in stats.flows) {
            val row = ItemFlowDetailBinding.inflate(layoutInflater, days, true)
            row.lrTvFlowDate.setRightText(day.day)
            row.lrTvFlowDay.setRightText(FileSizeFormatter.format(day.total))
            row.lrTvFlowLocation.setRightText(FileSizeFormatter.format(day.gps))
            row.lrTvFlowPhoto.setRightText(FileSizeFormatter.format(day.pic))
            row.lrTvFlowVideo.setRightText(FileSizeFormatter.format(day.video))
            row.lrTvFlowFile.setRightText(FileSizeFormatter.format(day.adas))
            row.lrTvFlowOther.setRightText(FileSizeFormatter.format(day.other))
        }
    }

    override fun setListener() {
        binding.tvToTop.setOnClickListener(ClickRouter(this, 6))
    }
}
