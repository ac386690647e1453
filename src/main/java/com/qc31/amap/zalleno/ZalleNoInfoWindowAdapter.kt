/*
 * Keeps AMap's default window frame, because getInfoWindow returns null, and fills its contents
 * with whatever the activity's getInfoView returns.
 */
package com.qc31.amap.zalleno

import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker

class ZalleNoInfoWindowAdapter(private val activity : ZalleNoActivity) : AMap.InfoWindowAdapter{
    override fun getInfoWindow(marker: Marker?): View? {
        return null
    }

    override fun getInfoContents(marker: Marker?): View? {
        return activity.getInfoView()
    }

}
