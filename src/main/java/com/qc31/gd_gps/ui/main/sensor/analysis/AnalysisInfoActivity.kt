package com.qc31.gd_gps.ui.main.sensor.analysis

import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ToolbarActivity
import app.binding.DualRecyclerBinding
import app.binding3.LinearRootBinding2
import app.choose.SwitchSupplier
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

    /** Built by SwitchSupplier kind 24 with the "isAdd" extra. */
    val adapter by lazy { SwitchSupplier(this, 24).invoke() as AddLeakAdapter }

    override fun initViews() {
        findViewById<MToolbar>(R.id.mToolbar).setTitle(intent.getStringExtra("title") ?: "")
        val listView = DualRecyclerBinding.bindFirstList(binding.root).listView
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = adapter
        adapter.setList(DictionaryCache.trackList?.filterIsInstance<AddLeakAnalysis>())
    }

    override fun initData() {
    }
}
