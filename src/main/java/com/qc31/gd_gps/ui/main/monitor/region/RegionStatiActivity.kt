/*
 * Hosts the region and POI statistics pages and drives selection through RegionSubActivity. The
 * toolbar action serialises the current regions and POIs as JSON extras and starts the sub-screen.
 * When that screen returns RESULT_OK, both view models apply the selection, and the fragments see
 * the update because they get these same view models through activityViewModels. Swiping is
 * disabled, so pages change only through the tabs.
 */
package com.qc31.gd_gps.ui.main.monitor.region

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.base.ToolbarActivity
import app.binding3.PagerTabsBinding
import app.di.singleClick
import app.locale.JsonUtils
import app.region.PoiViewModel
import app.region.RegionViewModel
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import fee.FeePagerAdapter

import androidx.activity.result.contract.ActivityResultContracts
class RegionStatiActivity : ToolbarActivity<PagerTabsBinding>(PagerTabsBinding::inflate) {
    companion object{
        const val REQUEST_CODE = 0
    }

    val regionViewModel by viewModels<RegionViewModel>()

    val poiViewModel by viewModels<PoiViewModel>()

    // 交还数据
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            //区域车辆
            regionViewModel.applySelection()

            //POI
            poiViewModel.applySelection()
        }
    }

    override fun initViews() {

        val toolbar = findViewById<MToolbar>(R.id.toolbar)
        toolbar.setTitleRes(R.string.s_select_area)
        toolbar.getActionView().setText(R.string.s_select)
        toolbar.getActionView().visibility = View.VISIBLE
        toolbar.getActionView().setOnClickListener {
            // 点击 选择 POI
            val intent = Intent(this, RegionSubActivity::class.java)
                .putExtra("data", JsonUtils.toJson(regionViewModel.regions))
                .putExtra("other", JsonUtils.toJson(poiViewModel.pois))

            resultLauncher.launch(intent)
        }
        //限制滑动
        binding.pager.isUserInputEnabled = false
        // Page order matters: index 0 is the region list and index 1 the POI list, matching the
        // tab handlers in initData.
        val fragments = arrayListOf<Fragment?>(
            RegionCarsFragment(),
            PoiCarsFragment()
        )

        binding.pager.adapter= FeePagerAdapter(this,fragments)
        binding.pager.currentItem = 0
    }

    override fun initData() {
        // tabTwo selects page 0 (regions) and tabOne selects page 1 (POI), and the false argument
        // skips the page-change animation.
        binding.tabTwo.singleClick{
            //切区域
            binding.pager.setCurrentItem(0,false)

        }
        binding.tabOne.singleClick{
            //切POI
            binding.pager.setCurrentItem(1,false)
        }

    }


}
