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
    init {
        addChildClickViewIds(R.id.textClick)
        addChildClickViewIds(R.id.textDown)
    }
    override fun convert(holder: BaseViewHolder, item: HistoryVideo.Result) {
        holder.run {
            // 序号不足两位时补0
            val index = layoutPosition + 1
            setText(2131364286, if (index < 10) "0$index" else index.toString())
            val channelView = getView<LeftRightTextView>(2131362981)
            val startTimeView = getView<LeftRightTextView>(2131362983)
            val endTimeView = getView<LeftRightTextView>(2131362978)
            val fileSizeView = getView<LeftRightTextView>(2131362979)
            val durationView = getView<LeftRightTextView>(2131362980)

            val channelName = item.channelName
            channelView.setRightText(
                if (!channelName.isNullOrEmpty()) channelName
                else context.getString(2131887167) + item.channel
            )
            startTimeView.setRightText(DateTimeUtil.instance.formatShortYearTime(item.startTime))
            endTimeView.setRightText(DateTimeUtil.instance.formatShortYearTime(item.endTime))
            fileSizeView.setRightText(FileSizeFormatter.format(item.fileSize))
            durationView.setRightText(DateTimeUtil.instance.formatDuration(item.duration.toInt()))
            if (isPlatform) {
                val avTypeView = getView<LeftRightTextView>(2131362982)
                val streamTypeView = getView<LeftRightTextView>(2131362985)
                val storeTypeView = getView<LeftRightTextView>(2131362984)
                avTypeView.visibility = android.view.View.VISIBLE
                streamTypeView.visibility = android.view.View.VISIBLE
                storeTypeView.visibility = android.view.View.VISIBLE
                avTypeView.setRightText(DictionaryCache.getAvTypeList(context)[item.avType].value)
                streamTypeView.setRightText(DictionaryCache.getStreamTypeList(context)[item.streamType].value)
                val key = item.storeType.toString()
                val storeName = when (key) {
                    "0" -> {
                        val appContext = AppContextHolder.appContext
                            ?: throw Exception("appContext  not initialized")
                        appContext.getString(2131887185)
                    }
                    "1" -> {
                        val appContext = AppContextHolder.appContext
                            ?: throw Exception("appContext  not initialized")
                        appContext.getString(2131887186)
                    }
                    else -> {
                        val appContext = AppContextHolder.appContext
                            ?: throw Exception("appContext  not initialized")
                        appContext.getString(2131887187)
                    }
                }
                storeTypeView.setRightText(storeName)
            }
        }
    }
}
