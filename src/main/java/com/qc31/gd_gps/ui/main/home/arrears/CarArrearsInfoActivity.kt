/*
 * Shows one vehicle's expiry record, read from DictionaryCache.expireInfo, in labelled rows under
 * a titled toolbar. When no record is cached the rows keep their layout defaults, and no data is
 * loaded afterwards.
 */
package com.qc31.gd_gps.ui.main.home.arrears

import android.view.View
import app.base.ToolbarActivity
import app.binding3.CarArrearsBinding
import app.util2.DictionaryCache
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Expire

class CarArrearsInfoActivity : ToolbarActivity<CarArrearsBinding>(CarArrearsBinding::inflate) {
    override fun initViews() {
        val carTitle: String = getString(R.string.car_arrears)
        (findViewById<View?>(R.id.toolbar) as MToolbar).setTitle(carTitle)

        val expire: Expire? = DictionaryCache.expireInfo
        // Values are read once when the views are set up, so a later change to the cache is not
        // shown until the activity is recreated.
        if (expire != null) {
            binding.nameView.setRightText(expire.name)
            binding.plateView.setRightText(expire.plate)
            binding.startDayView.setRightText(expire.startDay)
            binding.endDayView.setRightText(expire.endDay)
            binding.resultView.setRightText(expire.result)
        }
    }

    override fun initData() {
    }
}
