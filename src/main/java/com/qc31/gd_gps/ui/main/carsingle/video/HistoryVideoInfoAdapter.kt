/*
 * Binds one HistoryVideo.Result to each row of item_history_video_info, showing a two-digit row
 * number, channel, start and end time, file size and duration. When isPlatform is true the AV
 * type, stream type and storage type rows are made visible and filled as well. Taps on textClick
 * and textDown are registered as child clicks so the owning screen's child click listener receives
 * them.
 */
package com.qc31.gd_gps.ui.main.carsingle.video

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.HistoryVideo
import app.listener2.AppContextHolder
import app.util2.DateTimeUtil
import app.util2.DictionaryCache
import app.locale.FileSizeFormatter

/**
 * 历史视频文件列表
 * [HistoryVideoInfoAdapter]
 */
class HistoryVideoInfoAdapter(val isPlatform: Boolean = true) : BaseQuickAdapter<HistoryVideo.Result, BaseViewHolder>(
    R.layout.item_history_video_info
) {
    /**
     * Without these registrations, setOnItemChildClickListener in the owning screen would never
     * fire for the two buttons.
     */
    init {
        addChildClickViewIds(R.id.textClick)
        addChildClickViewIds(R.id.textDown)
    }
    override fun convert(holder: BaseViewHolder, item: HistoryVideo.Result) {
        holder.run {
            // 序号不足两位时补0
            val index = layoutPosition + 1
            setText(R.id.alarm_select_adapter_text_view, if (index < 10) "0$index" else index.toString())
            val channelView = getView<LeftRightTextView>(R.id.channelView)
            val startTimeView = getView<LeftRightTextView>(R.id.startTimeView)
            val endTimeView = getView<LeftRightTextView>(R.id.endTimeView)
            val fileSizeView = getView<LeftRightTextView>(R.id.fileSizeView)
            val durationView = getView<LeftRightTextView>(R.id.durationView)

            // When the name is null or empty the text is the channel_prefix string followed by the
            // channel number, e.g. prefix plus "3" for channel 3.
            val channelName = item.channelName
            channelView.setRightText(
                if (!channelName.isNullOrEmpty()) channelName
                else context.getString(R.string.channel_prefix) + item.channel
            )
            startTimeView.setRightText(DateTimeUtil.instance.formatShortYearTime(item.startTime))
            endTimeView.setRightText(DateTimeUtil.instance.formatShortYearTime(item.endTime))
            fileSizeView.setRightText(FileSizeFormatter.format(item.fileSize))
            durationView.setRightText(DateTimeUtil.instance.formatDuration(item.duration.toInt()))
            // isPlatform is fixed for the adapter's lifetime, so the three rows are only ever
            // switched to visible here and never need hiding on recycled views.
            if (isPlatform) {
                val avTypeView = getView<LeftRightTextView>(R.id.avTypeView)
                val streamTypeView = getView<LeftRightTextView>(R.id.streamTypeView)
                val storeTypeView = getView<LeftRightTextView>(R.id.storeTypeView)
                avTypeView.visibility = android.view.View.VISIBLE
                streamTypeView.visibility = android.view.View.VISIBLE
                storeTypeView.visibility = android.view.View.VISIBLE
                // avType and streamType are used directly as list indexes, so a value outside the
                // dictionary list's size throws IndexOutOfBoundsException during binding.
                avTypeView.setRightText(DictionaryCache.getAvTypeList(context)[item.avType].value)
                streamTypeView.setRightText(DictionaryCache.getStreamTypeList(context)[item.streamType].value)
                // storeType is compared as text: "0" maps to level_heartbeat, "1" to
                // level_accurate and any other value to level_custom; every branch throws if
                // AppContextHolder.appContext is null.
                val key = item.storeType.toString()
                val storeName = when (key) {
                    "0" -> {
                        val appContext = AppContextHolder.appContext
                            ?: throw Exception("appContext  not initialized")
                        appContext.getString(R.string.level_heartbeat)
                    }
                    "1" -> {
                        val appContext = AppContextHolder.appContext
                            ?: throw Exception("appContext  not initialized")
                        appContext.getString(R.string.level_accurate)
                    }
                    else -> {
                        val appContext = AppContextHolder.appContext
                            ?: throw Exception("appContext  not initialized")
                        appContext.getString(R.string.level_custom)
                    }
                }
                storeTypeView.setRightText(storeName)
            }
        }
    }
}
