/*
 * Binds each terminal to an item_tmn_info row. The row shows a 1-based number, an identifier
 * chosen by displayMode, the bound plate, a lock icon showing whether a car is linked, and a
 * highlight if the row is at selectedPosition. The activity changes selectedPosition and rebinds,
 * and it listens for taps on the link icon registered in init.
 */
package com.qc31.gd_gps.ui.main.other.tmnmanager

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TmnManager

class TmnManagerAdapter : BaseQuickAdapter<TmnManager, BaseViewHolder>(R.layout.item_tmn_info) {
    // 3 shows the SIM card, 4 the terminal number, anything else the terminal key
    var displayMode = 0
    var selectedPosition = 0

    init {
        addChildClickViewIds(R.id.bind_car_img)
        // -1 means no row is highlighted, so the list opens with nothing selected.
        selectedPosition = -1
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: TmnManager) {
        // Numbering is one-based: position 0 shows as "1".
        holder.setText(R.id.no_text, "${holder.layoutPosition + 1}")
            .setText(
                R.id.tmn_id_text, when(displayMode) {
                    3 -> item.simCard
                    4 -> item.tmnNo
                    else -> item.tmnKey
                }
            )
            .setText(R.id.plate_id_text, item.carPlate ?: "")

        val view = holder.getView<ImageView>(R.id.bind_car_img)
        // A null or empty carId counts as not linked.
        if(item.carId.isNullOrEmpty()) {
            view.setImageResource(R.mipmap.icon_locked)
        } else {
            view.setImageResource(R.mipmap.icon_unlock)
        }

        holder.getView<LinearLayout>(R.id.plate_layout).isSelected = holder.layoutPosition == selectedPosition
    }
    
}
