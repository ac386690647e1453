/*
 * Binds each AlarmCount to one alarm_type_car_item row, showing its name and count. The icon is
 * loaded from iconLink through ViewUtils, with alarm_ico7 as the placeholder image.
 */
package com.qc31.gd_gps.ui.main.other.alarm

import android.widget.ImageView
import app.di.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmCount

class AlarmTypeCarAdapter :
    BaseQuickAdapter<AlarmCount, BaseViewHolder>(R.layout.alarm_type_car_item) {
    override fun convert(holder: BaseViewHolder, item: AlarmCount) {
        holder.setText(R.id.title, item.alarmName)
            .setText(R.id.count, item.alarmNum.toString())
        ViewUtils.loadUrlWithPlaceholder(holder.getView<ImageView>(R.id.alarm_icon),context, item.iconLink, R.mipmap.alarm_ico7)
    }
}
