/*
 * Binds each PoiItem to a list row showing its name, address and straight-line distance from the
 * fixed centre point, with phone and navigation actions.
 */
package com.qc31.maplibrary.navigation

import android.view.View
import android.widget.TextView
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.utils.toast
import com.qc31.maplibrary.MapUtil
import com.qc31.maplibrary.R

class PoiAdapter(private val mLatLng: LatLng, private val poiName:String):
    BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_poi_info) {

    override fun convert(helper: BaseViewHolder, item: PoiItem) {
        val lng = LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude)
        helper.setText(R.id.poiNameItem,item.title)
            .setText(R.id.poiAddrItem,item.snippet)
            .setText(R.id.poiRangeItem, String.format("%.2f", AMapUtils.calculateLineDistance(mLatLng,lng)) + context.getString(R.string.unit_rice))
        helper.getView<TextView>(R.id.poiPhoneItem).setOnClickListener {
            val tel = item.tel
            // A missing or empty number shows a toast instead of dialling.
            if (tel.isNullOrEmpty()){
                toast(context, R.string.desc_location_nophone)
                return@setOnClickListener
            }
            MapUtil.callPhone(context,tel)
        }
        // Clicks are throttled through queryThrottle; navigation runs from the centre point to
        // this POI, passing poiName, which the activity fills with the city.
        helper.getView<View>(R.id.poiNaviItem).queryThrottle().subscribe {
            MapUtil.startNavigation(poiName, mLatLng, lng,
                context
            )
        }
    }
}
