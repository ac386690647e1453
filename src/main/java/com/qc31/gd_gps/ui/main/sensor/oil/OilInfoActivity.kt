/*
 * Hosts one OilInfoFragment page for each entry of DictionaryCache.revList, with one tab per
 * entry, plus a row of switches that choose which statistics the list items show. The switch
 * states live in OilInfoFlags, which OilInfoAdapter also reads, so a switch only writes its flag
 * and asks the visible adapter to rebind. showFragment hides the previous page and shows the
 * target, adding it on first use, and currentFragment tracks which page that is. initViews must
 * run before initData, because the tab listener indexes the fragments built there.
 */
package com.qc31.gd_gps.ui.main.sensor.oil

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import app.base.BaseActivity
import app.binding.MultiViewBinding
import app.binding3.DrawerScreenBinding
import ext.onClick
import app.oil.ui.OilInfoFragment
import app.util2.DictionaryCache
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R

class OilInfoActivity : BaseActivity<DrawerScreenBinding>(DrawerScreenBinding::inflate) {

    /**
     * Wraps the tab strip; its contentView is cast to TabLayout wherever tabs are read or changed.
     */
    private lateinit var mTabVB: MultiViewBinding
    private lateinit var plate: String
    private lateinit var teamName: String
    private lateinit var carId: String
    private var currentFragment: OilInfoFragment? = null
    /**
     * Built in revList order, so tab position i always maps to fragments[i].
     */
    val fragments by lazy { arrayListOf<OilInfoFragment>() }

    override fun initViews() {
        ImmersionBar.with(this, false)
            .titleBar(binding.contentFrame)
            .init()

        mTabVB = MultiViewBinding.bindTabs(binding.root)
        plate = intent.getStringExtra("title") ?: ""
        // The car id arrives under the "other" extra and is passed on to every page.
        carId = intent.getStringExtra("other")?:""
        teamName = intent.getStringExtra("teamName") ?: ""
        binding.footerText.text = plate

        val statisList = DictionaryCache.revList
        // A recreated screen gets its old pages back; they go, so only the new set is shown.
        supportFragmentManager.commit { supportFragmentManager.fragments.filter { it.id == R.id.fragment_container }.forEach { remove(it) } }
        // A null revList creates no pages and no tabs; otherwise each entry gets a fragment
        // carrying its index under "other" and a tab titled with the entry's name.
        statisList?.forEachIndexed { index, item ->
            fragments.add(OilInfoFragment().apply {
                arguments = Bundle().apply {
                    putString("plate", this@OilInfoActivity.plate)
                    putString("carId", carId)
                    putString("teamName", this@OilInfoActivity.teamName)
                    putInt("other",index)
                }
            })
            (mTabVB.contentView as TabLayout).addTab((mTabVB.contentView as TabLayout).newTab())
            (mTabVB.contentView as TabLayout).getTabAt(index)?.text = item.name
        }
        // The first tab is added before initData registers the selection listener, so the first
        // page has to be shown here directly.
        if (fragments.size > 0) showFragment(fragments[0])
        // With fewer than two entries, including a null list, the strip is hidden; one entry
        // leaves a single page and no tabs.
        if ((statisList?.size ?: 0) < 2) {
            (mTabVB.contentView as TabLayout).visibility = View.GONE
        }


        // Restores each switch from its shared flag so the switches match what the adapter shows
        // on reopening or recreation.
        binding.titleText.isSelected = OilInfoFlags.showDay
        binding.subtitleText.isSelected = OilInfoFlags.showTeam
        binding.dateText.isSelected = OilInfoFlags.showUp
        binding.timeText.isSelected = OilInfoFlags.showLeak
        binding.distanceText.isSelected = OilInfoFlags.showDown
        binding.speedText.isSelected = OilInfoFlags.showRunTotal
        binding.altitudeText.isSelected = OilInfoFlags.showIdling
        binding.latitudeText.isSelected = OilInfoFlags.showMile
        binding.longitudeText.isSelected = OilInfoFlags.showRunBy100km
        binding.statusText.isSelected = OilInfoFlags.showTotalBy100km
        binding.root.findViewById<View>(R.id.oil_field_switches).visibility = View.VISIBLE

    }

    override fun initData() {
        // 切换tab
        (mTabVB.contentView as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // refreshAdapters runs before the page changes, so a page hidden while a switch was
            // flipped rebinds with the current flags.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    binding.footerText.text = plate
                    refreshAdapters()
                    showFragment(fragments[it.position])
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Reselecting is handled as selecting; showFragment does nothing when the page is
            // already current, so only the rebind happens.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelected(tab)

            }
        })
        binding.leftIcon.setOnClickListener {

        }
        binding.rightIcon.setOnClickListener {

        }
        // 统计项开关
        binding.titleText.onClick {
            // Each switch flips its own selected state, stores it in the shared flag and rebinds
            // the visible list; with no fragment or adapter yet (an empty list) a tap does nothing.
            val adapter = currentFragment?.adapter ?: return@onClick null
            binding.titleText.isSelected = !binding.titleText.isSelected
            OilInfoFlags.showDay = binding.titleText.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.subtitleText.onClick {
            val adapter = currentFragment?.adapter ?: return@onClick null
            binding.subtitleText.isSelected = !binding.subtitleText.isSelected
            OilInfoFlags.showTeam = binding.subtitleText.isSelected
            adapter.notifyDataSetChanged()
        }
        // The view names don't follow the flags: dateText, timeText, distanceText, speedText,
        // altitudeText, latitudeText, longitudeText and statusText drive showUp, showLeak,
        // showDown, showRunTotal, showIdling, showMile, showRunBy100km and showTotalBy100km, in
        // the same pairing as the restore in initViews.
        binding.dateText.onClick {
            val adapter = currentFragment?.adapter ?: return@onClick null
            binding.dateText.isSelected = !binding.dateText.isSelected
            OilInfoFlags.showUp = binding.dateText.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.timeText.onClick {
            val adapter = currentFragment?.adapter ?: return@onClick null
            binding.timeText.isSelected = !binding.timeText.isSelected
            OilInfoFlags.showLeak = binding.timeText.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.distanceText.onClick {
            val adapter = currentFragment?.adapter ?: return@onClick null
            binding.distanceText.isSelected = !binding.distanceText.isSelected
            OilInfoFlags.showDown = binding.distanceText.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.speedText.onClick {
            val adapter = currentFragment?.adapter ?: return@onClick null
            binding.speedText.isSelected = !binding.speedText.isSelected
            OilInfoFlags.showRunTotal = binding.speedText.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.altitudeText.onClick {
            val adapter = currentFragment?.adapter ?: return@onClick null
            binding.altitudeText.isSelected = !binding.altitudeText.isSelected
            OilInfoFlags.showIdling = binding.altitudeText.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.latitudeText.onClick {
            val adapter = currentFragment?.adapter ?: return@onClick null
            binding.latitudeText.isSelected = !binding.latitudeText.isSelected
            OilInfoFlags.showMile = binding.latitudeText.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.longitudeText.onClick {
            val adapter = currentFragment?.adapter ?: return@onClick null
            binding.longitudeText.isSelected = !binding.longitudeText.isSelected
            OilInfoFlags.showRunBy100km = binding.longitudeText.isSelected
            adapter.notifyDataSetChanged()
        }
        binding.statusText.onClick {
            val adapter = currentFragment?.adapter ?: return@onClick null
            binding.statusText.isSelected = !binding.statusText.isSelected
            OilInfoFlags.showTotalBy100km = binding.statusText.isSelected
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Rebinds every page, hidden ones included; pages whose adapter is still null are skipped.
     */
    fun refreshAdapters() {
        fragments.forEach {
            it.adapter?.notifyDataSetChanged()
        }
    }

    fun showFragment(target: OilInfoFragment) {
        // 确保在显示新Fragment前隐藏当前Fragment
        if (currentFragment != target) {
            // With allowStateLoss false, the transaction uses commit(), which throws if it is
            // called after the screen's state has been saved.
            supportFragmentManager.commit(allowStateLoss = false) {
                // 先隐藏当前Fragment
                currentFragment?.let { hide(it) }

                // The block runs while the transaction is being built, so currentFragment changes
                // at once, even though the page appears only when the commit executes.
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
        // Drops the page reference so it isn't held past the screen's life.
        currentFragment = null
        // Clears the shared list when this screen closes, not when a turn recreates it.
        if (isFinishing) DictionaryCache.revList = null
    }

}
