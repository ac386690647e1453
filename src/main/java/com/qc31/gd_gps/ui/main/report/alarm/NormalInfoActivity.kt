/*
 * Shows the normal alarm history list from DictionaryCache.historyAlarm under a text header. The
 * header shows start and end time from the intent extras, plus the long value and total from
 * historyAlarm. Listener wiring matches the ADAS history screen but uses codes 17, 2 and 8.
 * setupAdapter fills the header first and then gives the adapter the same history list.
 */
package com.qc31.gd_gps.ui.main.report.alarm

import android.widget.LinearLayout
import app.base.RecyclerActivity
import app.util2.DictionaryCache
import com.google.android.datatransport.runtime.scheduling.jobscheduling.ListItemClickListener
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.adapter.AlarmHistoryAdapter
import app.ui.listener.ClickRouter
import app.remind.ScrollListener as RemindScrollListener

class NormalInfoActivity : RecyclerActivity() {
    var titleText = ""
    var carId = ""

    private val adapter by lazy {
        AlarmHistoryAdapter()
    }

    override fun initViews() {
        super.initViews()

        titleText = intent.getStringExtra("title") ?: ""
        carId = intent.getStringExtra("carId") ?: ""

        findViewById<MToolbar>(R.id.toolbar).setTitle(titleText)
    }

    override fun initData() {
        adapter.setOnItemClickListener(ListItemClickListener(this, 17))

        binding.titleView.setOnClickListener(ClickRouter(this, 2))

        recyclerView.addOnScrollListener(RemindScrollListener(this, 8))
    }

    override fun setupAdapter() {
        recyclerView.adapter = adapter
        val view = layoutInflater.inflate(R.layout.item_alarm_histroy_header_ha, null, false)

        // 缺少必需的子视图时抛出异常
        fun requireHeaderView(id: Int): LeftRightTextView =
            view.findViewById<LeftRightTextView>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // All four header views are looked up before any text is set. A missing one throws with
        // its resource name before the header is attached.
        val tv2 = requireHeaderView(R.id.tvEndTime)
        val tv3 = requireHeaderView(R.id.tvHardAccelerationtTimes)
        val tv1 = requireHeaderView(R.id.tvSTime)
        val tv4 = requireHeaderView(R.id.tvTotal)

        val linearLayout = view as LinearLayout

        val historyAlarm = DictionaryCache.historyAlarm
        tv1.setRightText(this.intent.getStringExtra("start_time") ?: "")
        tv2.setRightText(this.intent.getStringExtra("end_time") ?: "")
        tv3.setRightText(historyAlarm?.long.toString())
        // The total is followed by a space and the localized times string, so a total of 5 shows
        // as "5 " plus that string.
        tv4.setRightText(historyAlarm?.total.toString() + " " + getString(R.string.alarm_statis_times))

        // The header is added before the rows are set, so it stays above the history list.
        adapter.addHeaderView(linearLayout)
        adapter.setList(DictionaryCache.historyAlarm?.list)
    }
}
