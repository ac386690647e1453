/*
 * Binds each history car row to its icon, plate and name. Only the row whose layout position
 * equals selectedPosition gets its pressed mark set.
 */
package com.qc31.gd_gps.choose.car

import app.di.ViewUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryCars

class HistoryCarAdapter : BaseQuickAdapter<HistoryCars.ListBean, BaseViewHolder>(R.layout.item_history_car) {
    /**
     * A value of -1 matches no row, so nothing is marked. Changing it redraws nothing until rows
     * are rebound.
     */
    var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: HistoryCars.ListBean) {
        holder.getView<ImageView>(R.id.is_pressed).isSelected =
            selectedPosition == holder.layoutPosition
       val view = holder.getView<ImageView>(R.id.truck)
       ViewUtils.loadUrlWithDefault(context,item.iconLink,view)
        holder.setText(R.id.truck_num, item.carPlate)
        holder.setText(R.id.submit, item.carName)
    }
}
