/*
 * Binds each TeamsAndCars entry to an item_choose_car row, treating an entry with a non-empty
 * carId as a car and any other entry as a team. Car rows show the plate and name, an optional acc
 * value and, in videoMode, a video suffix, plus an icon loaded from iconLink; team rows show the
 * team name with a car count and a folder icon.
 */
package com.qc31.gd_gps.choose.teamcars

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.AppHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TeamsAndCars
import app.di.ViewUtils.loadUrlWithPlaceholder

class ChooseCarAdapter(val videoMode: Boolean) :
    BaseQuickAdapter<TeamsAndCars, BaseViewHolder>(R.layout.item_choose_car) {

    /**
     * Both labels are resolved on first use and then reused for every bound row.
     */
    private val accLabel by lazy { context.getString(R.string.header_acc) }
    private val videoSuffix by lazy { "(${context.getString(R.string.car_video)})" }

    override fun convert(holder: BaseViewHolder, item: TeamsAndCars) {
        val chooseTv = holder.getView<TextView>(R.id.tv_choose)
        // When carName equals plate only one is shown, giving an empty string if both are null;
        // otherwise plate A1 and name Bus give "A1(Bus)".
        val car_name = if (item.carName == item.plate)
            item.carName ?: ""
        else
            "${item.plate}(${item.carName})"

        val temp = AppHelpers.ellipsize(20, car_name)
        // The selected state mirrors noAuth on both car and team rows.
        chooseTv.isSelected = item.noAuth
        if (!item.carId.isNullOrEmpty()) {
            val video = if (videoMode) videoSuffix else ""
            if (item.acc.isNullOrEmpty()) chooseTv.text = "$temp $video"
            else chooseTv.text =
                "$temp[$accLabel ${item.acc}]$video"

            val image = holder.getView<ImageView>(R.id.iv_car)
            loadUrlWithPlaceholder(image, context, item.iconLink ?: "", R.mipmap.car_default_ic)
        } else {
            // Team row: show the number of (video) cars in the team
            val carNum = if (videoMode) item.videoNum else item.carNum
            chooseTv.text = "${item.teamName} ($carNum)"
            holder.setImageResource(R.id.iv_car, R.mipmap.folder_ic_close)
        }
    }
}
