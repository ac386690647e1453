/*
 * Binds each HistoryVideoEntity.Result to an item_history_video row. A row shows its index,
 * channel, start and end times, file size and duration. In terminal mode it also shows resolution,
 * stream and storage types, which it looks up in the DataUtil tables. Only the video icon is
 * registered for child clicks, and the hosting activity handles those clicks.
 */
package com.qc31.gd_gps.ui.main.carsingle.history

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.utils.FileUtil
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.main.HistoryVideoEntity
import com.qc31.gd_gps.utils.DataUtil
import com.qc31.gd_gps.utils.TimeUtil

/**
 * isTmn is fixed for the adapter's lifetime, so every recycled row takes the same branch in
 * convert.
 */
class HistoryVideoInfoAdapter(private val isTmn: Boolean = true): BaseQuickAdapter<HistoryVideoEntity.Result, BaseViewHolder>(R.layout.item_history_video){

    init {
        addChildClickViewIds(R.id.iv_video_history)
    }

    override fun convert(holder: BaseViewHolder, item: HistoryVideoEntity.Result) {
        // adapterPosition counts from zero. The shown number counts from one and is zero-padded
        // below 10, so position 4 shows "05" and position 11 shows "12".
        val pos = holder.adapterPosition+1
        holder.setText(R.id.tv_item_num, if (pos<10) "0$pos" else "$pos")

        val videoPass = holder.getView<LeftRightTextView>(R.id.lr_tv_video_pass)
        val videoStartTime = holder.getView<LeftRightTextView>(R.id.lr_tv_video_start_ime)
        val videoEndTime = holder.getView<LeftRightTextView>(R.id.lr_tv_video_end_time)
        val videoFileSize = holder.getView<LeftRightTextView>(R.id.lr_tv_video_file_size)
        val videoLong = holder.getView<LeftRightTextView>(R.id.lr_tv_video_long)

        videoPass.setRightText("${context.getString(R.string.desc_video_pass)}${item.channel}")
        videoStartTime.setRightText(TimeUtil.instance.formatToNormal(item.startTime))
        videoEndTime.setRightText(TimeUtil.instance.formatToNormal(item.endTime))
        videoFileSize.setRightText(FileUtil.formatFileSize(item.fileSize))
        // duration is not part of the loaded data. HistoryVideoInfoActivity fills it in before it
        // hands over the list.
        videoLong.setRightText(TimeUtil.instance.formatLongTime(item.duration))

        if (isTmn){
            val videoResType = holder.getView<LeftRightTextView>(R.id.lr_tv_video_res_type)
            val videoStreamType = holder.getView<LeftRightTextView>(R.id.lr_tv_video_stream_type)
            val videoStorageType = holder.getView<LeftRightTextView>(R.id.lr_tv_video_storage_type)

            videoResType.visibility = View.VISIBLE
            videoStreamType.visibility = View.VISIBLE
            videoStorageType.visibility = View.VISIBLE

            // Each avType, streamType and storeType must be a key in its DataUtil map, because a
            // missing key makes !! throw a NullPointerException.
            videoResType.setRightText(DataUtil.getVideoRes(context)[item.avType]!!.value)
            videoStreamType.setRightText(DataUtil.getVideoStream(context)[item.streamType]!!.value)
            videoStorageType.setRightText(DataUtil.getVideoStorage(context)[item.storeType]!!.value)
        }
    }
}
