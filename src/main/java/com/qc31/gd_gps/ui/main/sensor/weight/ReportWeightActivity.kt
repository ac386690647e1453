/*
 * Weight report screen: ReportActivityBase drives the request through a WeightStatsViewModel, and
 * each result opens the per-type weight screen.
 */
package com.qc31.gd_gps.ui.main.sensor.weight

import androidx.lifecycle.ViewModelLazy
import app.choose.CallbackHandler
import app.report.ReportActivityBase
import app.report.ReportRequestBase
import app.weight.WeightStatsViewModel
import com.qc31.gd_gps.R

class ReportWeightActivity : ReportActivityBase(false) {
    companion object {
        const val zeroValue = 0
    }

    /**
     * The lazy holder creates the view model in this activity's store on first access, so
     * provideViewModel and the observer in initViews share one instance.
     */
    val viewModelHolder = ViewModelLazy(WeightStatsViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })

    override fun provideViewModel(): ReportRequestBase = viewModelHolder.value

    override fun getTitleRes(): Int = R.string.weight_report

    override fun initViews() {
        super.initViews()
        // Each emission follows the list stored in DictionaryCache.revList and opens
        // WeightInfoActivity (CallbackHandler 26), which builds its tabs from it.
        viewModelHolder.value.data.observe(this) {
            CallbackHandler(this, 26).invoke(it)
        }
    }
}
