/*
 * Shows one AccStats record passed in the intent. A header holds the time, the on and off
 * durations and the on ratio, followed by a numbered row for each ACC interval. A floating title
 * view appears while the list is scrolled away from the top, and tapping it scrolls back to the
 * first row.
 */
package com.qc31.gd_gps.ui.main.report.acc

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.RecyclerActivity
import app.binding.LinearTextBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.AccStats
import databinding.LayoutAccReportInfoBinding
import app.util2.DateTimeUtil

class AccStatsInfoActivity : RecyclerActivity() {
    private lateinit var entity: AccStats

    override fun initViews() {
        // The "data" extra is required; without it the !! throws. entity must be set before
        // setupAdapter reads it, so it is assigned ahead of super.initViews().
        entity = intent.getParcelableExtra("data")!!

        val title = intent.getStringExtra("title") ?: ""

        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        super.initViews()
    }

    override fun initData() {
        binding.titleView.setOnClickListener {
            recyclerView.smoothScrollToPosition(0)
        }

        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Checked only when the scroll state changes; canScrollVertically(-1) is true
                // while the list is away from its top.
                if (recyclerView.canScrollVertically(-1)) {
                    binding.titleView.visibility = View.VISIBLE
                } else {
                    binding.titleView.visibility = View.GONE
                }
            }
        })
    }

    override fun setupAdapter() {
        val accStatsAdapter = AccStatsAdapter(R.layout.item_acc_detail)
        recyclerView.adapter = accStatsAdapter
        accStatsAdapter.setList(entity.details)
        // Inflated without a parent, then added as the adapter header, which moves every item down
        // one position.
        val view = layoutInflater.inflate(R.layout.layout_acc_report_info, null, false)
        LayoutAccReportInfoBinding.bind(view).apply {
            tvCurrentTime.rightText = entity.time
            // ontime and offtime are whole seconds, formatted as hours, minutes and seconds;
            // onratio is shown as given.
            tvDuration.rightText = DateTimeUtil.formatIntSecondsHms(entity.ontime)
            tvStopDuration.rightText = DateTimeUtil.formatIntSecondsHms(entity.offtime)
            tvRatio.rightText = entity.onratio

            accStatsAdapter.addHeaderView(root)
        }
    }

    inner class AccStatsAdapter(
        layoutResId: Int,
        data: MutableList<AccStats.AccInfo>? = null
    ) : BaseQuickAdapter<AccStats.AccInfo, BaseViewHolder>(layoutResId, data) {

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: AccStats.AccInfo) {
            // the header view takes position 0, so item numbering starts at 1
            val index = holder.layoutPosition
            // Pads one-digit numbers with a zero: position 3 shows "03" and position 12 shows
            // "12".
            val indexStr = if(index < 10) "0$index" else "$index"
            // The ACC state text and the formatted duration are joined by two spaces.
            holder.getView<LeftRightTextView>(R.id.rtv_time).rightText =
                (if (item.ison) context.getString(R.string.text_state_acc_on) else context.getString(R.string.text_state_acc_off)) + "  " +
                        DateTimeUtil.formatIntSecondsHms(item.duration)
            // Each "->" in the interval time becomes "~", so "a->b" shows as "a~b".
            holder.getView<LeftRightTextView>(R.id.rtv_distance).rightText =
                item.time.replace("->", "~")

            // Missing start or end addresses show as empty text.
            holder.setText(R.id.tv_start_address, item.saddr ?: "")
                .setText(R.id.tv_end_address, item.eaddr ?: "")
                .setText(R.id.tv_no_value, indexStr)
        }
    }
}
