/*
 * Hosts a tabbed vehicle report screen that swaps five child fragments inside flCarContent.
 * initData builds the fragment list and shows the first one, then adds tabs whose selection shows
 * the fragment at the same index. Fragments are added on first show and after that are only hidden
 * or shown, so each keeps its state.
 */
package com.qc31.gd_gps.ui.main.carsingle.report

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.qc31.baselibrary.base.LazyFragment
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentCarReportBinding
import com.qc31.gd_gps.interfaces.SimpleTabLayoutListener
import com.qc31.gd_gps.ui.main.carsingle.report.alarm.ReportAlarmFragment

/**
 * desc: 车辆--车辆报表
 */
class CarReportFragment : LazyFragment<FragmentCarReportBinding>(FragmentCarReportBinding::inflate) {

    private val fragments = arrayListOf<Fragment>()

    /**
     * Placeholder until the first showFragment call replaces it.
     */
    private var currentFragment: Fragment = Fragment()

    override fun initView(view: View) {
    }

    override fun initData() {
        initFragment()
        initTabLayout()
    }

    override fun initEvent() {
    }

    /**
     * 初始化子fragment
     */
    private fun initFragment() {
        // List order must match the car_report_title array: tab position n shows fragments[n], so
        // that array can hold no more than five titles.
        fragments.add(ReportItemFragment(0))
        fragments.add(ReportAlarmFragment())
        fragments.add(ReportAlarmFragment(true))
        fragments.add(ReportItemFragment(3))
        fragments.add(CarReportFeeFragment())
        showFragment(fragments[0])
    }

    private fun showFragment(fragment: Fragment) {
        // Selecting the fragment that is already visible does nothing.
        if (currentFragment == fragment) return
        val transaction = childFragmentManager.beginTransaction()
        transaction.hide(currentFragment)
        currentFragment = fragment
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.flCarContent, fragment).show(fragment)
        }
        transaction.commit()
    }

    private fun initTabLayout() {
        val tabs = resources.getStringArray(R.array.car_report_title)
        tabs.forEachIndexed { index, s ->
            binding.tabLayout.addTab(binding.tabLayout.newTab())
            binding.tabLayout.getTabAt(index)?.text = s
        }
        // Registered after the tabs exist, so TabLayout's automatic selection of the first tab
        // fires no callback; fragment 0 is already shown by initFragment.
        binding.tabLayout.addOnTabSelectedListener(object : SimpleTabLayoutListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to the first report.
                val position = tab?.position ?: 0
                showFragment(fragments[position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                super.onTabUnselected(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                super.onTabReselected(tab)
            }

        })
    }
}
