package com.qc31.gd_gps.ui.main.report.speed

import android.content.Intent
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

    companion object

    private val adapter by lazy { VelroTecInfoAdapter() }

    override fun initViews() {
        super.initViews()
        val title = getString(R.string.queryReportVelroTec)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)
    }

    override fun initData() {
        // Missing extras become "" so they can be forwarded to the detail screen without null
        // checks.
        val startTime = intent.getStringExtra("start_time").orEmpty()
        val endTime = intent.getStringExtra("end_time").orEmpty()
        val speed = intent.getStringExtra("speed").orEmpty()
        val duration = intent.getStringExtra("duration").orEmpty()

        adapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(
                    this,
                    VelroTecDetailActivity::class.java
                ).also {
                    // The row's aList is copied into an ArrayList because
                    // putParcelableArrayListExtra accepts only ArrayList.
                    it.putParcelableArrayListExtra(
                        "data",
                        ArrayList(adapter.getItem(position).aList)
                    )
                    it.putExtra("speed", speed)
                    it.putExtra("start_time", startTime)
                    it.putExtra("end_time", endTime)
                    it.putExtra("duration", duration)
                })
        }
    }

    override fun setupAdapter() {
        recyclerView.adapter = adapter
        // Reads the shared cache once at setup; if it is empty, the list stays empty.
        adapter.setList(DictionaryCache.velroTecList)
    }
}
