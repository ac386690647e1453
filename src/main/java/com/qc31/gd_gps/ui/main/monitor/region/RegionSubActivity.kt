/*
 * Edits the region and POI selection for RegionStatiActivity. It decodes the "data" and "other"
 * JSON extras into RegionInfo and PoiInfo lists, seeds a RegionSelectFragment and a
 * PoiSearchFragment with them, and shows both in a non-swipeable pager switched by the tabs.
 * Pressing the back key calls AppSession.setResultOk and finishes, and this is what lets the
 * caller's result callback apply the selection.
 */
package com.qc31.gd_gps.ui.main.monitor.region

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import app.base.TypedBindingActivity
import app.binding3.PagerTabsBinding
import app.di.singleClick
import app.locale.JsonUtils
import app.region.PoiSearchFragment
import app.region.RegionSelectFragment
import com.bumptech.glide.AppSession
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.PoiInfo
import com.qc31.gd_gps.entity.RegionInfo
import fee.FeePagerAdapter

class RegionSubActivity :
    TypedBindingActivity<PagerTabsBinding>(PagerTabsBinding::inflate, 0) {
    companion object {
        const val REQUEST_CODE = 0

    }

    val fragments = ArrayList<Fragment?>()

    override fun initViews() {
        val toolbar = findViewById<MToolbar>(R.id.toolbar).apply {
            setTitleRes(R.string.s_select_area)
        }

        toolbar.setIconClickListener { view ->

            onBackPressed()
        }
        // 数据
        val regions = JsonUtils.fromJsonList(intent.getStringExtra("data"), RegionInfo::class.java)
        val pois = JsonUtils.fromJsonList(intent.getStringExtra("other"), PoiInfo::class.java)
        // 列表

        fragments.add(RegionSelectFragment().apply { this.regions.addAll(regions) })
        fragments.add(PoiSearchFragment().apply { this.pois.addAll(pois) })
        // The fragments are filled before the adapter is set, so each page starts with the lists
        // passed in.
        binding.pager.adapter = FeePagerAdapter(this, fragments)
        binding.pager.currentItem = 0
        binding.pager.isUserInputEnabled = false

    }

    override fun initData() {
        binding.tabTwo.singleClick {
            //切区域
            binding.pager.setCurrentItem(0, false)

        }
        binding.tabOne.singleClick {
            //切POI
            binding.pager.setCurrentItem(1, false)
        }
    }

    // 返回
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //keyCode，对应手机上的按键,返回值boolean，是否消费了此事件
        //keyCode：4是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回到上一级
            AppSession.setResultOk(this)
            // The result call comes before finish() so the caller receives it, and returning true
            // consumes the key so the default back handling does not also run.
            finish()

            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
