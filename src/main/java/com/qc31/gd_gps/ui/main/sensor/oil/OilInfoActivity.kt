package com.qc31.gd_gps.ui.main.sensor.oil

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import app.base.BaseActivity
import app.binding.MultiViewBinding
import app.binding3.DrawerScreenBinding
import ext.onClick
import app.util2.DictionaryCache
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R

/**
 * Hosts one OilInfoFragment per DictionaryCache.revList entry with a matching tab, and a drawer of
 * switches that choose which rows the items show.
 */
class OilInfoActivity : BaseActivity<DrawerScreenBinding>(DrawerScreenBinding::inflate) {

    private lateinit var mTabVB: MultiViewBinding
    private lateinit var plate: String
    private lateinit var teamName: String
    private lateinit var carId: String
    private var currentFragment: OilInfoFragment? = null
    private val fragments by lazy { arrayListOf<OilInfoFragment>() }

    override fun initViews() {
        ImmersionBar.with(this, false)
            .titleBar(binding.titleBar)
            .init()

        mTabVB = MultiViewBinding.bind(binding.root)
        // The plate arrives under "title" and the car id under "other"; missing extras become "".
        plate = intent.getStringExtra("title") ?: ""
        carId = intent.getStringExtra("other")?:""
        teamName = intent.getStringExtra("teamName") ?: ""
        binding.tvPlate.text = plate

        val statisList = DictionaryCache.revList
        // Fragment i gets index i under "other" and tab i is added in the same step, so a tab
        // position indexes fragments directly. A null list adds no tabs and shows no fragment.
        statisList?.forEachIndexed { index, item ->
            fragments.add(OilInfoFragment().apply {
                arguments = Bundle().apply {
                    putString("plate", plate)
                    putString("carId", carId)
                    putString("teamName", teamName)
                    putInt("other",index)
                }
            })
            mTabVB.tabLayout.addTab(mTabVB.tabLayout.newTab())
            mTabVB.tabLayout.getTabAt(index)?.text = item.name
        }
        if (fragments.size > 0) showFragment(fragments[0])
        // With fewer than two entries the tab bar is hidden.
        if ((statisList?.size ?: 0) < 2) {
            mTabVB.tabLayout.visibility = View.GONE
        }


        // Switch states are restored from OilInfoFlags, so they carry over to the next visit while
        // that object lives.
        binding.switchDay.isSelected = OilInfoFlags.showDay
        binding.switchTeam.isSelected = OilInfoFlags.showTeam
        binding.switchUp.isSelected = OilInfoFlags.showUp
        binding.switchLeak.isSelected = OilInfoFlags.showLeak
        binding.switchDown.isSelected = OilInfoFlags.showDown
        binding.switchRunTotal.isSelected = OilInfoFlags.showRunTotal
        binding.switchIdling.isSelected = OilInfoFlags.showIdling
        binding.switchMile.isSelected = OilInfoFlags.showMile
        binding.switchRunBy100km.isSelected = OilInfoFlags.showRunBy100km
        binding.switchTotalBy100km.isSelected = OilInfoFlags.showTotalBy100km

    }

    override fun initData() {
        // 切换tab
        mTabVB.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    binding.tvPlate.text = plate
                    // Every fragment's adapter is refreshed, not just the new one, because switch
                    // handlers rebind only the fragment shown at the time.
                    refreshAdapters()
                    showFragment(fragments[it.position])
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting reruns the selection path; showFragment ignores the fragment already
                // shown, so this only rebinds the lists.
                onTabSelected(tab)

            }
        })
        binding.btnCar.setOnClickListener {

        }
        binding.btnDate.setOnClickListener {

        }
        // 统计项开关
        binding.switchDay.onClick {
            // Each switch flips its own selected state, stores it in the shared flag and rebinds
            // the visible list; a missing fragment or adapter throws here.
            val adapter = currentFragment!!.adapter!!
            binding.switchDay.isSelected = !binding.switchDay.isSelected
            OilInfoFlags.showDay = binding.switchDay.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.switchTeam.onClick {
            val adapter = currentFragment!!.adapter!!
            binding.switchTeam.isSelected = !binding.switchTeam.isSelected
            OilInfoFlags.showTeam = binding.switchTeam.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.switchUp.onClick {
            val adapter = currentFragment!!.adapter!!
            binding.switchUp.isSelected = !binding.switchUp.isSelected
            OilInfoFlags.showUp = binding.switchUp.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.switchLeak.onClick {
            val adapter = currentFragment!!.adapter!!
            binding.switchLeak.isSelected = !binding.switchLeak.isSelected
            OilInfoFlags.showLeak = binding.switchLeak.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.switchDown.onClick {
            val adapter = currentFragment!!.adapter!!
            binding.switchDown.isSelected = !binding.switchDown.isSelected
            OilInfoFlags.showDown = binding.switchDown.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.switchRunTotal.onClick {
            val adapter = currentFragment!!.adapter!!
            binding.switchRunTotal.isSelected = !binding.switchRunTotal.isSelected
            OilInfoFlags.showRunTotal = binding.switchRunTotal.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.switchIdling.onClick {
            val adapter = currentFragment!!.adapter!!
            binding.switchIdling.isSelected = !binding.switchIdling.isSelected
            OilInfoFlags.showIdling = binding.switchIdling.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.switchMile.onClick {
            val adapter = currentFragment!!.adapter!!
            binding.switchMile.isSelected = !binding.switchMile.isSelected
            OilInfoFlags.showMile = binding.switchMile.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.switchRunBy100km.onClick {
            val adapter = currentFragment!!.adapter!!
            binding.switchRunBy100km.isSelected = !binding.switchRunBy100km.isSelected
            OilInfoFlags.showRunBy100km = binding.switchRunBy100km.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.switchTotalBy100km.onClick {
            val adapter = currentFragment!!.adapter!!
            binding.switchTotalBy100km.isSelected = !binding.switchTotalBy100km.isSelected
            OilInfoFlags.showTotalBy100km = binding.switchTotalBy100km.isSelected
            adapter.notifyDataSetChanged()
        }
    }


    private fun refreshAdapters() {
        fragments.forEach {
            it.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Fragments are hidden and shown instead of replaced, so each keeps its view and loaded data;
     * a fragment is added to fragment_container only on its first display.
     */
    private fun showFragment(target: OilInfoFragment) {
        // 确保在显示新Fragment前隐藏当前Fragment
        if (currentFragment != target) {
            supportFragmentManager.commit(allowStateLoss = false) {
                // 先隐藏当前Fragment
                currentFragment?.let { hide(it) }

                // The transaction block runs immediately, so currentFragment changes before the
                // queued commit executes.
                currentFragment = target

                // 添加或显示目标Fragment
                if (target.isAdded) {
                    show(target)
                } else {
                    add(R.id.fragment_container, target)
                    show(target)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        currentFragment = null
        // Clears the shared list so it is not kept after this screen closes.
        DictionaryCache.revList = null
    }

}
