/*
 * Binds each GpsDetail row of a monitor list into item_list_monitor. The row's state code picks
 * both a status icon and a plate background. The vehicle icon is loaded from its link. Each
 * label/value row is shown or hidden by a flag read from ShowFlagsConfig.instance on every bind.
 * The three image views get click listeners that carry this adapter, the row's GpsDetail and an
 * index of 0, 1 or 2, so one listener type can tell which image was tapped. showCarPlate is read
 * on every bind, so a change to it only shows once rows are bound again.
 */
package com.qc31.gd_gps.ui.main.monitor.list

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.GpsColumnConfig
import app.dispatch2.CarPopupListener
import app.di.ViewUtils
import app.locale.LanguageManager
import app.locale.Logger
import app.monitor.list.MonitorItemClickListener
import app.monitor.list.ShowFlagsConfig
import app.util2.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.GpsDetail

/**
 * Items are typed Any, but convert casts each one to GpsDetail, so the list must hold only
 * GpsDetail objects or binding throws ClassCastException.
 */
class ListMonitorAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_list_monitor) {

    /**
     * Computed once, when the adapter is constructed, from LanguageManager.currentCode; a later
     * language change does not alter an existing adapter.
     */
    val isChinese: Boolean = LanguageManager.currentCode == "zh_CN"
    /**
     * When true the plate view shows carPlate; when false it shows carName.
     */
    var showCarPlate: Boolean = true

    var listener: CarPopupListener? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val gpsDetail = item as GpsDetail
        val draw = holder.getView<ImageView>(R.id.iv_status)
        val loc = holder.getView<ImageView>(R.id.iv_location)
        // Index 0 marks the status view, 1 the location view and 2 the icon.
        draw.setOnClickListener(MonitorItemClickListener(this,  gpsDetail, 0))
        loc.setOnClickListener(MonitorItemClickListener(this,  gpsDetail, 1))
        //根据状态设置图标
        val resource: Int
        // The state icon goes on iv_location, while iv_status only gets a click listener. For
        // example, state "3" gives state_run, and any code not listed, such as "5" or null, falls
        // to state_noline.
        when (gpsDetail.state) {
            "1", "3" -> resource = R.mipmap.state_run
            "2", "6" -> resource = R.mipmap.state_stop
            "4", "8", "11", "12" -> resource = R.mipmap.state_accoff
            "13" -> resource = R.mipmap.state_high
            else -> resource = R.mipmap.state_noline
        }
        loc.setImageResource(resource)

        val icon = holder.getView<ImageView>(R.id.iv_icon)
        icon.setOnClickListener(MonitorItemClickListener(this,  gpsDetail, 2))
        // status_align1 is shown as the placeholder for iv_icon while iconLink loads.
        ViewUtils.loadUrlWithPlaceholder(
            holder.getView<ImageView>(R.id.iv_icon),
            context, gpsDetail.iconLink, R.mipmap.status_align1
        )
        val plateView = holder.getView<TextView>(R.id.tv_car_plate)
        val info = if (showCarPlate) gpsDetail.carPlate else gpsDetail.carName
        plateView.setText(info)

        //根据状态设置车牌背景
        val resDrawable: Int

        // Uses the same grouping of state codes as the icon above, so the icon and plate colour
        // stay matched; a change to one `when` needs the same change to the other.
        when (gpsDetail.state) {
            "1", "3" -> {
                resDrawable = R.drawable.shape_car_el_green
            }

            "2", "6" -> {
                resDrawable = R.drawable.shape_car_el_gray
            }

            "4", "8", "11", "12" -> {
                resDrawable = R.drawable.shape_car_el_yellow
            }

            "13" -> {
                resDrawable = R.drawable.shape_car_el_red
            }

            else -> {
                resDrawable = R.drawable.shape_car_el_blue
            }
        }
        plateView.setBackgroundResource(resDrawable)
        // A null address is bound as empty text, so a recycled row does not keep the previous
        // item's address.
        holder.setText(R.id.tv_addr, gpsDetail.addr ?: "")
        val tvTimes = holder.getView<LeftRightTextView>(R.id.tv_time)
        val tvState = holder.getView<LeftRightTextView>(R.id.tv_state)
        val tvSpeed = holder.getView<LeftRightTextView>(R.id.tv_speed)
        val tvDrivername = holder.getView<LeftRightTextView>(R.id.tv_drivername)
        val tvMileage = holder.getView<LeftRightTextView>(R.id.tv_mileage)
        val tvRuns = holder.getView<LeftRightTextView>(R.id.tv_run_time)
        val tvOff = holder.getView<LeftRightTextView>(R.id.tv_offline_duration)
        val tvSt1 = holder.getView<LeftRightTextView>(R.id.tv_st1)
        val tvSt5 = holder.getView<LeftRightTextView>(R.id.tv_st5)
        val tvSt3 = holder.getView<LeftRightTextView>(R.id.tv_st3)
        val tvSt4 = holder.getView<LeftRightTextView>(R.id.tv_st4)
        val tvSt2 = holder.getView<LeftRightTextView>(R.id.tv_st2)
        // Holders are recycled, so every optional row sets VISIBLE or GONE in both branches;
        // setting only one would leave a row shown or hidden from an earlier item. The offline row
        // depends on its data being non-empty, not on a flag.
        if (!gpsDetail.offlineDuration.isNullOrEmpty()) {
            tvOff.visibility = View.VISIBLE
            tvOff.setRightText(gpsDetail.offlineDuration)
        } else
            tvOff.visibility = View.GONE
        if (ShowFlagsConfig.instance.showTime) {
            tvTimes.visibility = View.VISIBLE
            tvTimes.setRightText(gpsDetail.time)
        } else
            tvTimes.visibility = View.GONE
        val lan = isChinese
        Logger.log("语言==== " + lan)
        // The value text is shrunk to 12 sp only for non-Chinese languages; otherwise the layout's
        // size is kept.
        if (!lan) {
            tvState.rightTv.setTextSize(12f)
        }
        if (ShowFlagsConfig.instance.showState) {
            tvState.visibility = View.VISIBLE
            // Builds HTML that puts stateCn in the colour from AppUtils.stateColor, followed by
            // grey " | ACC" and accTime. For example, accTime "2h" ends the text with " | ACC2h".
            val stateName = AppUtils.stateColor(gpsDetail.state)
            val _v = "<font color=" + stateName + " >" + gpsDetail.stateCn + "</font>" + "<font color='#666666'>" + " | ACC" + gpsDetail.accTime + "</font>"
            tvState.setRightText(Html.fromHtml(_v))
        } else
            tvState.visibility = View.GONE
        if (ShowFlagsConfig.instance.showSpeed)
        {
            tvSpeed.visibility = View.VISIBLE
            // The unit string is appended with no space, unlike the mileage row.
            tvSpeed.setRightText(gpsDetail.speed + context.getString(R.string.kmh))
        }
        else
            tvSpeed.visibility = View.GONE
        if (ShowFlagsConfig.instance.showDriver)
        {
            tvDrivername.visibility = View.VISIBLE
            // A null or empty drvSign shows the text_nodrv string instead.
            tvDrivername.setRightText(if (gpsDetail.drvSign.isNullOrEmpty()) context.getString(R.string.text_nodrv) else gpsDetail.drvSign)
        }
        else
            tvDrivername.visibility = View.GONE
        if (ShowFlagsConfig.instance.showMileage)
        {
            tvMileage.visibility = View.VISIBLE
            // Shows previous and total mileage: preMile "12" and mile "340" give "12 U / 340 U",
            // where U is the unit_km text.
            tvMileage.setRightText(gpsDetail.preMile + " " + context.getString(R.string.unit_km) + " / " + gpsDetail.mile + " " + context.getString(
                R.string.unit_km))
        }
        else
            tvMileage.visibility = View.GONE
        if (ShowFlagsConfig.instance.showRunTime)
        {
            tvRuns.visibility = View.VISIBLE
            tvRuns.setRightText(gpsDetail.runStopTime)
        }
        else
            tvRuns.visibility = View.GONE
        if (ShowFlagsConfig.instance.showSt1)
        {
            tvSt1.visibility = View.VISIBLE
            // Each st field is passed raw to GpsColumnConfig.formatNameValues. The st rows are
            // bound in the order 1, 5, 3, 4, 2, which has no effect because each touches only its
            // own view.
            tvSt1.setRightText(GpsColumnConfig.formatNameValues(gpsDetail.st1))
        }
        else
            tvSt1.visibility = View.GONE
        if (ShowFlagsConfig.instance.showSt5) {
            tvSt5.visibility = View.VISIBLE
            tvSt5.setRightText(GpsColumnConfig.formatNameValues(gpsDetail.st5))
        } else
            tvSt5.visibility = View.GONE
        if (ShowFlagsConfig.instance.showSt3) {
            tvSt3.visibility = View.VISIBLE
            tvSt3.setRightText(GpsColumnConfig.formatNameValues(gpsDetail.st3))
        } else
            tvSt3.visibility = View.GONE
        if (ShowFlagsConfig.instance.showSt4) {
            tvSt4.visibility = View.VISIBLE
            tvSt4.setRightText(GpsColumnConfig.formatNameValues(gpsDetail.st4))
        } else
            tvSt4.visibility = View.GONE
        if (ShowFlagsConfig.instance.showSt2) {
            tvSt2.visibility = View.VISIBLE
            tvSt2.setRightText(GpsColumnConfig.formatNameValues(gpsDetail.st2))
        } else
            tvSt2.visibility = View.GONE

    }


}
