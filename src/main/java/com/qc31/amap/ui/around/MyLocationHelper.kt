package com.qc31.amap.ui.around

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng

/** Centres AroundCarsActivity's map on the device's last known position. */
class MyLocationHelper(private val activity: AroundCarsActivity) {

    @SuppressLint("MissingPermission")
    fun centerOnCurrentLocation(activity: AroundCarsActivity, map: AMap) {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        } ?: return
        map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
    }
}
