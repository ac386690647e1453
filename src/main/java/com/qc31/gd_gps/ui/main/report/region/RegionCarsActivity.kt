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
import databinding.ActivityCommonRecyclerTimeCarBinding
import app.listener2.ClickDispatcher
import app.handlers.CallbackDispatcher
import regions.CarInfoViewModel
import regions.RegionCarsAction
import regions.RegionCarsConsumer
import app.region2.RegionCarsResultCallback
import regions.RegionClickListener
import rx.RxHelper
import ext.onClick

import androidx.activity.result.contract.ActivityResultContracts
class RegionCarsActivity : TypedBindingActivity<ActivityCommonRecyclerTimeCarBinding>(ActivityCommonRecyclerTimeCarBinding::inflate, 1) {

    private lateinit var mRecyclerVB: DualRecyclerBinding
    lateinit var mChooseVB: MultiLayoutBinding
    val viewModel by viewModels<CarInfoViewModel>()
    private val chooseTimeAdapter: ChooseTimeAdapter by lazy { ChooseTimeAdapter() }
    val helper by lazy(RegionCarsAction(this, 0))
    val pickerHelper = CallbackDispatcher(this)
    /**
     * Result launchers must be registered before the activity starts, so they are created as
     * fields and not in initViews.
     */
    val firstResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RegionCarsResultCallback(this, 0))
    val secondResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RegionCarsResultCallback(this, 1))

    override fun initViews() {
        super.initViews()
        MultiViewBinding.bind(binding.root)

        mRecyclerVB = DualRecyclerBinding.bind(binding.root)

        mChooseVB = MultiLayoutBinding.bind(binding.root)

        val title = getString(R.string.region_car)
        findViewById<MToolbar>(R.id.mToolbar).setTitle(title)

        viewModel.getRegionCars().autoDispose(scopeProvider)
            .subscribe(RegionCarsConsumer(this, 0))

        val selectedCar = viewModel.selectedCar
        RxHelper.observe(selectedCar, selectedCar).autoDispose(scopeProvider)
            .subscribe(RegionCarsConsumer(this, 1))

        mRecyclerVB.mRecyclerView.run {
            // The time items are laid out in a four-column grid.
            layoutManager = GridLayoutManager(this@RegionCarsActivity, 4)
            val adapter = chooseTimeAdapter
            adapter.setNewInstance(viewModel.timeItems)
            adapter.setOnItemClickListener(ClickDispatcher(adapter, this@RegionCarsActivity, 6))
            this.adapter = adapter
        }

        viewModel.getStatusFlow().autoDispose(scopeProvider)
            .subscribe(RegionCarsConsumer(this, 2))

        viewModel.getCarsFlow().autoDispose(scopeProvider)
            .subscribe(RegionCarsConsumer(this, 3))

        val carId = intent.getStringExtra("carId")
        // A missing plate becomes an empty string, so setRightText never receives null.
        val plate = intent.getStringExtra("plate") ?: ""
        // Without a carId the view model keeps its defaults and mCarColor stays enabled. With one,
        // the plate is fixed and the picker is disabled.
        if (carId == null) return
        viewModel.apply {
            this.carId = carId
            this.plate = plate
        }
        mChooseVB.mCarColor.setRightText(plate)
        mChooseVB.mCarColor.isEnabled = false
    }

    override fun initData() {
        mChooseVB.mCarColor.setOnRightClickListener(RegionCarsAction(this, 1))
        mChooseVB.mTime.setOnRightClickListener(RegionCarsAction(this, 2))
        mChooseVB.mCarState.setOnRightClickListener(RegionCarsAction(this, 3))
        // 日期选择器
        headerBinding.mTextTime.onClick(RegionClickListener(this, 0))
        binding.mImageSearch.onClick(RegionClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
