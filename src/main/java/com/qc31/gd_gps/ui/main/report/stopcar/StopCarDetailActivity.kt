/*
 * Shows the stop details that StopCarActivity sends. The "title" extra becomes the toolbar title,
 * and the "data" list fills a vertical list with one row per stop: a padded number, the address,
 * the start and end times and the duration. All of the setup happens in initViews, and initData
 * does nothing.
 */
package com.qc31.gd_gps.ui.main.report.stopcar

import androidx.recyclerview.widget.LinearLayoutManager
import app.base.TypedBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.StopStats
import databinding.ActivityStopCarDetailBinding

class StopCarDetailActivity :
    TypedBindingActivity<ActivityStopCarDetailBinding>(ActivityStopCarDetailBinding::inflate, 0) {

    companion object {
        const val ZERO = 0
    }

    private val detailAdapter by lazy { StopCarDetailAdapter() }

    override fun initViews() {
        super.initViews()

        // Both extras are required: !! throws if either is missing, so every caller must put
        // "title" as a String and "data" as a Parcelable ArrayList.
        val title = intent.getStringExtra("title")!!
        val list = intent.getParcelableArrayListExtra<StopStats.StopInfo.StopDetail>("data")!!

        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = detailAdapter
        // setList replaces the adapter's data with the received list in its order.
        detailAdapter.setList(list)
    }

    override fun initData() {}

    /**
     * The row layout is a constructor argument with a default, so the adapter can be built with
     * another layout that has the same view ids.
     */
    class StopCarDetailAdapter(layoutResId: Int = R.layout.item_report_stop_car_detail) :
        BaseQuickAdapter<StopStats.StopInfo.StopDetail, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: StopStats.StopInfo.StopDetail) {
            // Numbers start at 01 as in the report's other lists, so position 11 shows "12".
            val displayPos = holder.layoutPosition.inc().let { if (it < 10) "0$it" else "$it" }
            holder.setText(R.id.tvNumber, displayPos)

            holder.setText(R.id.tvAddress, item.addr)
            holder.getView<LeftRightTextView>(R.id.lrStopStartTime).setRightText(item.stime)
            holder.getView<LeftRightTextView>(R.id.lrStopEndTime).setRightText(item.etime)
            holder.getView<LeftRightTextView>(R.id.lrStopDuration).setRightText(item.long)
        }
    }
}
