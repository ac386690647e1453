/*
 * Wraps common AMap operations: adding markers, animating the camera to a point, a zoomed point or
 * a bounding box, fixing UI gestures and controls, styling the my-location layer, opening the
 * phone dialer, and launching the built-in driving navigation page. It keeps no per-map state, so
 * every method takes the AMap or Context it acts on. The exceptions are the shared marker options
 * and the single navigation callback object, which persist across calls for the life of the
 * process.
 */
package com.qc31.maplibrary

import app.map.NaviCallbacks
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType

/**
 * 地图封装
 */
object MapUtil {
    /**
     * Shared by every addAndGetMarker overload, so each call mutates the same options. Values a
     * call does not set, such as rotateAngle in the last overload, keep
     * whatever the previous call left. addMarker builds fresh options and is not affected.
     */
    private val mMarkerOptions: MarkerOptions = MarkerOptions()
    /**
     * This one instance receives the callbacks of every navigation page that startNavigation
     * opens.
     */
    val mNaviInfoCallback: NaviCallbacks = NaviCallbacks()
    /**
     * Default offsets for showMapPopupLatLng, in degrees: (30.0, 120.0) becomes a camera target of
     * (30.0018, 120.0001), north and slightly east of the point.
     */
    private const val LATLNG_LAT = 0.0018
    private const val LATLNG_LNG = 0.0001
    val latLng = LatLng(23.973850,120.979685)

    fun addMarker(aMap: AMap, latLng: LatLng, imgId: Int) {
        aMap.addMarker(MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(imgId)))
    }
    fun addAndGetMarker(aMap: AMap, latLng: LatLng, imgId: Int): Marker {
        // Anchor (0.5, 0.8) puts the coordinate at the horizontal center, 80% down the icon.
        // Rotation is reset to 0, and the marker is drawn above the mask layer.
        return aMap.addMarker(mMarkerOptions.position(latLng).icon(BitmapDescriptorFactory.fromResource(imgId)).anchor(0.5f, 0.8f).rotateAngle(0f).belowMaskLayer(false))
    }

    fun addAndGetMarker(aMap: AMap, latLng: LatLng, imgId: Int, rotate: Float): Marker {
        // The icon's center sits on the coordinate and is turned by rotate degrees; the marker is
        // drawn below the mask layer.
        return aMap.addMarker(mMarkerOptions.position(latLng).icon(BitmapDescriptorFactory.fromResource(imgId)).anchor(0.5f, 0.5f).rotateAngle(rotate).belowMaskLayer(true))
    }

    fun addAndGetMarker(aMap: AMap, latLng: LatLng, descriptor: BitmapDescriptor, rotate: Float): Marker {
        return aMap.addMarker(mMarkerOptions.position(latLng).icon(descriptor).anchor(0.5f, 0.5f).rotateAngle(rotate).belowMaskLayer(true))
    }

    fun addAndGetMarker(aMap: AMap, latLng: LatLng, descriptor: BitmapDescriptor): Marker {
        // Anchor x of 0.12 puts the coordinate near the icon's left edge, at its vertical middle.
        return aMap.addMarker(mMarkerOptions.position(latLng).icon(descriptor).anchor(0.12f, 0.5f).belowMaskLayer(true))
    }

    fun showMapLatLng(aMap: AMap, latLng: LatLng) {
        aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    /**
     * Without an explicit zoom the camera animates to level 17.
     */
    fun showMapLatLngZoom(aMap: AMap, latLng: LatLng, zoom: Float = 17f) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    /**
     * 根据经纬度包围框设置地图层级
     */
    fun showMapBounds(aMap: AMap, latLngBounds: LatLngBounds, padding: Int = 200) {
        // The padding, 200 unless given, keeps the bounds that far inside the map view's edges.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding))
    }

    fun showMapPopupLatLng(aMap: AMap, latLng: LatLng, lat: Double = LATLNG_LAT, lng: Double = LATLNG_LNG) {
        // Because the target is shifted north, the original point is drawn below the screen
        // center. Zoom is the default 17.
        showMapLatLngZoom(aMap, LatLng(latLng.latitude + lat, latLng.longitude + lng));
    }

    fun initMapSetting(mAMap: AMap, isZoomBtn: Boolean = false) {
        // Rotation and tilt gestures are always off, and the built-in location button is always
        // hidden. The scale bar always shows, while zoom buttons appear only when isZoomBtn is
        // true.
        mAMap.uiSettings.run {
            //是否显示放大缩小按钮
            isZoomControlsEnabled = isZoomBtn
            //地图旋转
            isRotateGesturesEnabled = false
            //地图倾斜
            isTiltGesturesEnabled = false
            //地图自带的定位按钮
            isMyLocationButtonEnabled = false
            //是否显示默认的比例尺控件
            isScaleControlsEnabled = true
        }
    }

    fun setLocationStyle(aMap: AMap, showLocation: Boolean = false) {
        val style = MyLocationStyle().apply {
            myLocationType(0)//定位模式
            showMyLocation(showLocation)//是否显示定位小蓝点
            myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_phone_location))//定位图标
        }
        // The my-location layer is switched on even when showLocation is false; the style alone
        // decides whether the dot is drawn.
        aMap.isMyLocationEnabled = true
        aMap.myLocationStyle = style
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, leaving the user to place the
     * call.
     */
    fun callPhone(context: Context, phone: String) =
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))

    fun startNavigation(poiName: String, startLatLng: LatLng, endLatLng: LatLng, context: Context) {
        // The start point carries poiName and the end point has no name. No waypoints are passed,
        // and the page opens in driving mode directly on the navigation screen with the built-in
        // voice turned on.
        AmapNaviPage.getInstance().showRouteActivity(context, AmapNaviParams(Poi(poiName, startLatLng, ""),
                null, Poi("", endLatLng, ""), AmapNaviType.DRIVER, AmapPageType.NAVI).apply { setUseInnerVoice(true) },
                mNaviInfoCallback)
    }
}
