package com.qc31.gd_gps.ui.main.sensor.weight

import android.content.Intent
import androidx.activity.viewModels
import app.report.ReportActivityBase
import app.util2.DictionaryCache
import app.weight.WeightStatsViewModel
import com.qc31.gd_gps.R

class ReportWeightActivity : ReportActivityBase(false) {
    companion object {
        const val zeroValue = 0
    }

    override val viewModel: WeightStatsViewModel by viewModels()

    override fun getTitleRes(): Int = R.string.weight_report

    override fun initViews() {
        super.initViews()
        // Each emission hands the list to WeightInfoActivity through DictionaryCache.revList. That
        // activity reads it to build its tabs and clears it in onDestroy.
        viewModel.data.observe(this) {
            DictionaryCache.revList = it
            startActivity(Intent(this, WeightInfoActivity::class.java))
        }
    }
}
