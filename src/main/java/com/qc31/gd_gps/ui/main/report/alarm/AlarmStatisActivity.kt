/*
 * Shows per-vehicle alarm statistics from DictionaryCache.alarmList. initData gives the row
 * child-click listener the query extras: start and end time, speed, duration, data and the "other"
 * flag. That lets a tap on a row's record view carry the same query onward. setupAdapter attaches
 * the list and picks the toolbar title from the same "other" flag.
 */
package com.qc31.gd_gps.ui.main.report.alarm

import app.alarm3.AlarmStatisItemClickListener
import app.base.RecyclerActivity
import app.util2.DictionaryCache
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmStatis

class AlarmStatisActivity : RecyclerActivity() {

    val adapter by lazy {
        AlarmStatisAdapter()
    }

    override fun initData() {
        val beginDate = intent.getStringExtra("start_time") ?: ""
        val endDate = intent.getStringExtra("end_time") ?: ""
        val speed = intent.getStringExtra("speed") ?: ""
        val duration = intent.getStringExtra("duration") ?: ""
        val data = intent.getStringExtra("data") ?: ""
        val other = intent.getBooleanExtra("other", false)

        adapter.setOnItemChildClickListener(
            AlarmStatisItemClickListener(
                this, beginDate, endDate, data, speed, duration, other
            )
        )
    }

    override fun setupAdapter() {
        recyclerView.adapter = adapter
        // The unchecked cast does not check the elements. An element that is not AlarmStatis only
        // fails when the adapter binds it.
        @Suppress("UNCHECKED_CAST")
        adapter.setList(DictionaryCache.alarmList as List<AlarmStatis>?)

        if (intent.getBooleanExtra("other", false)) {
            findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.other_alarm))
        } else {
            findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.my_alarm))
        }
    }
}
