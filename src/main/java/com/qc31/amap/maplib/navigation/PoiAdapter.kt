/*
 * Binds each PoiItem of a search result to a row showing its title, its snippet and its
 * straight-line distance from the fixed mLatLng point given at construction. The title view and
 * the image each get their own click handler, and each handler carries the item.
 */
package com.qc31.amap.maplib.navigation

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.di.ViewUtils
import app.dialog.ActionLambda
import app.locale.LanguageManager
import app.ui.listeners.ClickHandler
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.amap.maplib.R
import java.util.Locale

class PoiAdapter(
    val activity: Activity?,
    val mLatLng: LatLng,
    val poiName: String
) : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.pyp_navigation_poi_item) {


    override fun convert(holder: BaseViewHolder, item: PoiItem) {
         val point = LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude)

         // 兼容阿拉伯语环境：根据当前语言设置距离格式
         val currentLang = LanguageManager.currentCode
         // For ar_AE the English locale keeps the digits and decimal point in Western form; every
         // other language formats with the device default.
         val locale = if (currentLang == "ar_AE") Locale.ENGLISH else Locale.getDefault()

         // calculateLineDistance returns metres as a float, printed with two decimals: 1234.567
         // becomes "1234.57" followed by the dl string.
         holder.setText(R.id.poi_title, item.title)
            .setText(R.id.poi_snippet, item.snippet)
            .setText(R.id.poi_distance,
                String.format(locale, "%.2f", // 使用选定的locale
                    AMapUtils.calculateLineDistance(mLatLng, point)) +
                        context.getString(R.string.dl))
        holder.getView<TextView>(R.id.poi_focus).setOnClickListener(ClickHandler(item,this, 16))
        ViewUtils.onClick( holder.getView<View>(R.id.poi_image),ActionLambda(this, item, 2))


    }
}
