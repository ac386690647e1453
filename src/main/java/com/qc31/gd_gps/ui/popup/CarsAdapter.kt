/*
 * Binds one GpsDetail to each monitored-car row: state icon background, plate or name, speed with
 * its unit, run or stop time, coloured status text, icon and address. showPlate is read on every
 * bind, so changing it only shows on rows bound afterwards. The status line is HTML built from the
 * state colour and the ACC time.
 */
package com.qc31.gd_gps.ui.popup

import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import ext.loadUrl
import app.util2.AppUtils
import app.util2.UnitStrings

class CarsAdapter : BaseQuickAdapter<GpsDetail, BaseViewHolder>(R.layout.item_monitor_car) {

    /**
     * When true rows show carPlate, otherwise carName; CarsPopup.setData sets it before submitting
     * lists.
     */
    var showPlate = true

    /**
     * Called for every bind, including recycled holders, so every view that can vary is set here
     * on each call.
     */
    override fun convert(holder: BaseViewHolder, item: GpsDetail) {
        holder.getView<LinearLayout>(R.id.ll_stateIcon)
            .setBackgroundResource(AppUtils.stateIconRes(item.state))
        // setText returns the holder, which lets the three text calls chain.
        holder.setText(
            R.id.tv_plate,
            if (showPlate) item.carPlate else item.carName
        ).setText(R.id.tv_speed, item.speed + UnitStrings.speedUnit)
            .setText(R.id.tv_runTime, item.runStopTime)
        val statusTv = holder.getView<TextView>(R.id.tv_status)
        // Builds markup such as `<font color=C >stateText</font><font color='#666666'> |
        // ACC2h</font>` when accTime is "2h", where C is whatever AppUtils.stateColor returns;
        // Html.fromHtml then renders the colours.
        statusTv.text = Html.fromHtml(
            StringBuilder().run {
                append("<font color=")
                    .append(AppUtils.stateColor(item.state))
                    .append(" >")
                    .append(item.stateCn)
                    .append("</font>")

                append("<font color='#666666'> | ")
                // An empty accTime shows the R.string.closed text in place of "ACC" plus the time.
                val acc: String = if (item.accTime.isEmpty()) {
                    context.getString(R.string.closed)
                } else {
                    "ACC" + item.accTime
                }
                append(acc)
                    .append("</font>")
                    .toString()
            }
        )
        loadUrl(context = context, item.iconLink, holder.getView(R.id.iv_icon))
        holder.getView<TextView>(R.id.tv_address).apply {
            val address = item.addr
            // Both branches set visibility, so a recycled row that hid its address shows it again
            // when the next item has one.
            if (address.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = item.addr
            }
        }
    }

}
