/*
 * Query screen for a car's region report. initViews binds the extra view groups from the root
 * view, routes four view-model streams to RegionCarsConsumer (tags 0 to 3), fills a four-column
 * grid of time options, and can fix the car from the intent. initData wires the car, time and
 * option rows to RegionCarsTask kinds 1 to 3, and the title and confirm texts to
 * RegionClickListener.
 */
package com.qc31.gd_gps.ui.main.report.region

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.autoDispose
import app.base.TypedBindingActivity
import app.binding.DualRecyclerBinding
import app.binding.MultiLayoutBinding
import app.binding.MultiViewBinding
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import app.binding3.TitleRowBinding
import app.listener2.ClickDispatcher
import app.handlers.CallbackDispatcher
import regions.CarInfoViewModel
import app.region2.RegionCarsTask as RegionCarsAction
import regions.RegionCarsConsumer
import app.region2.RegionCarsResultCallback
import regions.RegionClickListener
import ext.onClick
import picker.AnalysisAdapter2

import androidx.activity.result.contract.ActivityResultContracts
class RegionCarsActivity : TypedBindingActivity<TitleRowBinding>(TitleRowBinding::inflate, 1) {

    /**
     * Assigned in initViews from the same root view as the main binding.
     */
    private lateinit var mRecyclerVB: DualRecyclerBinding
    lateinit var mChooseVB: MultiLayoutBinding
    val viewModel by viewModels<CarInfoViewModel>()
    val chooseTimeAdapter: ChooseTimeAdapter by lazy { ChooseTimeAdapter() }
    /** The time rows' picker (RegionCarsTask kind 0), built on first use. */
    val helper by lazy { RegionCarsAction(this, 0).invoke() as AnalysisAdapter2 }
    val pickerHelper = CallbackDispatcher(this)
    /**
     * Activity result launchers must be registered before the activity is started. Declaring them
     * as field initializers registers both while the activity is being constructed.
     */
    val firstResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RegionCarsResultCallback(this, 0))
    val secondResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RegionCarsResultCallback(this, 1))

    override fun initViews() {
        super.initViews()
        MultiViewBinding.bindSure(binding.root)

        mRecyclerVB = DualRecyclerBinding.bind(binding.root)

        // initData reads carSelect, timeSelect and optionSelect from mChooseVB, so it depends on
        // this assignment having already happened.
        mChooseVB = MultiLayoutBinding.bindRows(binding.root)

        val title = getString(R.string.region_car)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        // Each stream is disposed through scopeProvider, so its consumer stops receiving values
        // when that scope ends.
        viewModel.getRegionCars().autoDispose(scopeProvider)
            .subscribe(RegionCarsConsumer(this, 0))

        viewModel.toastObserver().autoDispose(scopeProvider)
            .subscribe(RegionCarsConsumer(this, 1))

        mRecyclerVB.listView.run {
            layoutManager = GridLayoutManager(this@RegionCarsActivity, 4)
            // The adapter takes viewModel.timeItems as its data list, and taps go to
            // ClickDispatcher with this adapter and this activity.
            chooseTimeAdapter.setNewInstance(viewModel.timeItems)
            chooseTimeAdapter.setOnItemClickListener(ClickDispatcher(chooseTimeAdapter, this@RegionCarsActivity, 6))
            this.adapter = chooseTimeAdapter
        }

        viewModel.startObserve().autoDispose(scopeProvider)
            .subscribe(RegionCarsConsumer(this, 2))

        viewModel.endObserve().autoDispose(scopeProvider)
            .subscribe(RegionCarsConsumer(this, 3))

        val carId = intent.getStringExtra("carId")
        // A missing plate becomes the empty string. It is used only when a carId is present.
        val plate = intent.getStringExtra("plate") ?: ""
        // Without a carId the view model keeps its defaults and the car row stays enabled. With one,
        // the plate is fixed and the picker is disabled.
        if (carId == null) return
        viewModel.apply {
            this.carId = carId
            this.carName = plate
        }
        // The row shows the fixed plate and is disabled, so the car cannot be changed on this
        // screen.
        mChooseVB.carSelect.setRightText(plate)
        mChooseVB.carSelect.isEnabled = false
    }

    override fun initData() {
        // The car, time and option rows map to RegionCarsTask kinds 1, 2 and 3. Kind 0 is used for
        // the time picker in helper.
        mChooseVB.carSelect.setOnRightClickListener(RegionCarsAction(this, 1))
        mChooseVB.timeSelect.setOnRightClickListener(RegionCarsAction(this, 2))
        mChooseVB.optionSelect.setOnRightClickListener(RegionCarsAction(this, 3))
        // 区域选择、查询
        binding.titleText.onClick(RegionClickListener(this, 0))
        // Both the title tap and the confirm tap go to RegionClickListener, told apart by tags 0
        // and 1.
        sureBinding.sureText.onClick(RegionClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
