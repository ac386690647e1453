/*
 * Drives the offline statistics screen. The result launcher is registered as a property, so it
 * exists before the activity starts. initViews subscribes two consumers, one to the view model's
 * summary observable and one to its data live data, both bound to the activity scope. It also sets
 * the initial filter state: the today tab selected, both time inputs disabled and the mode set to
 * "never". initData connects the three tabs, the picker button, the confirm text and both time
 * inputs to listeners that call back into this activity, each marked by its own index.
 */
package com.qc31.gd_gps.ui.main.report.offline

import android.widget.TextView
import androidx.activity.viewModels
import app.base.TypedBindingActivity
import app.listener.TeamPickResultCallback
import com.qc31.baselibrary.custom.MToolbar
import app.util2.AppUtils
import app.ui.offline.OfflineFilterClickListener
import app.ui.offline.OfflineStatsAction
import app.ui.offline.OfflineStatsBindingInflater
import app.ui.offline.OfflineStatsConsumer
import com.qc31.gd_gps.R
import offlinestats.OfflineStatsViewModel
import app.locale.ResultCallbackAdapter
import app.rx.ScopedObservable as ObservableSubscriber
import app.scheduler.Scheduler
import app.util3.createMapper
import app.binding3.OfflineStatsBinding
import ext.onClick
import ext.onTextChanged

import androidx.activity.result.contract.ActivityResultContracts
class OfflineStatsActivity :
    TypedBindingActivity<OfflineStatsBinding>(
        OfflineStatsBindingInflater.INSTANCE,
        1
    ) {
    /**
     * Shared by the summary and data subscriptions, so both observe one view model instance.
     */
    val viewModel by viewModels<OfflineStatsViewModel>()

    /**
     * registerForActivityResult must be called before the activity is started, which a property
     * initializer satisfies; the team-pick result comes back through TeamPickResultCallback.
     */
    val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallbackAdapter(TeamPickResultCallback(this, 3), 1)
    )

    override fun initViews() {
        super.initViews()

        val title = getString(R.string.offline_stats)
        val toolbar:MToolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(title)

        val summary = viewModel.summaryObservable()
        val converter = AppUtils.bindScope(scopeProvider)
        // Summary updates reach OfflineStatsConsumer with index 0, and data updates reach it with
        // index 1.
        ObservableSubscriber(summary, converter.scope, 1)
            .subscribe(OfflineStatsConsumer(this, 0))
        // Only the today tab starts selected, matching the filter mode set below.
        binding.tabToday.isSelected = true
        binding.tabWeek.isSelected = false
        binding.tabMonth.isSelected = false
        // Both time inputs start disabled, so no typed range is accepted in the default mode.
        binding.endTimeInput.isEnabled = false
        binding.startTimeInput.isEnabled = false
        // "never" is also the value for which SignCarAdapter hides its location and time fields.
        viewModel.filterMode = "never"
        val value = viewModel.dataLiveData
        val observable = createMapper(value, value)
        val dataConverter = AppUtils.bindScope(scopeProvider)
        ObservableSubscriber(observable, dataConverter.scope, 1)
            .subscribe(OfflineStatsConsumer(this, 1))
    }

    override fun initData() {
        // The three tabs share one listener class, told apart by indices 0, 1 and 2.
        binding.tabToday.setOnClickListener(
            OfflineFilterClickListener(
                this,
                0
            )
        )
        binding.tabWeek.setOnClickListener(
            OfflineFilterClickListener(
                this,
                1
            )
        )
        binding.tabMonth.setOnClickListener(
            OfflineFilterClickListener(
                this,
                2
            )
        )
        binding.pickerButton.onClick(OfflineStatsAction(this, 0))
        sureBinding.sureText.onClick(
            OfflineStatsAction(this, 1)
        )
        // Each keystroke in a time input reaches the activity through the same action class as the
        // buttons.
        binding.startTimeInput.onTextChanged(OfflineStatsAction(this, 2))
        binding.endTimeInput.onTextChanged(OfflineStatsAction(this, 3))
    }
}
