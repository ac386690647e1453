/*
 * Binds vehicle rows: a label that is the name or the plate, passed through sub with 10, plus an
 * icon loaded from iconLink with ic_car_location_no as the fallback.
 */
package com.qc31.gd_gps.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.utils.loadStringImgNoneError
import com.qc31.baselibrary.utils.sub
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.monitor.TeamCarsEntity

class AllCarsAdapter : BaseQuickAdapter<TeamCarsEntity.CarInfoEntity, BaseViewHolder>(R.layout.item_choose_team) {

    /**
     * Read at bind time only, so changing it affects just the rows bound after the change.
     */
    var isCarName: Boolean = false

    override fun convert(holder: BaseViewHolder, item: TeamCarsEntity.CarInfoEntity) {
        holder.setText(R.id.tvItemName, sub(if (isCarName) item.carName else item.carPlate, 10))
        val view = holder.getView<ImageView>(R.id.ivItemPic)
        view.loadStringImgNoneError(context, item.iconLink, R.mipmap.ic_car_location_no)
    }
}
