/*
 * Shows one evidence image per AlarmMedia.MediaInfo item from its fullLink. Preview mode loads
 * with a timeout and a small default icon, and other modes use the default loader. In preview mode
 * the selected marker shows on every row except selectedPosition. The delete button is always
 * hidden, although its clicks are registered.
 */
package com.qc31.gd_gps.ui.main.monitor.realalarm

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmMedia
import app.di.ViewUtils

class MediaAdapter(val isPreview: Boolean) : BaseQuickAdapter<Any?,BaseViewHolder>(R.layout.tracinglib_gd_item_evidence) {

    /**
     * Setting this does not redraw any rows, so callers must notify the adapter after changing it.
     */
    var selectedPosition = 0

    /**
     * The no-argument constructor builds a preview adapter.
     */
    constructor() : this(true)

    init {
        addChildClickViewIds(R.id.tracinglib_gd_btn_delete)
    }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        val entity: AlarmMedia.MediaInfo = item as AlarmMedia.MediaInfo
        if (isPreview) {
            ViewUtils.loadUrlWithTimeout(
                holder.getView<ImageView>(R.id.tracinglib_gd_iv_pic),
                context,
                entity.fullLink,
                R.drawable.tracinglib_gd_icon_alarm_default_small
            )
        } else {
            ViewUtils.loadUrlWithDefault(
                context,
                entity.fullLink,
                holder.getView<ImageView>(R.id.tracinglib_gd_iv_pic)
            )
        }

        // Outside preview mode the marker stays hidden. In preview mode the next call overrides
        // it: with selectedPosition 0, row 0 hides the marker and row 2 shows it.
        holder.setVisible(R.id.tracinglib_gd_btn_selected, isPreview)
        if (isPreview) {
            holder.setVisible(
                R.id.tracinglib_gd_btn_selected,holder.layoutPosition != selectedPosition)
        }
        holder.setVisible(R.id.tracinglib_gd_btn_delete, false)
    }

}
