/*
 * Lists per-vehicle stop statistics taken from `DictionaryCache.stopListCache`. Item taps go to
 * `StopStatisItemClick` together with the query values read from the intent.
 */
package com.qc31.gd_gps.ui.main.report.stopcar

import app.base.RecyclerActivity
import app.stopcar.StopStatisItemClick
import app.util2.DictionaryCache
import com.qc31.gd_gps.entity.StopStatis
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

class StopStatisActivity : RecyclerActivity() {

    val adapter by lazy { StopStatisAdapter() }

    override fun initViews() {
        super.initViews()
        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.stop_statis))
    }

    override fun initData() {
        // Missing extras fall back to empty strings and `false`.
        val startTime = intent.getStringExtra("start_time") ?: ""
        val endTime = intent.getStringExtra("end_time") ?: ""
        val other = intent.getBooleanExtra("other",false)
        val duration = intent.getStringExtra("duration") ?: ""
        adapter.setOnItemClickListener(StopStatisItemClick(this, startTime, endTime, other, duration))
    }

    override fun setupAdapter() {
        recyclerView.adapter = adapter
        // Entries that are not `StopStatis` are dropped, and a null cache passes null to
        // `setList`.
        adapter.setList(DictionaryCache.stopListCache?.filterIsInstance<StopStatis>())
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
