package com.qc31.gd_gps.ui.main.report.speed

import app.velrotec.VelroTecInfoItemClickListener
import app.base.RecyclerActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import app.util2.DictionaryCache

/**
 * Per-car summary of a speed query. Rows come from DictionaryCache, not from the intent. Only the
 * query filters arrive as extras.
 */
class VelroTecInfoActivity :
    RecyclerActivity() {

    companion object {
        const val ZERO = 0
    }

    val adapterLazy = lazy { VelroTecInfoAdapter() }
    private val adapter by adapterLazy

    override fun initViews() {
        super.initViews()
        val title = getString(R.string.queryReportVelroTec)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)
    }

    override fun initData() {
        // Missing extras become "" so they can be forwarded to the alarm query without null
        // checks.
        val startTime = intent.getStringExtra("start_time").orEmpty()
        val endTime = intent.getStringExtra("end_time").orEmpty()
        val speed = intent.getStringExtra("speed").orEmpty()
        val duration = intent.getStringExtra("duration").orEmpty()

        // A click loads the car's overspeed alarms, which then open VelroTecDetailActivity.
        adapter.setOnItemClickListener(VelroTecInfoItemClickListener(this, startTime, endTime, speed, duration))
    }

    override fun setupAdapter() {
        recyclerView.adapter = adapter
        // Reads the shared cache once at setup; if it is empty, the list stays empty.
        adapter.setList(DictionaryCache.velroTecList)
    }
}
