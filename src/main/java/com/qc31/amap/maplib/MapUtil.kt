/*
 * Shared helpers that add markers to an AMap map, move or fit its camera, and set its UI controls.
 * Three marker helpers (addMarkerWithIcon, addBelowMaskMarker and addCenteredMarker) reuse the
 * single markerOptions instance held by this object, so each call changes the same options.
 * Position, icon and anchor are rewritten on every call, but belowMaskLayer(true) set by
 * addBelowMaskMarker stays set for later calls. addIconMarker and addMarkerWithTag build a fresh
 * MarkerOptions instead. The offset camera helpers centre the view south and slightly east of the
 * target, so the target shows above the middle of the screen.
 */
package com.qc31.amap.maplib

import app.locale.Logger
import app.map.NaviCallbacks
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

object MapUtil {

    /**
     * 通用的标记添加工具方法
     */
    fun addMarkerWithIcon(
        aMap: AMap,
        latLng: LatLng,
        iconResId: Int
    ): Marker {
        // Anchor (0.5, 0.8) puts the coordinate at the horizontal centre of the icon, 80% of the
        // way down.
        return aMap.addMarker(markerOptions.
        position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(iconResId))
            .anchor(0.5f, 0.8f))
    }

    /**
     * Builds on a fresh MarkerOptions and sets only position and icon.
     */
    fun addIconMarker(aMap: AMap, latLng: LatLng, resId: Int) {
        aMap.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(resId))
        )
    }
    /**
     * 设置地图控件显示状态
     */
    fun setMapControls(mAMap: AMap, visible: Boolean) {
        mAMap.uiSettings.apply {
            // Only the zoom buttons follow visible; rotation and tilt are always off, the location
            // button is off and the scale bar is on.
            setZoomControlsEnabled(visible)
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            setMyLocationButtonEnabled(false)
            setScaleControlsEnabled(true)
        }
    }

    /**
     * 通用的地图标记添加方法（遮罩层下方）
     */
    fun addBelowMaskMarker(
        aMap: AMap,
        latLng: LatLng,
          icon: BitmapDescriptor?
    ): Marker {

        // Anchor (0.12, 0.5) pins the coordinate near the icon's left edge, halfway down;
        // belowMaskLayer draws the marker under the map's mask layer.
        return aMap.addMarker(
            markerOptions
                .position(latLng)
                .icon(icon)
                .anchor(0.12f, 0.5f)
                .belowMaskLayer(true))
    }

    /**
     * 通用的地图标记添加方法（中心点）
     */
    fun addCenteredMarker(
        aMap: AMap,
        latLng: LatLng,
        iconResId: Int
    ): Marker {
        return aMap.addMarker(
            markerOptions
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(iconResId))
                .anchor(0.5f, 0.5f)
        )
    }

    val markerOptions = MarkerOptions()

    val naviCallbacks = NaviCallbacks()

    val defaultCenter = LatLng(23.97385, 120.979685)

    /**
     * 添加带自定义标签的地图标记
     */
    fun addMarkerWithTag(
        aMap: AMap,
        position: LatLng?,
        icon:  BitmapDescriptor?,
        tag: Int?
    ): Marker {
        return aMap.addMarker(
            MarkerOptions()
                .position(position)
                .icon(icon)
        ).apply {
            // The tag is stored as the marker's object, so it can be read back later with
            // getObject, for example in a marker click listener.
            setObject(tag)
        }
    }

    fun moveCameraToZoom(
        aMap: AMap,
        latLng: LatLng
    ) {
        aMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(latLng, 17f)
        )
    }


    fun moveCameraWithOffset(aMap: AMap, latLng: LatLng
    ) {
        // Example: the target (30.0, 120.0) centres the camera on (29.9982, 120.0001) at zoom 17,
        // leaving the target above and slightly left of the screen centre.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
            LatLng(latLng.latitude -0.0018, latLng.longitude + 0.0001),17f
        ))

    }

    /**
     * 调整地图展示区域到给定范围
     */
    fun  zoomToBounds(aMap: AMap, bounds: LatLngBounds?,padding:Int  ) {
        Logger.log("显示=========="+bounds)
        // padding is the margin in pixels kept between the bounds and the edges of the map view.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(   bounds,  padding))
    }



    /**
     * 地图移动到目标位置附近，偏移量随当前缩放级别变化
     * @param aMap 地图对象
     * @param latLng 目标位置的经纬度
     */
    fun moveCameraAdjusted(aMap: AMap, latLng: LatLng) {
        // 获取当前地图的缩放级别
        val currentZoomLevel = aMap.cameraPosition.zoom

        // 根据缩放级别计算偏移量
        val  latOffset: Double
        val lngOffset: Double

        // The test is strictly greater than 18, so at exactly 18 the larger offsets apply; in both
        // cases newLatLng keeps the current zoom.
        if (currentZoomLevel > 18f) {
            // 缩放级别较高，使用较小的偏移量
            latOffset = 0.00015
            lngOffset = 0.00006
        } else {
            // 缩放级别较低，使用较大的偏移量
            latOffset = 0.0018
            lngOffset = 0.0001
        }

        // 动画移动到调整后的位置
        aMap.animateCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(latLng.latitude - latOffset, latLng.longitude + lngOffset)
            )
        )
    }

    /** The view an empty list shows: the given text, centred. */
    fun emptyView(context: android.content.Context, text: String): android.view.View =
        android.widget.TextView(context).apply {
            this.text = text
            gravity = android.view.Gravity.CENTER
        }
}
