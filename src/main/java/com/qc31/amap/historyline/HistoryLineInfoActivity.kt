/*
 * Shows the details of one history track in five swipeable tabs (whole, map, stop, alarm,
 * over-speed) over a ViewPager. initView reads the title and speed from the intent, puts the speed
 * and the shared DataUtil.historyLineEntity into the view model, and then builds the pages. The
 * map fragment is created before initFragments because both the page list and the tab listener use
 * that same instance. The shared entity is cleared only when the activity finishes.
 */
package com.qc31.amap.historyline

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.qc31.amap.R
import com.qc31.baselibrary.base.BaseBarActivity
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.databinding.ActivityHistoryInfoLineBinding
import com.qc31.gd_gps.databinding.IncludeTabLayoutBinding
import com.qc31.gd_gps.ui.adapter.TabPagerAdapter
import com.qc31.gd_gps.ui.main.monitor.historyline.AlarmLineFragment
import com.qc31.gd_gps.ui.main.monitor.historyline.LineInfoViewModel
import com.qc31.gd_gps.ui.main.monitor.historyline.OverSpeedFragment
import com.qc31.gd_gps.ui.main.monitor.historyline.StopLineFragment
import com.qc31.gd_gps.ui.main.monitor.historyline.WholeFragment
import com.qc31.gd_gps.utils.DataUtil

class HistoryLineInfoActivity :
    BaseBarActivity<ActivityHistoryInfoLineBinding>(ActivityHistoryInfoLineBinding::inflate) {

    private val mViewModel: LineInfoViewModel by viewModels()
    private lateinit var mTabVB: IncludeTabLayoutBinding

    /**
     * Kept as a field so the tab listener can call stopMove on the same instance that sits in the
     * pager.
     */
    private lateinit var mapFragment: MapLineFragment

    override fun initView() {
        mTabVB = IncludeTabLayoutBinding.bind(binding.root)

        val title = intent?.getStringExtra("title") ?: ""
        // Defaults to "0". A non-numeric extra makes toFloat throw.
        val speed = intent?.getStringExtra("other") ?: "0"
        ToolbarHelper.setToolbar(this, "${getString(R.string.title_history_line_info)}-$title")

        mapFragment = MapLineFragment()

        mTabVB.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        mViewModel.speed.value = speed.toFloat()
        mViewModel.data.value = DataUtil.historyLineEntity

        initFragments()
    }

    private fun tabTitles(): ArrayList<String> {
        val tabTitles = ArrayList<String>()
        tabTitles.add(getString(R.string.history_line_tab_whole))
        tabTitles.add(getString(R.string.history_line_tab_map))
        // A null entity or list counts as 0. For example, 3 stops gives the stop label followed by
        // "(3)".
        val stop = DataUtil.historyLineEntity?.stopData?.size ?: 0
        tabTitles.add(String.format("%s(%d)", getString(R.string.history_line_tab_stop), stop))
        val alarm = DataUtil.historyLineEntity?.alarmData?.size ?: 0
        tabTitles.add(String.format("%s(%d)", getString(R.string.history_line_tab_alarm), alarm))
        val overSpeed = DataUtil.historyLineEntity?.overspeedData?.size ?: 0
        tabTitles.add(String.format("%s(%d)", getString(R.string.history_line_tab_over_speed), overSpeed))
        for (s in tabTitles) {
            mTabVB.tabLayout.addTab(mTabVB.tabLayout.newTab())
        }
        mTabVB.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions follow the order of the fragment list, so index 1 is the map page.
                val position = tab?.position ?: 0
                binding.mViewPager.currentItem = position
                // Leaving the map tab stops the track playback
                if (position != 1) {
                    mapFragment.stopMove()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        return tabTitles
    }

    private fun initFragments() {
        val fragments = arrayListOf<Fragment>(
            WholeFragment(),
            mapFragment,
            StopLineFragment(),
            AlarmLineFragment(),
            OverSpeedFragment()
        )

        // tabTitles() runs here, which adds the selection listener before setupWithViewPager links
        // the tabs to the pager.
        binding.mViewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments, tabTitles())
        binding.mViewPager.currentItem = 0
        // With a limit of 5, equal to the page count, every fragment stays alive while switching
        // tabs.
        binding.mViewPager.offscreenPageLimit = fragments.size
        mTabVB.tabLayout.setupWithViewPager(binding.mViewPager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped on configuration-change recreation, so the recreated activity can still read the
        // entity from DataUtil.
        if (isFinishing) DataUtil.historyLineEntity = null
    }

    override fun setListener() {
    }

}
