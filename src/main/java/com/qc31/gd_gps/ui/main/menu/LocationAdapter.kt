/*
 * Binds location field entries into draggable grid cells, selected when switch is 1 and titled
 * with the field name, which is shortened when it is long.
 */
package com.qc31.gd_gps.ui.main.menu

import android.widget.TextView
import com.bumptech.glide.AppHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.LocationInfo

class LocationAdapter : BaseQuickAdapter<LocationInfo, BaseViewHolder>(R.layout.item_fun), DraggableModule {

    override fun convert(holder: BaseViewHolder, item: LocationInfo) {
        val ts = holder.getView<TextView>(R.id.tv_title)
        // Any switch value other than 1, including 0, shows as unselected.
        ts.isSelected = item.switch == 1
        val lo = item.name
        // Names of six characters or fewer show unchanged. Longer names go through AppHelpers.ellipsize with 5.
        val tex = if (lo.length > 6) {
            AppHelpers.ellipsize(5, lo)
        } else {
            lo
        }
        ts.text = tex
    }
}
