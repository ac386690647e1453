/*
 * Hosts the history-track screen. It puts DictionaryCache.historyLineB into the shared
 * HistoryViewModel's startTime, stores the "carName" extra (or an empty string when absent) in
 * endDate, and shows that name as the toolbar title.
 */
package com.qc31.amap.ui.historyline

import androidx.activity.viewModels
import app.base.ToolbarActivity
import com.qc31.amap.R
import com.qc31.baselibrary.custom.MToolbar
import app.util2.DictionaryCache
import databinding.RunMapLineBinding
import app.historyline.HistoryViewModel

class RunMapLineActivity : ToolbarActivity<RunMapLineBinding>(RunMapLineBinding::inflate) {
    val viewModel: HistoryViewModel by viewModels()

    override fun initViews() {
        viewModel.startTime.setValue(DictionaryCache.historyLineB)
        val carName = intent?.getStringExtra("carName")?:""
        viewModel.endDate = carName
        // 设置标题显示为车辆名称
        findViewById<MToolbar>(R.id.toolbar).setTitle(carName)
    }


    override fun initData() {
    }

}
