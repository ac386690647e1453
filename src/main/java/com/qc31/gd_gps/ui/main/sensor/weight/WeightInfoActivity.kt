/*
 * Builds a tabbed screen with one WeightInfoFragment per entry in DictionaryCache.revList, each
 * tab titled with its entry's name. Fragments are added once and then hidden or shown through
 * switchFragment, so each keeps its state while the user moves between tabs. Plate and car id come
 * from the "title" and "other" extras and are passed to every fragment. The drawer is locked
 * closed, and the right icon opens ReportWeightActivity.
 */
package com.qc31.gd_gps.ui.main.sensor.weight

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.binding.MultiViewBinding
import app.binding3.ActivityOilInfo2Binding
import app.util2.DictionaryCache
import app.weight.WeightInfoFragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R

class WeightInfoActivity :
    BaseActivity<ActivityOilInfo2Binding>(ActivityOilInfo2Binding::inflate) {
    companion object {
        const val zeroValue = 0
    }

    /**
     * Fragments are added in the same order as the tabs, so a tab's position is its fragment's
     * index.
     */
    val fragmentList by lazy {
        ArrayList<Fragment>().apply {}
    }

    lateinit var mTabVB: MultiViewBinding
    lateinit var plate: String
    lateinit var carId: String
    private var currentFragment: Fragment? = null

    override fun initViews() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBar(binding.contentFrame)
        immersionBar.init()
        mTabVB = MultiViewBinding.bindTabs(binding.root)
        plate = intent.getStringExtra("title") ?: ""
        carId = intent.getStringExtra("other") ?: ""
        binding.run {
            footerText.text = plate
            leftIcon.visibility = View.GONE
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        // The "other" argument carries the entry's index in revList so the fragment can find its
        // own entry.
        DictionaryCache.revList?.forEachIndexed { index, item ->
            val fragment = WeightInfoFragment()
            val bundle = Bundle()
            bundle.putString("plate", plate)
            bundle.putString("carId", carId)
            bundle.putInt("other", index)
            fragment.arguments = bundle
            fragmentList.add(fragment)
            (mTabVB.contentView as TabLayout).let { it.addTab(it.newTab()) }
            (mTabVB.contentView as TabLayout).getTabAt(index)?.text = item.name

        }
        // The first tab is shown directly, which requires revList to hold at least one entry.
        switchFragment(fragmentList[0])

        // With a single entry the tab strip is hidden, because there is nothing to switch between.
        if ((DictionaryCache.revList?.size ?: zeroValue) < 2) {
            (mTabVB.contentView as TabLayout).visibility = View.GONE
        }
    }

    override fun initData() {
        binding.rightIcon.setOnClickListener {
            startActivity(Intent(this, ReportWeightActivity::class.java))
        }
        (mTabVB.contentView as TabLayout).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // tab.position indexes fragmentList directly, which works because tabs and
                    // fragments were added together in the same loop.
                    switchFragment(fragmentList[tab.position])
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            },
        )
    }

    fun switchFragment(target: Fragment) {
        // Selecting the fragment that is already shown does nothing, so no empty transaction is
        // committed.
        if (currentFragment == target) {
            return
        }
        supportFragmentManager.beginTransaction().run {
            currentFragment?.let { fragment ->
                hide(fragment)
            }
            currentFragment = target
            // A fragment is added to R.id.content only the first time, and later switches just
            // show it again.
            if (target.isAdded) {
                show(target)
            } else {
                add(R.id.content, target)
                show(target)
            }
            commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        currentFragment = null
        // Dropped when the screen finishes, so the next WeightInfoActivity builds tabs only from a
        // freshly stored list; a screen the system recreates still reads it.
        if (isFinishing) DictionaryCache.revList = null
    }
}
