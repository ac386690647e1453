package com.qc31.amap.ui.around

import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng

/** Camera moves of AroundCarsActivity's map. */
class MapHelper(private val activity: AroundCarsActivity) {

    /** Animates the camera to latLng over durationMs. */
    fun moveTo(activity: AroundCarsActivity, latLng: LatLng, durationMs: Float) {
        activity.map2.animateCamera(CameraUpdateFactory.newLatLng(latLng), durationMs.toLong(), null)
    }

    /** Applies update, animated over durationMs or at once. */
    fun animateCamera(activity: AroundCarsActivity, update: CameraUpdate, durationMs: Int, animate: Boolean) {
        if (animate) activity.map2.animateCamera(update, durationMs.toLong(), null) else activity.map2.moveCamera(update)
    }
}
