/*
 * Shows a vehicle-state summary. The page starts on the empty placeholder, and switches to content
 * when the host activity passes a StateDetail to setData, which copies each count into its own
 * text view.
 */
package com.qc31.gd_gps.ui.main.monitor.alldata

import android.view.View

import com.qc31.baselibrary.base.LazyLoadSirFragment
import com.qc31.baselibrary.callback.EmptyCallback
import com.qc31.gd_gps.databinding.FragmentCarStateBinding
import com.qc31.gd_gps.entity.monitor.AllDataEntity

/**
 * 所有数据 车辆状态界面
 */
class CarStateFragment : LazyLoadSirFragment<FragmentCarStateBinding>(
    FragmentCarStateBinding::inflate
) {

    override fun initView(view: View) {
        // 初始化空界面
        loadService.showCallback(EmptyCallback::class.java)
    }

    override fun initEvent() {

    }

    override fun initData() {

    }

    /**
     * Uses loadService and binding, so it must run after initView. Each call overwrites every
     * field, so a refresh only needs to call it again.
     */
    fun setData(data: AllDataEntity.StateDetail) {
        loadService.showSuccess()

        // Only the two ACC counts fall back to "0" when null; the other counts are assigned
        // exactly as received.
        binding.tvCarAccOn.text = data.accOnNum ?: "0"
        binding.tvCarAccOff.text = data.accOffNum ?: "0"
        binding.tvCarStateNum.text = data.totalNum
        binding.tvCarStateOnline.text = data.onNum
        binding.tvCarStateRun.text = data.runNum
        binding.tvCarStateAlarm.text = data.alarmNum
        // Field and view are paired differently from the others here: invalidNum fills the
        // location view and storageNum fills the exception view.
        binding.tvCarStateLocation.text = data.invalidNum
        binding.tvCarStateOffline.text = data.offNum
        binding.tvCarStateStop.text = data.stopNum
        binding.tvCarStateException.text = data.storageNum
    }

}
