package com.qc31.gd_gps.ui.main.sensor.analysis

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ToolbarActivity
import app.binding.DualRecyclerBinding
import app.binding3.LinearRootBinding2
import app.ui.sensor.SensorDetailBindingInflater
import app.util2.DictionaryCache
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AddLeakAnalysis

/**
 * One car's refuel ("isAdd" true) or leak records from the analysis screens, read from the cached
 * DictionaryCache.trackList; the "title" extra is the plate.
 */
class AnalysisInfoActivity : ToolbarActivity<LinearRootBinding2>(SensorDetailBindingInflater) {

    /** Built with the "isAdd" extra; a missing extra counts as adding. */
    val adapter by lazy { AddLeakAdapter(intent.getBooleanExtra("isAdd", true)) }

    override fun initViews() {
        findViewById<MToolbar>(R.id.mToolbar).setTitle(intent.getStringExtra("title") ?: "")
        // Each record labels its own values; sensor_detail's column headers name none of them.
        findViewById<View>(R.id.llSensorHeader).visibility = View.GONE
        val listView = DualRecyclerBinding.bindFirstList(binding.root).listView
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = adapter
        adapter.setList(DictionaryCache.trackList?.filterIsInstance<AddLeakAnalysis>())
    }

    override fun initData() {
    }
}
