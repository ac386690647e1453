package com.qc31.gd_gps.ui.main.sensor.rennomex

import action.ActionDispatcher
import androidx.recyclerview.widget.GridLayoutManager
import app.base.TypedBindingActivity
import click.AdapterItemClick
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import app.binding3.ActivityRennoMexBinding
import dispose.ScopeConverters
import app.rennomex.ui.RennoMexBindingInflater
import app.rennomex.ui.RennoMexCallback
import rennomex.RennoMexClickListener
import rennomex.RennoMexEventHandler
import app.rennomex.ui.RennoMexQueryModel
import app.rennomex.ui.RennoMexTextConsumer
import launch.LaunchResultHandler
import app.binding.MultiLayoutBinding
import app.binding.MultiViewBinding
import app.rx.ScopedObservable
import observer.ObserverAdapter
import app.locale.ResultCallbackAdapter
import app.di.ViewUtils

import androidx.activity.result.contract.ActivityResultContracts
/**
 * Forward/backward tilt report screen. Queries use the same car, time and option rows, plus three
 * extra buttons.
 */
class RennoMexActivity : TypedBindingActivity<ActivityRennoMexBinding>(RennoMexBindingInflater.inflater, 1) {
    lateinit var mReportVB: MultiViewBinding

    lateinit var mChooseVB: MultiLayoutBinding


    /**
     * This is a plain object built on first use, not taken from viewModels(). A recreated activity
     * starts with a new, empty query model.
     */
    val viewModel by lazy {
        RennoMexQueryModel()
    }
    val timeAdapter by lazy {
        ChooseTimeAdapter()
    }
    val pageRecord by lazy(RennoMexCallback(this, 0))
    val actionDispatcher = ActionDispatcher(this, 29)
    val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallbackAdapter(LaunchResultHandler(this, 3), 1)
    )

    companion object {
        const val deviceBias = 0
    }

    override fun initViews() {
        super.initViews()
        mReportVB = MultiViewBinding.bind(binding.content)
        mChooseVB = MultiLayoutBinding.bind(binding.content)
        val title = getString(R.string.register_forward_backward_tilt_report)
        findViewById<MToolbar>(2131363102).setTitleText(title)


        mReportVB.recyclerView.layoutManager = GridLayoutManager(this, 4)
        // The time list is read once, here. Later changes to viewModel.timeList do not reach the
        // adapter unless it is reset.
        timeAdapter.setNewInstance(viewModel.timeList)
        timeAdapter.setOnItemClickListener(AdapterItemClick(timeAdapter, this, 13))
        mReportVB.recyclerView.adapter = timeAdapter

        // Each stream is disposed together with the activity's scope
        ScopedObservable(viewModel.stateStream(), ScopeConverters.of(scopeProvider).scope, 1)
            .subscribe(RennoMexTextConsumer(this, 0))
        ScopedObservable(viewModel.reportStream(), ScopeConverters.of(scopeProvider).scope, 1)
            .subscribe(RennoMexTextConsumer(this, 1))
        ScopedObservable(viewModel.listStream(), ScopeConverters.of(scopeProvider).scope, 1)
            .subscribe(RennoMexTextConsumer(this, 2))

        viewModel.resultLiveData.observe(this, ObserverAdapter(RennoMexEventHandler(this, 0), 23))

        val intent = intent
        val carId = intent.getStringExtra("carId")
        var carNo = intent.getStringExtra("plate")
        // A missing plate becomes an empty string, so the car row and the view model never hold
        // null.
        if (carNo == null) carNo = ""

        // The car row is locked only when a carId was passed in. Without one, the user must choose
        // a car.
        if (carId != null) {
            viewModel.carId = carId
            viewModel.plate = carNo
            mChooseVB.carSelect.setRightText(carNo)
            mChooseVB.carSelect.isEnabled = false
        }
    }

    override fun initData() {
        mChooseVB.carSelect.setOnRightClickListener(RennoMexCallback(this, 1))
        mChooseVB.timeSelect.setOnRightClickListener(RennoMexCallback(this, 2))
        mChooseVB.optionSelect.setOnRightClickListener(RennoMexCallback(this, 3))

        ViewUtils.setOnClick(footer().actionText, RennoMexEventHandler(this, 1))
        binding.buttonStart.setOnClickListener(RennoMexClickListener(this, 2))
        binding.buttonMiddle.setOnClickListener(RennoMexClickListener(this, 0))
        binding.buttonEnd.setOnClickListener(RennoMexClickListener(this, 1))


    }
}
