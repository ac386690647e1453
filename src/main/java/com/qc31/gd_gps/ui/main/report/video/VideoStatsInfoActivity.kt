/*
 * Shows the daily video flow records of one `FlowStats` passed in the intent. A header holds its
 * total size and duration.
 */
package com.qc31.gd_gps.ui.main.report.video

import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.base.RecyclerActivity
import app.binding.LinearTextBinding
import app.click.ScrollTopClickListener
import app.locale.FileSizeFormatter
import app.remind.ScrollDispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.FlowInfo
import com.qc31.gd_gps.entity.FlowStats

class VideoStatsInfoActivity : RecyclerActivity() {

    private lateinit var entity: FlowStats

    override fun initViews() {
        // The `data` extra is required: `!!` throws if it is missing.
        entity = intent.getParcelableExtra<FlowStats>("data")!!
        val title = intent.getStringExtra("title") ?: ""
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)
        super.initViews()
    }

    override fun initData() {
        binding.titleView.setOnClickListener(ScrollTopClickListener(this))
        // Any tap on the title bar scrolls the list back to the top.
        recyclerView.addOnScrollListener(ScrollDispatcher(this, 3))
    }

    override fun setupAdapter() {
        // Starts with no rows; `entity.flows` is supplied right after attaching.
        val adapter = FlowStatsAdapter(R.layout.layout_item_report_flow_day_list, null)
        recyclerView.adapter = adapter
        adapter.setList(entity.flows)
        val view = layoutInflater.inflate(R.layout.layout_video_flow_stat_header, null, false)
        // Id of the header child that could not be found, reported below
        var missingId = R.id.text1
        val text1 = ViewBindings.findChildViewById<LeftRightTextView>(view, R.id.text1)
        if (text1 != null) {
            // Advanced before `text2` is looked up, so a failure names the view that was not
            // found.
            missingId = R.id.text2
            val text2 = ViewBindings.findChildViewById<LeftRightTextView>(view, R.id.text2)
            if (text2 != null) {
                // The cast requires the header layout's root to be a LinearLayout.
                val layout = view as LinearLayout
                text1.setRightText(FileSizeFormatter.format(entity.total))
                // `entity.long` is treated as seconds and shown as hours, minutes and seconds.
                text2.setRightText(app.util2.DateTimeUtil.formatSecondsHms(entity.long))
                adapter.addHeaderView(layout)
                // Returning here skips the exception below, which is reached only when a header
                // child is missing.
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // The message carries the resource name of `missingId`, either `text1` or `text2`.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Each row shows a day, its video size formatted as a file size and its `longs` seconds as a
     * duration.
     */
    class FlowStatsAdapter(res : Int, list : MutableList<FlowInfo>?) : BaseQuickAdapter<FlowInfo, BaseViewHolder>(res, list) {
        override fun convert(holder: BaseViewHolder, item: FlowInfo) {
            holder.setText(R.id.tv_day, item.day)
                .setText(R.id.tv_flow, FileSizeFormatter.format(item.video))
                .setText(R.id.tv_duration, app.util2.DateTimeUtil.formatSecondsHms(item.longs))
        }
    }
}
