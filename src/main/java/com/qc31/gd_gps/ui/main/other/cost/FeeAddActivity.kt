/*
 * Hosts two fee-entry pages, car fee first and driver fee second, in a pager that only the radio
 * toolbar can switch. A car id and plate passed in the intent are copied into the activity's
 * FeeReportViewModel before the pager adapter is attached.
 */
package com.qc31.gd_gps.ui.main.other.cost

import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.analytics.RadioToolbarCallback
import app.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.qc31.baselibrary.custom.MRadioToolbar
import com.qc31.gd_gps.R
import databinding.ActivityFeeAddBinding
import fee.CarFeeFragment
import fee.FeeDriverFragment
import fee.FeePagerAdapter
import app.binding.MultiViewBinding
import app.ui.listeners.FeeReportViewModel

class FeeAddActivity : BaseActivity<ActivityFeeAddBinding>(ActivityFeeAddBinding::inflate) {

    private val viewModel by viewModels<FeeReportViewModel>()
    lateinit var mToolBarVB: MultiViewBinding
    override fun initViews() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        mToolBarVB = MultiViewBinding.bindRadioToolbar(binding.root)
        ImmersionBar.with(this, false).apply {
            titleBar(mToolBarVB.contentView as MRadioToolbar)
            init()
        }
        (mToolBarVB.contentView as MRadioToolbar).setTitlesAndHideCenter(R.string.v1_car_fee, R.string.v1_driver_fee)
        (mToolBarVB.contentView as MRadioToolbar).setCallBack(object : RadioToolbarCallback {
            // The end option reports position 2; it shows the driver page.
            override fun onClick(position: Int) {
                // Any position other than 0 selects the driver page. Passing false jumps straight
                // to the page without a scroll animation.
                binding.pager.setCurrentItem(if (position == 0) 0 else 1, false)
            }
        })
        val carId = intent.getStringExtra("carId")
        val plate = intent.getStringExtra("plate") ?: ""
        // The plate is stored only together with a car id. A missing plate becomes an empty name.
        if (carId != null) {
            viewModel.carId.value = carId
            viewModel.carName.value = plate
        }
        val fragmentList by lazy { mutableListOf<Fragment>() }
        fragmentList.add(CarFeeFragment())
        fragmentList.add(FeeDriverFragment())
        // Swiping is turned off, so the toolbar callback is the only way to change pages.
        binding.pager.isUserInputEnabled = false
        val f = FeePagerAdapter(this, fragmentList)
        binding.pager.adapter = f
    }


    override fun initData() {


    }


}
