/*
 * Shows the per-day mileage details passed in by the caller. initViews reads the DayMile, title
 * and start time from the intent into fields, then lets the base class build the list.
 * setupAdapter fills a DayMileAdapter with the mile entries and adds a two-row header: the start
 * time, and the long and mile values with the mileage unit. initData adds a click router on the
 * title view and a scroll listener on the list.
 */
package com.qc31.gd_gps.ui.main.report.mile

import app.base.RecyclerActivity
import app.binding.LinearTextBinding
import app.binding.MultiLayoutBinding
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.DayMile
import com.qc31.gd_gps.ui.adapter.DayMileAdapter
import app.ui.listener.ClickRouter
import app.remind.ScrollListener
import app.util2.UnitStrings
import app.util3.concatFive

class MileInfoActivity : RecyclerActivity() {

    /**
     * The three lateinit fields are set only when the intent carries a DayMile under "data";
     * without it they stay unset and reading them in setupAdapter throws.
     */
    lateinit var mile: String
    lateinit var long: String
    lateinit var infoEntity: ArrayList<DayMile.MileInfo>
    lateinit var time: String

    override fun initViews() {
        val data = intent.getParcelableExtra<DayMile>("data")
        val title = intent.getStringExtra("title") ?: ""
        time = intent.getStringExtra("startTime") ?: ""

        val toolbar:MToolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(title)

        data?.let {
            long = it.long
            mile = it.mile
            infoEntity = it.list
        }
        // The fields are assigned before this call because setupAdapter reads them.
        super.initViews()
    }

    override fun initData() {
        binding.titleView.setOnClickListener(ClickRouter(this, 8))

        //设置滚动监听器
        recyclerView.addOnScrollListener(ScrollListener(this, 9))
    }

    override fun setupAdapter() {
        val adapter = DayMileAdapter()
        recyclerView.setAdapter(adapter)
        adapter.setList(infoEntity)

        val bind = MultiLayoutBinding.inflate(layoutInflater)
        val binding = bind.secondView as LeftRightTextView
        binding.setRightText(time)
        // Joins long and mile with a slash, then a space and the mileage unit.
        val text = concatFive(long, "/", mile, " ", UnitStrings.mileUnit)
        val firstView = bind.firstView as LeftRightTextView
        firstView.setRightText(text)

        // The header holds the start time in its second row and the long/mile text in its first.
        adapter.addHeaderView(bind.root)
    }
}
