/*
 * Hosts a car's detail pages in a ViewPager under scrollable tabs. The pages are a base page, then
 * two SignRemindFragment pages unless the flavor hides them, then car photos, CarInfoPhotoFragment
 * and driver photos. The carId from the intent goes into the shared CarInfoViewModel, and every
 * page reads it through activityViewModels.
 */
package com.qc31.gd_gps.ui.main.monitor.carinfo

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.ToolbarActivity
import com.bumptech.glide.AppSession
import com.google.android.material.tabs.TabLayout
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.amap.BuildConfig
import com.qc31.gd_gps.R
import app.binding.MultiViewBinding
import app.binding3.PlainRootBinding
import com.qc31.gd_gps.ui.adapter.MPagerAdapter
import util.unsafeLazy
import app.carinfo.CarBaseFragment
import app.carinfo.ToolbarTabPagerInflater
import app.carinfo.CarBaseFragment2
import app.carinfo.CarInfoPhotoFragment
import app.carinfo.CarInfoViewModel

class CarInfoActivity : ToolbarActivity<PlainRootBinding>(ToolbarTabPagerInflater()) {
    lateinit var mTabVb: MultiViewBinding
    lateinit var mViewPagerVB: MultiViewBinding
    private val viewModel by viewModels<CarInfoViewModel>()
    /**
     * In these flavors both SignRemindFragment pages and their two tab titles are left out.
     */
    private val hideSignRemind by unsafeLazy { BuildConfig.FLAVOR == "hua2p" || BuildConfig.FLAVOR == "hua2pp" || BuildConfig.FLAVOR == "wh3p" }

    override fun initViews() {
        // A missing extra leaves carId empty instead of null.
        viewModel.carId = intent.getStringExtra("carId") ?: ""
        mTabVb = MultiViewBinding.bindTabs(binding.root)
        mViewPagerVB = MultiViewBinding.bindPager(binding.root)
        val liveTitle = getString(R.string.facility_tab_main)
        findViewById<MToolbar>(R.id.toolbar).setTitle(liveTitle)
        (mTabVb.contentView as TabLayout).tabMode = TabLayout.MODE_SCROLLABLE

        val fragments = mutableListOf<Fragment>()
        // Which base fragment is shown first depends on whether AppSession.serverVersionDate exceeds 20240829.
        if (AppSession.serverVersionDate > 20240829) fragments.add(CarBaseFragment()) else fragments.add(CarBaseFragment2())
        if (!hideSignRemind) {
            // SignRemindFragment reads "other" in bindViews: "0" makes the signal page and "1" the
            // remind page.
            var fragment = SignRemindFragment()
            var bundle = Bundle()
            bundle.putString("other", "0")
            fragment.arguments = bundle
            fragments.add(fragment)

            fragment = SignRemindFragment()
            bundle = Bundle()
            bundle.putString("other", "1")
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        // photoType is stored in the arguments before the fragment is attached, so the type
        // survives re-creation.
        fragments.add(CarPhotosFragment().apply { photoType = "car" })
        fragments.add(CarInfoPhotoFragment())
        fragments.add(CarPhotosFragment().apply { photoType = "drv" })

        (mViewPagerVB.contentView as ViewPager).run {
            // Titles come from car_info_tabs. When the sign pages are hidden, index 1 is removed
            // twice, so titles A,B,C,D,E,F become A,D,E,F and stay aligned with the four
            // fragments. One tab is added per remaining title.
            adapter = MPagerAdapter(supportFragmentManager, ArrayList(fragments), this@CarInfoActivity.resources.getStringArray(R.array.car_info_tabs).toMutableList().run {
                if (hideSignRemind) {
                    removeAt(1)
                    removeAt(1)
                }
                this
            }.onEach { (mTabVb.contentView as TabLayout).let { tabLay -> tabLay.addTab(tabLay.newTab()) } }.toTypedArray())
            currentItem = 0
        }

        (mViewPagerVB.contentView as ViewPager).offscreenPageLimit = 5 // 设置预加载页面数量
        (mTabVb.contentView as TabLayout).setupWithViewPager(mViewPagerVB.contentView as ViewPager)
    }

    override fun initData() {}

}
