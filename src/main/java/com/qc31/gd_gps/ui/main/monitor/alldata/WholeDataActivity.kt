/*
 * Hosts four tabbed pages of monitoring data and fills all of them from a single request. initView
 * builds the pager, links the tab strip to it and starts the first fetch. The toolbar's right
 * action repeats the fetch. Each response is split across the four fragments, which update their
 * own views.
 */
package com.qc31.gd_gps.ui.main.monitor.alldata

import android.widget.TextView

import androidx.fragment.app.Fragment

import autodispose2.AutoDispose

import com.qc31.baselibrary.base.BaseBarActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.baselibrary.utils.toast
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityAllDataBinding
import com.qc31.gd_gps.entity.monitor.AllDataEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.adapter.MPagerAdapter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.ArrayList

/**
 * 所有数据 界面
 */
class WholeDataActivity : BaseBarActivity<ActivityAllDataBinding>(
    ActivityAllDataBinding::inflate
) {

    // region 界面组件

    private val carStateFragment: CarStateFragment by lazy {CarStateFragment()  }

    /**
     * Each page is a lazily created single instance. The same objects are handed to the adapter
     * and later receive data, so both always refer to one fragment.
     */
    private val alarmStateFragment: AlarmStateFragment by lazy {  AlarmStateFragment() }

    private val offlineStateFragment: OfflineStateFragment by lazy {   OfflineStateFragment() }

    private val alarmTrendFragment: AlarmTrendFragment by lazy {   AlarmTrendFragment() }

    // endregion

    override fun initView() {
        // The right-hand toolbar action, labelled as refresh, re-runs the same request that
        // initView starts.
        ToolbarHelper.setToolbar(this, R.string.title_monitor_whole, R.string.desc_com_refresh,
            object : app.analytics.ToolbarCallback {
                override fun onRightClick(action: TextView) {
                    // 刷新数据
                    getAllData()
                }
            })

        // List position is tab position, so this order must match the order of titles in
        // all_data_title.
        val fList = ArrayList<Fragment>()
        fList.add(carStateFragment)
        fList.add(alarmStateFragment)
        fList.add(offlineStateFragment)
        fList.add(alarmTrendFragment)

        val sList = resources.getStringArray(R.array.all_data_title)

        val adapter = MPagerAdapter(supportFragmentManager, fList, sList)
        // With four pages, any limit of three or more keeps every page alive. Off-screen fragments
        // therefore keep their views and can accept setData.
        binding.mViewPager.offscreenPageLimit = 4
        binding.mViewPager.adapter = adapter
        binding.tabAllData.setupWithViewPager(binding.mViewPager)

        getAllData()
    }

    /** 获取所有数据 **/
    private fun getAllData() {
        // The loading indicator is hidden in both the success and error callbacks.
        isShowLoading(true)

        // Results are delivered on the main thread because every setData call touches views.
        // AutoDispose disposes the subscription with scopeProvider. The car-state page receives
        // only the first element of stateDetails.
        ServiceHelper.instance.repository
            .getAllData().observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({ employeeData: AllDataEntity? ->
                carStateFragment.setData(employeeData!!.stateDetails[0])
                alarmStateFragment.setData(employeeData.alarmGroups)
                offlineStateFragment.setData(employeeData.offlineMap)
                alarmTrendFragment.setData(employeeData.alarmTrends)
                isShowLoading(false)
            }) { throwable: Throwable? ->
                isShowLoading(false)
                // Uses the throwable's message, or an empty string when there is none.
                this.toast(throwable?.message ?: "")
            }
    }

    override fun setListener() {
    }

}
