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
        baseViewHolder.setText(2131364289, item.alarmName)
            .setText(2131364286, context.getString(R.string.alarm_type_count, item.alarmNum))
            .setGone(2131364289, false).setGone(2131364286, false).setGone(2131362548, false)
        val view = baseViewHolder.getView<ImageView>(2131362548)
        // iconLink is loaded into the icon view, and a fixed placeholder image is shown in its
        // place.
        ViewUtils.loadUrlWithPlaceholder(view, context, item.iconLink, 2131689497)
    }
}
