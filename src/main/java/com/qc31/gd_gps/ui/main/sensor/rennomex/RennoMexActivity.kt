/*
 * Builds the query screen for the forward/backward tilt report, where the user picks a car and a
 * start and end time or a preset option in a 4-column grid, and can also tap three extra buttons.
 * initViews binds the views, subscribes consumers to the toast, start and end streams for the
 * activity's scope, observes the query result, and fixes the car when the intent gives one.
 * initData wires the rows, the confirm view and the buttons. Both time rows share one picker, and
 * viewModel.isStart records which row it serves.
 */
package com.qc31.gd_gps.ui.main.sensor.rennomex

import android.content.Intent
import app.dispatch2.TimePickDispatcher
import androidx.recyclerview.widget.GridLayoutManager
import app.base.TypedBindingActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import app.binding3.ActivityRennoMexBinding
import app.util2.AppUtils
import app.util2.AppFlags
import app.rennomex.ui.RennoMexBindingInflater
import app.rennomex.ui.RennoMexCallback
import rennomex.RennoMexClickListener
import app.rennomex.ui.RennoMexQueryModel
import app.rennomex.ui.RennoMexTextConsumer
import app.binding.MultiLayoutBinding
import app.binding.MultiViewBinding
import app.rx.ScopedObservable
import app.dispatch.FunctionObserver
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import picker.AnalysisAdapter2
import app.locale.ResultCallbackAdapter
import app.di.ViewUtils

import androidx.activity.result.contract.ActivityResultContracts
class RennoMexActivity : TypedBindingActivity<ActivityRennoMexBinding>(RennoMexBindingInflater.inflater, 1) {
    /**
     * Assigned in initViews; reading it or the getters below earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mReportVB: MultiViewBinding

    lateinit var mChooseVB: MultiLayoutBinding


    /**
     * Built by a plain constructor behind lazy, so each activity instance makes its own model, and
     * nothing is kept across a configuration change.
     */
    val viewModel by lazy {
        RennoMexQueryModel()
    }
    val timeAdapter by lazy {
        ChooseTimeAdapter()
    }
    val actionDispatcher = TimePickDispatcher(this, 29)
    /** The date/time picker of the two time rows; picked times go to actionDispatcher (kind 29). */
    val timePicker = lazy {
        // The lazy picker reads dayMode and currentDateString only when first opened, so later
        // changes to dayMode do not reach a picker that already exists.
        AnalysisAdapter2(this, { millis: Long -> actionDispatcher.u(millis) }, "2000-01-01 00:00", viewModel.currentDateString(), !viewModel.dayMode)
    }
    val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallbackAdapter(app.alarm.ui.RennoMexCarResult(this), 1)
    )

    /** The car and time rows, under the names the callbacks use. */
    val chooseVB: MultiLayoutBinding get() = mChooseVB
    val chooseBinding: MultiLayoutBinding get() = mChooseVB

    companion object {
        const val deviceBias = 0
        const val defaultValue = 0
    }

    override fun initViews() {
        super.initViews()
        mReportVB = MultiViewBinding.bindRecycler(binding.root)
        mChooseVB = MultiLayoutBinding.bindRows(binding.root)
        val title = getString(R.string.register_forward_backward_tilt_report)
        findViewById<MToolbar>(R.id.toolbar).setTitleText(title)


        (mReportVB.contentView as androidx.recyclerview.widget.RecyclerView).layoutManager = GridLayoutManager(this, 4)
        // A null option list passes null to the adapter; null entries are dropped, so [a, null, b]
        // becomes [a, b].
        timeAdapter.setNewInstance(viewModel.timeOptions?.filterNotNull()?.toMutableList())
        timeAdapter.setOnItemClickListener(app.click.RennoMexTimeClickListener(timeAdapter, this))
        (mReportVB.contentView as androidx.recyclerview.widget.RecyclerView).adapter = timeAdapter

        // Each stream is disposed together with the activity's scope
        ScopedObservable(viewModel.observeToast(), AppUtils.autoDisposable(scopeProvider).scope, 1)
            .subscribe(RennoMexTextConsumer(this, 0))
        // The start and end streams go to separate consumer kinds, 1 and 2, after the toast
        // stream's kind 0.
        ScopedObservable(viewModel.getStartFlow(), AppUtils.autoDisposable(scopeProvider).scope, 1)
            .subscribe(RennoMexTextConsumer(this, 1))
        ScopedObservable(viewModel.getEndFlow(), AppUtils.autoDisposable(scopeProvider).scope, 1)
            .subscribe(RennoMexTextConsumer(this, 2))

        // Observed with this activity as lifecycle owner, so results arrive only while it is
        // started.
        viewModel.resultLiveData.observe(this, FunctionObserver(RennoMexCallback(this, 0), 23))

        // Unlike the vibration screen, no team name is read; a missing plate becomes "".
        val carId = intent.getStringExtra("carId")
        var carNo = intent.getStringExtra("plate")
        if (carNo == null) carNo = ""

        // A passed carId fixes the car and disables the row, so the chooser cannot be opened.
        if (carId != null) {
            viewModel.carId = carId
            viewModel.plate = carNo
            mChooseVB.carSelect.setRightText(carNo)
            mChooseVB.carSelect.isEnabled = false
        }
    }

    override fun initData() {
        // The car row opens the car chooser (team tree in team mode); its result comes back
        // through app.alarm.ui.ActionDispatcher kind 3.
        mChooseVB.carSelect.setOnRightClickListener {
            startForResult.launch(Intent(this, if (AppFlags.isTeamMode) TeamsCarsActivity::class.java else ChooseCarActivity::class.java))
        }
        mChooseVB.timeSelect.setOnRightClickListener {
            // true marks the start row, false the end row, before the shared picker opens on that
            // row's current text.
            viewModel.isStart = true
            timePicker.value.show(mChooseVB.timeSelect.rightText)
        }
        mChooseVB.optionSelect.setOnRightClickListener {
            viewModel.isStart = false
            timePicker.value.show(mChooseVB.optionSelect.rightText)
        }

        ViewUtils.setOnClick(sureBinding.contentView, RennoMexCallback(this, 1))
        // The listener kind, not the button's place, picks the action: start uses 2, middle 0 and
        // end 1.
        binding.buttonStart.setOnClickListener(RennoMexClickListener(this, 2))
        binding.buttonMiddle.setOnClickListener(RennoMexClickListener(this, 0))
        binding.buttonEnd.setOnClickListener(RennoMexClickListener(this, 1))


    }
}
