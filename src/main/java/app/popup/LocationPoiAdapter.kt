/*
 * Binds each LocationPoi to an item_location_poi row. Name and address are always set; the
 * straight-line distance from the activity's lastLatLng and a click handler are added only when
 * both coordinates are present.
 */
package app.popup

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.dialog.ActionLambda
import app.locale.LanguageManager
import com.qc31.amap.ui.LabelActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.LocationPoi
import app.di.ViewUtils
import android.view.View
import java.util.Locale

/**
 * Adapter used by [LabelActivity] to render search results.
 */
class LocationPoiAdapter(
    val activity: LabelActivity
) : BaseQuickAdapter<LocationPoi, BaseViewHolder>(R.layout.item_location_poi) {

    init {
        // Registers the row container as a child-click target of the adapter; convert also sets or
        // clears that view's own click listener for each row.
        addChildClickViewIds(R.id.item_location_poi_view)
    }

    override fun convert(holder: BaseViewHolder, item: LocationPoi) {
        val poi = item
        holder.setText(R.id.item_location_poi_text_view2, poi.name)
            .setText(R.id.item_location_poi_text_view, poi.addr)

        // Items missing either coordinate get an empty distance text and no click handler.
        if (poi.glat != null && poi.glng != null) {
            val latLng = LatLng(poi.glat!!, poi.glng!!)
            val distanceMeters = AMapUtils.calculateLineDistance(activity.lastLatLng, latLng)
            // For the ar_AE language the English locale is used, so the number keeps ASCII digits
            // and a dot. For example, 1234.5678 meters formats as 1234.57 followed by the
            // unit_meter string.
            val locale = if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault()
            val distanceText = java.lang.String.format(locale, "%.2f", distanceMeters) +
                context.getString(R.string.unit_meter)
            holder.setText(R.id.item_location_poi_text_view3, distanceText)
            ViewUtils.onClick(holder.getView(R.id.item_location_poi_view), ActionLambda(this, poi, 3))
        } else {
            holder.setText(R.id.item_location_poi_text_view3, "")
            // Rows are recycled, so the text and the listener are cleared here. Without this, an
            // item with no coordinates would show the previous item's distance and keep its click
            // action.
            holder.getView<View>(R.id.item_location_poi_view).setOnClickListener(null)
        }
    }
}
