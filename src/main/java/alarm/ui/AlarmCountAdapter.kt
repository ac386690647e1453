package alarm.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmCount
import app.di.ViewUtils

/**
 * Binds one AlarmCount per row; the icon shows icon_def_image as its placeholder.
 */
class AlarmCountAdapter(layoutResId: Int = 0, data: MutableList<AlarmCount>? = null)
    : BaseQuickAdapter<AlarmCount, BaseViewHolder>(
    layoutResId, data
) {
    override fun convert(holder: BaseViewHolder, item: AlarmCount) {
        // The count goes in its labelled text, so setText does not read the Int as a string resource id.
        holder
            .setText(R.id.title, item.alarmName)
            .setText(R.id.values, context.getString(R.string.alarm_type_count, item.alarmNum))
            // The row's views start hidden: this adapter shows the three it fills.
            .setGone(R.id.title, false).setGone(R.id.values, false).setGone(R.id.icon, false)
        ViewUtils.loadUrlWithPlaceholder(
            holder.getView(R.id.icon),
            context, item.iconLink, R.mipmap.icon_def_image
        )
    }
}
