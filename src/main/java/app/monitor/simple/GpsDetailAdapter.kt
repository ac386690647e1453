/*
 * Binds each GpsDetail to an item_gps_detail2 row. The row gets a title, an icon loaded from
 * iconLink, a one-line HTML summary and the time. The summary is built from optional pieces, each
 * switched on by a ViewUtils.getMonitorSettings() flag and each ending in " | ", and then parsed
 * with Html.fromHtml. Clicks on the title view go to ClickHandler, and clicks on the whole row go
 * to DetailClickListener.
 */
package app.monitor.simple

import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks.GpsColumnConfig
import app.di.ViewUtils
import app.ui.listeners.ClickHandler
import app.util2.AppUtils
import app.util2.UnitStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.main.monitor.simplemonitor.SimpleMonitorActivity

class GpsDetailAdapter(val activity: SimpleMonitorActivity) :
    BaseQuickAdapter<GpsDetail, BaseViewHolder>(R.layout.item_gps_detail2), DraggableModule {
    /**
     * Picks the title source: true shows carPlate and false shows carName, and either value goes
     * through plateOrEmpty.
     */
    var showPlate = true

    public override fun convert(holder: BaseViewHolder, item: GpsDetail) {
        holder.setText(R.id.item_gps_detail2_text_view4, com.bumptech.glide.AppHelpers.plateOrEmpty(if (this.showPlate) item.carPlate else item.carName))
        val imageView = holder.getView<ImageView>(R.id.item_gps_detail2_image_view)
        ViewUtils.loadUrlWithDefault(context, item.iconLink, imageView)
        val drvSign = item.drvSign
        // A null or empty drvSign falls back to the no_driver string, so the driver slot never
        // shows blank text; for example, "" shows that string.
        val driverText = if (drvSign == null || drvSign.length == 0) {
            context.getString(R.string.no_driver)
        } else {
            item.drvSign
        }
        // Each status is formatted once here. The parts below append them in the order st1, st3,
        // st2, st5, st4, so the variable numbers do not match the field numbers.
        val formatStatus = GpsColumnConfig.formatNameValues(item.st1)
        val formatStatus2 = GpsColumnConfig.formatNameValues(item.st3)
        val formatStatus3 = GpsColumnConfig.formatNameValues(item.st2)
        val formatStatus4 = GpsColumnConfig.formatNameValues(item.st5)
        val formatStatus5 = GpsColumnConfig.formatNameValues(item.st4)
        // Speed gets its own font tag and comes first in the summary; when showSpeed is off it
        // adds nothing.
        val speedText = if (ViewUtils.getMonitorSettings().showSpeed) {
            val speed = "${item.speed}${UnitStrings.speedUnit} | "
            "<font color='#666666'> $speed</font>"
        } else {
            ""
        }
        val stateText = "<font color=${AppUtils.stateColor(item.state)} >${item.stateCn}</font>"
        val driverPart = if (ViewUtils.getMonitorSettings().showDriver) "$driverText | " else ""
        val milePart = if (ViewUtils.getMonitorSettings().showMile) {
            val mileUnit = UnitStrings.mileUnit
            "${item.preMile}$mileUnit | ${item.mile}$mileUnit | "
        } else {
            ""
        }
        val runStopPart = if (ViewUtils.getMonitorSettings().showRunStop) "${item.runStopTime} | " else ""
        // A status part is added only when its flag is on and the formatted text is non-empty, so
        // a blank status never leaves a stray separator.
        val st1Part = if (ViewUtils.getMonitorSettings().showSt1 && formatStatus.length > 0) "$formatStatus | " else ""
        val st3Part = if (ViewUtils.getMonitorSettings().showSt3 && formatStatus2.length > 0) "$formatStatus2 | " else ""
        val st2Part = if (ViewUtils.getMonitorSettings().showSt2 && formatStatus3.length > 0) "$formatStatus3 | " else ""
        val st5Part = if (ViewUtils.getMonitorSettings().showSt5 && formatStatus4.length > 0) "$formatStatus4 | " else ""
        val st4Part = if (ViewUtils.getMonitorSettings().showSt4 && formatStatus5.length > 0) "$formatStatus5 | " else ""
        val addr = item.addr
        // addr always closes the info text without a trailing separator; with only showDriver and
        // showRunStop on, the text reads "driver | runStop | addr".
        val infoText = driverPart + milePart + runStopPart + st1Part + st3Part + st2Part + st5Part + st4Part + addr
        val statePart = if (ViewUtils.getMonitorSettings().showState) {
            "$stateText | "
        } else {
            ""
        }
        val infoFont = "<font color='#666666'> $infoText</font>"
        // The summary order is speed, then state, then the info block; flag 0 to Html.fromHtml is
        // the legacy parsing mode.
        holder.setText(R.id.item_gps_detail2_text_view2, Html.fromHtml(speedText + statePart + infoFont, 0))
            .setText(R.id.item_gps_detail2_text_view3, item.time)
        holder.getView<TextView>(R.id.item_gps_detail2_text_view).setOnClickListener(ClickHandler(this, holder, 1))
        val linearLayout = holder.getView<LinearLayout>(R.id.drawer_screen_frame_layout)
        // The background follows the car's state whether or not the state text is shown.
        linearLayout.setBackgroundResource(AppUtils.stateIconRes(item.state))
        // The row listener is rebound on every bind with this item, so a recycled view never keeps
        // the car it showed before.
        linearLayout.setOnClickListener(DetailClickListener(this.activity, item, this, 0))
    }
}
