/*
 * Shows the stops behind one stop-statistics entry as a list under a summary header. initViews
 * reads the title and start time from the launching intent and takes `long`, `total` and the stop
 * list from `DictionaryCache.stopStats`. initData wires item clicks, tap-to-scroll-top on the
 * title and a scroll listener. setupAdapter then attaches the adapter, fills it and adds the
 * header.
 */
package com.qc31.gd_gps.ui.main.report.stopcar

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.RecyclerActivity
import app.binding.LinearTextBinding
import app.binding.MultiLayoutBinding
import app.binding3.AddrBinding
import app.click.ScrollTopClickListener
import app.dispatch.StopCarInfoItemListener
import app.remind.ScrollDispatcher
import app.util2.DictionaryCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.StopStats

class StopCarInfoActivity : RecyclerActivity() {

    private var title: String = ""
    private lateinit var time: String
    private lateinit var long: String
    private lateinit var total: String
    private var stops: List<StopStats.StopInfo>? = null
    /**
     * Created empty; setupAdapter supplies the rows with `setList(stops)`.
     */
    val adapter by lazy { StopCarInfoAdapter(R.layout.layout_item_stop_car_info, null) }
    /** The car's title, shown in the detail screen's title. */
    val carTitle: String get() = title


    override fun initViews() {
        // A missing extra becomes an empty string, so the toolbar and header never receive null.
        title = intent.getStringExtra("title") ?: ""
        time = intent.getStringExtra("startTime") ?: ""
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)
        // `long` and `total` are assigned only here, so `stopStats` must be non-null before
        // setupAdapter reads them, or the lateinit access throws.
        DictionaryCache.stopStats?.let {
            long = it.long
            total = it.total
            stops = it.list
        }
        super.initViews()
    }

    override fun initData() {
        adapter.setOnItemClickListener(StopCarInfoItemListener(this))
        // Tapping the title bar scrolls the list back to the top.
        binding.titleView.setOnClickListener(ScrollTopClickListener(this))
        recyclerView.addOnScrollListener(ScrollDispatcher(this, 2))
    }

    override fun setupAdapter() {
        recyclerView.adapter = adapter
        adapter.setList(stops)
        val headerBinding = MultiLayoutBinding.inflate(layoutInflater)
        val titleBinding = headerBinding.innerBinding as AddrBinding
        titleBinding.tvTitle.setText(R.string.stop_count)
        // firstView gets the count line and secondView gets the start time from the intent.
        val timeText = headerBinding.firstView as LeftRightTextView
        timeText.setLeftTitle(R.string.available_time)
        val durationText = headerBinding.secondView as LeftRightTextView
        durationText.setRightText(time)
        // For example, long "3" and total "10" give "3 / 10 " followed by the `times` string.
        timeText.setRightText(long + " / " + total + " " + getString(R.string.times))
        adapter.addHeaderView(headerBinding.root)
    }

    /**
     * Binds each stop's index, name and total count into one row.
     */
    class StopCarInfoAdapter(resId : Int, list : MutableList<StopStats.StopInfo>? = null) : BaseQuickAdapter<StopStats.StopInfo, BaseViewHolder>(resId, list) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: StopStats.StopInfo) {
            // layoutPosition counts the header at position 0, so the first stop is numbered 1
            // without adding one.
            holder
                .setText(R.id.tv_no , holder.layoutPosition.toString())
                .setText(R.id.tv_name , item.name)
                .setText(R.id.tv_times , item.total.toString())
            // The count colour is set on every bind, so recycled rows always show it.
            holder.getView<TextView>(R.id.tv_times).setTextColor(ContextCompat.getColor(context, R.color.color_FFEB3B))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
