/*
 * Binds GPS column entries into draggable grid cells: a cell is selected when the column's switch
 * equals 1, and its label is a string resource looked up by the column key through
 * GpsColumnConfig.
 */
package com.qc31.gd_gps.ui.main.menu

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.entity.AppGpsColumn
import com.qc31.gd_gps.R
import app.callbacks.GpsColumnConfig

class InfoSetAdapter : BaseQuickAdapter<AppGpsColumn, BaseViewHolder>(R.layout.item_fun), DraggableModule {

    override fun convert(holder: BaseViewHolder, item: AppGpsColumn) {
        val ts = holder.getView<TextView>(R.id.tv_title)
        ts.isSelected = item.switch == 1
        ts.text = context.getString(GpsColumnConfig.getColumnLabelRes(item.key))
    }
}
