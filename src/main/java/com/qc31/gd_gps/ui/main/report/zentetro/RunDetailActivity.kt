package com.qc31.gd_gps.ui.main.report.zentetro

import app.base.RecyclerActivity
import app.util2.DictionaryCache
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

/**
 * The trip records behind one trip report result (DictionaryCache.zenteTro), one row per trip;
 * the "plate" extra is the title.
 */
class RunDetailActivity : RecyclerActivity() {

    companion object {
        const val defaultIndex = 0
    }

    private val adapter by lazy { RunDetailAdapter() }

    override fun initViews() {
        super.initViews()
        findViewById<MToolbar>(R.id.toolbar).setTitle(intent.getStringExtra("plate") ?: "")
    }

    override fun initData() {}

    override fun setupAdapter() {
        recyclerView.adapter = adapter
        adapter.setList(DictionaryCache.zenteTro?.details)
    }
}
