/*
 * Binds GpsDetail items into rows of a list with drag support, showing a car label, an icon loaded
 * from a URL, an HTML status line and a time. Each convert call builds the status line from
 * segments that the current display settings switch on or off. It then renders the line with
 * Html.fromHtml. The checkbox and the row root get fresh click listeners on every bind, and the
 * root's listener opens the car popup through the fragment passed to the constructor. useCarPlate
 * picks plate or name for the label and is also passed to the list filter.
 */
package alarm.ui

import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks.GpsColumnConfig
import app.dispatch2.CarPopupListener
import app.monitor.list.MonitorListFragment
import app.di.ViewUtils
import app.ui.listeners.ClickHandler
import app.util2.AppUtils
import app.util2.UnitStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail

class GpsDetailAdapter(private val fragment: MonitorListFragment) : BaseQuickAdapter<GpsDetail, BaseViewHolder>(R.layout.item_gps_detail), DraggableModule {
    /**
     * When true the row title shows carPlate, otherwise carName. A change shows up in a row only
     * when that row is next bound.
     */
    var useCarPlate: Boolean = true

    override fun convert(helper: BaseViewHolder, item: GpsDetail) {
        helper.setText(R.id.tvCarNumber, com.bumptech.glide.AppHelpers.plateOrEmpty(if (useCarPlate) item.carPlate else item.carName))
        val carIcon = helper.getView<ImageView>(R.id.carIcon)
        ViewUtils.loadUrlWithDefault(context, item.iconLink, carIcon)
        // A null or empty drvSign falls back to the localized unbound-driver string, so the driver
        // segment is never blank when it is shown.
        val driverName = if (item.drvSign.isNullOrEmpty()) context.getString(R.string.driver_unbound) else item.drvSign
        val statusOptions = GpsColumnConfig.enabledColumns
        val status1 = GpsColumnConfig.formatNameValues(item.st1)
        val status2 = GpsColumnConfig.formatNameValues(item.st3)
        val status3 = GpsColumnConfig.formatNameValues(item.st2)
        val status4 = GpsColumnConfig.formatNameValues(item.st5)
        val status5 = GpsColumnConfig.formatNameValues(item.st4)
        // Every enabled segment ends with " | " so segments can simply be joined. Each disabled
        // segment becomes an empty string and leaves no separator behind.
        val speedText = if (ViewUtils.getDisplaySettings().showSpeed) "<font color='#666666'> " + item.speed + UnitStrings.speedUnit + " | " + "</font>" else ""
        val statusHtml = AppUtils.stateColor(item.state)
        // The state code is mapped to a color by AppUtils.stateColor, and that color goes into the
        // font tag around the display text stateCn.
        val colorCode = "<font color=$statusHtml >${item.stateCn}</font>"
        val stateText = if (ViewUtils.getDisplaySettings().showState) colorCode + " | " else ""
        val driverText = if (ViewUtils.getDisplaySettings().showDrvSign) driverName + " | " else ""
        val mileText = if (ViewUtils.getDisplaySettings().showMile) item.preMile + UnitStrings.mileUnit + " | " + item.mile + UnitStrings.mileUnit + " | " else ""
        val runStopText = if (ViewUtils.getDisplaySettings().showRunStop) item.runStopTime + " | " else ""
        // A status column appears only when its setting is on and its formatted text is non-empty,
        // so an empty column adds no stray " | ".
        val s1 = if (ViewUtils.getDisplaySettings().showSt1) {
            if (status1.length > 0) status1 + " | " else ""
        } else ""
        val s3 = if (ViewUtils.getDisplaySettings().showSt3) {
            if (status2.length > 0) status2 + " | " else ""
        } else ""
        val s2 = if (ViewUtils.getDisplaySettings().showSt2) {
            if (status3.length > 0) status3 + " | " else ""
        } else ""
        val s5 = if (ViewUtils.getDisplaySettings().showSt5) {
            if (status4.length > 0) status4 + " | " else ""
        } else ""
        val s4 = if (ViewUtils.getDisplaySettings().showSt4) {
            if (status5.length > 0) status5 + " | " else ""
        } else ""
        // The address always closes the line with no trailing separator. For example, with only
        // the driver setting on, driver "D1" and address "A1" give the grey text " D1 | A1".
        val desc = "<font color='#666666'> " + driverText + mileText + runStopText + s1 + s3 + s2 + s5 + s4 + item.addr + "</font>"
        val text = speedText + stateText + desc
        // Flags 0 is legacy mode, which turns the font tags into colored spans before the text is
        // set.
        helper.setText(R.id.tvLocation, Html.fromHtml(text, 0))
            .setText(R.id.tvTime, item.time)
        // Setting listeners on every bind replaces any listener left from an item the holder
        // showed before.
        helper.getView<TextView>(R.id.checkBox).setOnClickListener(ClickHandler(this, helper, 4))
        // A row tap opens the car's action popup of the list monitor.
        helper.getView<LinearLayout>(R.id.llRoot).setOnClickListener { CarPopupListener(fragment).showCarPopup(item) }
    }
}
