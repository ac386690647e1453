package com.qc31.gd_gps.ui.main.sensor.demp

import action.ActionDispatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.TypedBindingActivity
import click.AdapterItemClick
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import sensor.damp.DampActionHandler
import damp.DampEventHandler
import sensor.damp.DampUiConsumer
import sensor.damp.DampViewModel
import sensor.damp.ReportBindingFactory
import app.binding3.SimpleLayoutBinding
import dispose.ScopeConverters
import app.binding.MultiLayoutBinding
import app.binding.MultiViewBinding
import app.rx.ScopedObservable
import observable.WrappedObservable
import observer.ObserverAdapter
import observer.ResultHandler
import app.locale.ResultCallbackAdapter
import scheduler.UiSchedulers
import app.di.ViewUtils

import androidx.activity.result.contract.ActivityResultContracts
/**
 * Vibration report screen. Car, time range and option are picked through rows in the choose
 * layout, and quick time ranges appear in a four-column grid.
 */
class DampActivity : TypedBindingActivity<SimpleLayoutBinding>(ReportBindingFactory.inflateRef, 1) {
    lateinit var mReportVB: MultiViewBinding

    lateinit var mChooseVB: MultiLayoutBinding


    val viewModel: DampViewModel by viewModels()
    val timeAdapter by lazy {
        ChooseTimeAdapter()
    }
    val trendAdapter by lazy(DampActionHandler(this, 0))
    val actionDispatcher = ActionDispatcher(this, 23)
    val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallbackAdapter(ResultHandler(this, 28), 1)
    )

    companion object {
        const val deviceBias = 0
    }

    override fun initViews() {
        super.initViews()
        // Both bindings wrap the same content view, so each one exposes a different set of
        // children from one hierarchy.
        mReportVB = MultiViewBinding.bind(binding.content)
        mChooseVB = MultiLayoutBinding.bind(binding.content)
        val title = getString(R.string.vibration_report)
        findViewById<MToolbar>(2131363102).setTitleText(title)

        // Each stream is disposed together with the activity's scope
        ScopedObservable(
            viewModel.stateStream().observeOn(UiSchedulers.main()),
            ScopeConverters.of(scopeProvider).scope,
            1
        ).subscribe(DampUiConsumer(this, 0))

        mReportVB.recyclerView.layoutManager = GridLayoutManager(this, 4)
        // The adapter is seeded with the view model's current time list before it is attached, so
        // the grid has its items from the first layout pass.
        timeAdapter.setNewInstance(viewModel.timeList.value)
        timeAdapter.setOnItemClickListener(AdapterItemClick(timeAdapter, this, 11))
        mReportVB.recyclerView.adapter = timeAdapter

        ScopedObservable(
            WrappedObservable(viewModel.listSubject.value, 0),
            ScopeConverters.of(scopeProvider).scope,
            1
        ).subscribe(DampUiConsumer(this, 1))
        ScopedObservable(
            WrappedObservable(viewModel.optionSubject.value, 0),
            ScopeConverters.of(scopeProvider).scope,
            1
        ).subscribe(DampUiConsumer(this, 2))

        val intent = intent
        val carId = intent.getStringExtra("carId")
        var carNo = intent.getStringExtra("plate")
        // A missing plate or team name becomes an empty string, so the view model and the toolbar
        // row never receive null.
        if (carNo == null) carNo = ""
        var teamName = intent.getStringExtra("teamName")
        if (teamName == null) teamName = ""
        // The car is fixed only when the launcher passes a carId. The car row is then disabled,
        // and otherwise the user picks a car.
        if (carId != null) {
            viewModel.deviceNo = carId
            viewModel.carNo = carNo
            viewModel.teamName = teamName
            mChooseVB.carSelect.setRightText(carNo)
            mChooseVB.carSelect.isEnabled = false
        }


        // The activity is the lifecycle owner, so results stop arriving once it is destroyed.
        viewModel.taskResult.observe(this, ObserverAdapter(DampEventHandler(this, 0), 21))

    }

    override fun initData() {
        mChooseVB.carSelect.setOnRightClickListener(DampActionHandler(this, 1))
        mChooseVB.timeSelect.setOnRightClickListener(DampActionHandler(this, 2))
        mChooseVB.optionSelect.setOnRightClickListener(DampActionHandler(this, 3))

        ViewUtils.setOnClick(footer().actionText, DampEventHandler(this, 1))
    }
}
