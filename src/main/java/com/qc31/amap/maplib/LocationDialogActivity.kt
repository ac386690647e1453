/*
 * Shows one target point with a marker on an AMap map, in a dialog-styled activity. The point
 * comes from the "lat" and "lng" intent extras. When "type" is "itinerary", the point is first
 * converted from GPS coordinates to the map's own system. initViews fills targetLatLng, and
 * onCreate then centres the camera at zoom 18 and adds the marker only if that field is set by
 * then. The remaining lifecycle overrides pass each callback on to the MapView, which AMap needs
 * so the map can draw, pause, save state and free its resources.
 */
package com.qc31.amap.maplib

import android.os.Bundle
import android.os.PersistableBundle
import app.base.BaseActivity
import app.map.DialogLocationInflater
import app.ui.listener.ClickRouter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import app.binding4.ActivityDialogLocationBinding

class LocationDialogActivity : BaseActivity<ActivityDialogLocationBinding>(DialogLocationInflater()) {

    var targetLatLng: LatLng? = null
    lateinit var mAMap: AMap

    override fun initViews() {
        if (intent.getStringExtra("type") == "itinerary") {
            // Missing extras fall back to 0.0, so an intent without coordinates gives the point
            // (0, 0) rather than no point.
            var position = LatLng(intent.getDoubleExtra("lat", 0.0), intent.getDoubleExtra("lng", 0.0))
            val converter = CoordinateConverter(this)
            converter.from(CoordinateConverter.CoordType.GPS)
            converter.coord(position)
            // The converted value replaces the raw GPS point, so the marker lines up with the
            // map's coordinate system.
            position = converter.convert()
            targetLatLng = position
        } else {
            intent?.let {
                targetLatLng = LatLng(it.getDoubleExtra("lat", 0.0), it.getDoubleExtra("lng", 0.0))
            }

        }
        binding.confirmButton.setOnClickListener(ClickRouter(this, 10))
    }

    override fun initData() {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 隐私政策同意
        MapsInitializer.updatePrivacyShow(this, true, true)
        // Both privacy calls come before the MapView is created, because the AMap SDK requires
        // consent to be recorded before its map is used.
        MapsInitializer.updatePrivacyAgree(this, true)

        // 地图控件
        binding.mapView.onCreate(savedInstanceState)
        mAMap = binding.mapView.map
        mAMap.uiSettings.apply {
            setZoomControlsEnabled(false)
            setMyLocationButtonEnabled(false)
            setScaleControlsEnabled(true)
        }
        targetLatLng?.let {
            // 地图动画
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 18f))
            // 添加标记
            mAMap.addMarker( MarkerOptions()
                    .position(targetLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_target_position_marker)
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        targetLatLng = null
        // Markers are removed from the map before the MapView itself is destroyed.
        mAMap.clear()
        binding.mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    public override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        binding.mapView.onSaveInstanceState(outState)
    }
}
