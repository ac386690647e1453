package com.qc31.maplibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.MapsInitializer
import com.qc31.baselibrary.base.BaseActivity
import com.qc31.gd_gps.R

/**
 * Map screen on the older base: the layout's MapView (id mapView) follows the activity's
 * lifecycle, and initMap runs once the map exists, before initView and setListener.
 */
abstract class BaseMapActivity<VB : ViewBinding>(inflater: (LayoutInflater) -> VB) : BaseActivity<VB>(inflater) {
    lateinit var mMapView: MapView
    lateinit var mAMap: AMap
    private var savedState: Bundle? = null

    abstract fun initMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The map must exist before BaseActivity.onCreate runs initView and setListener.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        savedState = savedInstanceState
        super.onCreate(savedInstanceState)
    }

    override fun setContentView(view: android.view.View?) {
        super.setContentView(view)
        mMapView = findViewById(R.id.mapView)
        mMapView.onCreate(savedState)
        mAMap = mMapView.map
        initMap()
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapView.onDestroy()
    }
}
