package app.popup

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.dialog.ActionLambda
import app.locale.LanguageManager
import com.qc31.amap.ui.LabelActivity
import com.qc31.gd_gps.entity.LocationPoi
import app.di.ViewUtils
import android.view.View
import java.util.Locale

/**
 * Adapter used by [LabelActivity] to render search results.
 */
class LocationPoiAdapter(
    val activity: LabelActivity
) : BaseQuickAdapter<LocationPoi, BaseViewHolder>(2131558853) {

    /**
     * Registers the child view that receives clicks. convert attaches its handler only for items
     * with coordinates.
     */
    init {
        addChildClickViewIds(2131363325)
    }

    override fun convert(holder: BaseViewHolder, item: LocationPoi) {
        val poi = item
        holder.setText(2131363324, poi.name)
            .setText(2131363323, poi.addr)

        // Items missing either coordinate get an empty distance text and no click handler.
        if (poi.glat != null && poi.glng != null) {
            val latLng = LatLng(poi.glat!!, poi.glng!!)
            val distanceMeters = AMapUtils.calculateLineDistance(activity.lastLatLng, latLng)
            // The Arabic locale formats with English digits. For example, 1234.5 meters becomes
            // "1234.50" followed by the unit string.
            val locale = if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault()
            val distanceText = java.lang.String.format(locale, "%.2f", distanceMeters) +
                context.getString(2131888058)
            holder.setText(2131363327, distanceText)
            ViewUtils.onClick(holder.getView(2131363325), ActionLambda(this, poi, 3))
        } else {
            holder.setText(2131363327, "")
            holder.getView<View>(2131363325).setOnClickListener(null)
        }
    }
}
