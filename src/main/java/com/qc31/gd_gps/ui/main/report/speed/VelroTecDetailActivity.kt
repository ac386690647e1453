package com.qc31.gd_gps.ui.main.report.speed

import app.base.RecyclerActivity
import app.util2.DictionaryCache
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryAlarm

/**
 * Overspeed alarms of one car from the speed report. The rows are the ones VelroTecAlarmConsumer
 * cached in DictionaryCache.summaryList; the "title" extra is the car's plate.
 */
class VelroTecDetailActivity : RecyclerActivity() {

    private val adapter by lazy { VelroTecDetailAdapter() }

    override fun initViews() {
        super.initViews()
        findViewById<MToolbar>(R.id.toolbar).setTitle(intent.getStringExtra("title") ?: "")
    }

    override fun initData() {}

    override fun setupAdapter() {
        recyclerView.adapter = adapter
        @Suppress("UNCHECKED_CAST")
        adapter.setList(DictionaryCache.summaryList as List<HistoryAlarm.TotalAlarms.InfoAlarms>?)
    }
}
