/*
 * Binds each AlarmCount to one list row: the name goes in one text view, the count is formatted
 * into another through the alarm_type_count string, and the icon is loaded from the item's link.
 * The row's text and image views are shown for every bound item.
 */
package app.alarm.ui

import android.widget.ImageView
import app.di.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmCount

/**
 * Adapter for alarm count items
 */
class AlarmCountAdapter(layoutResId: Int, data: MutableList<AlarmCount>? = null) :
    BaseQuickAdapter<AlarmCount, BaseViewHolder>(layoutResId, data) {

    override fun convert(baseViewHolder: BaseViewHolder, item: AlarmCount) {
        // The row's views start hidden: this adapter shows the three it fills.
        baseViewHolder.setText(R.id.alarm_select_adapter_text_view2, item.alarmName)
            .setText(R.id.alarm_select_adapter_text_view, context.getString(R.string.alarm_type_count, item.alarmNum))
            .setGone(R.id.alarm_select_adapter_text_view2, false).setGone(R.id.alarm_select_adapter_text_view, false).setGone(R.id.alarm_select_adapter_image_view, false)
        val view = baseViewHolder.getView<ImageView>(R.id.alarm_select_adapter_image_view)
        // The icon comes from iconLink, with the placeholder mipmap passed for the image view.
        ViewUtils.loadUrlWithPlaceholder(view, context, item.iconLink, R.mipmap.ic_alarm_placeholder)
    }
}
