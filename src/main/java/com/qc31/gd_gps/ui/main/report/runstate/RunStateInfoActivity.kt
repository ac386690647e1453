package com.qc31.gd_gps.ui.main.report.runstate

import app.base.RecyclerActivity
import app.binding.LinearTextBinding
import app.remind.ScrollListener
import app.util2.DictionaryCache
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

/**
 * Driving-state report result: the state periods of the queried car, which RunStateActivity's
 * result handler stores in DictionaryCache.runStateList; "title" is the car's plate.
 */
class RunStateInfoActivity : RecyclerActivity() {

    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).setTitle(intent.getStringExtra("title") ?: "")
        super.initViews()
    }

    override fun initData() {
        binding.titleView.setOnClickListener { recyclerView.smoothScrollToPosition(0) }
        recyclerView.addOnScrollListener(ScrollListener(this, 11))
    }

    override fun setupAdapter() {
        val adapter = RunStateAdapter()
        recyclerView.adapter = adapter
        adapter.setList(DictionaryCache.runStateList)
    }

    companion object {
        // Read (and dropped) by the Java listeners before they touch this screen.
        const val defaultIndex = 0
    }
}
