/*
 * Draws a list of AMap search POIs as numbered icon markers, frames the camera around them and
 * removes them again. destroy removes only the markers that addToMap recorded in mPoiMarks.
 * zoomToSpan reads the same poiItems list, so it works whether or not markers have been added.
 */
package com.qc31.maplibrary.navigation

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.qc31.maplibrary.R

/**
 * POI marker覆盖物工具
 */
class PoiOverlay(private val aMap : AMap,private val poiItems:MutableList<PoiItem>?) {

    /**
     * Markers that addToMap added, kept so removeMarkersFromMap can take them off the map later.
     */
    private var mPoiMarks:MutableList<Marker> = mutableListOf()

    /**
     * Icon resources chosen by a POI's position in the list, so the first item gets poi_marker_1
     * and the fifth gets poi_marker_5.
     */
    private val markers = intArrayOf(R.mipmap.poi_marker_1,
        R.mipmap.poi_marker_2,
        R.mipmap.poi_marker_3,
        R.mipmap.poi_marker_4,
        R.mipmap.poi_marker_5,
        R.mipmap.poi_marker_6,
        R.mipmap.poi_marker_7,
        R.mipmap.poi_marker_8,
        R.mipmap.poi_marker_9,
        R.mipmap.poi_marker_10
    )

    /**
     * 添加Marker到地图中
     */
    fun addToMap(){
        poiItems!!.forEachIndexed {index,item->
            val marker: Marker = aMap.addMarker(getMarkerOptions(item,index))
            // Attaching the PoiItem lets any code holding the marker read the POI back through its
            // object field.
            marker.`object` = item
            mPoiMarks.add(marker)
        }
    }

    /**
     * 移动镜头到当前的视角
     */
    fun zoomToSpan(){
        if(poiItems!!.size > 0){
            // The camera jumps without animation so that every POI fits, with 300 pixels of
            // padding around the bounds.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(),300))
        }
    }

    fun destroy() {
        // Empties the list passed to the constructor, which the caller also holds, before taking
        // the markers off the map.
        poiItems?.clear()
        removeMarkersFromMap()
    }

    /**
     * 删除自定义的marker
     */
    private fun removeMarkersFromMap() {
        mPoiMarks.forEach {
            it.remove()
        }
        mPoiMarks.clear()
    }

    /**
     * 根据Marker的index返回BitmapDescriptor
     */
    private fun getBitmapDescriptor(index: Int):BitmapDescriptor {
       return BitmapDescriptorFactory.fromResource(markers[index])
    }

    /**
     * 根据PoiItem和 MarkerIndex 返回 Marker参数
     */
    private fun getMarkerOptions(item: PoiItem,index: Int): MarkerOptions {
        val point: LatLonPoint = item.latLonPoint
        return MarkerOptions().position(LatLng(point.latitude,point.longitude)).icon(getBitmapDescriptor(index))
    }

    /**
     * 获取所有点的显示范围
     */
    private fun getLatLngBounds():LatLngBounds?{
        val b = LatLngBounds.builder()
        poiItems!!.forEach {
            b.include(LatLng(it.latLonPoint.latitude,it.latLonPoint.longitude))
        }
        return b.build()
    }
}
