/*
 * Requests both location permissions for a map fragment. Once they are granted, it opens the
 * system location settings with request code 10013 if GPS is off, and otherwise applies
 * MapUtil.setLocationStyle at once. No onActivityResult is overridden here, so the return from
 * settings is handled only where a subclass handles code 10013.
 */
package com.qc31.maplibrary.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import autodispose2.AutoDispose
import com.amap.api.maps.AMap
import com.qc31.baselibrary.rxpermission.RxPermissions
import com.qc31.maplibrary.MapUtil
import com.qc31.maplibrary.R

/**
 * @ClassName BaseMapLocationFragment
 * @Description 必须调用 getPermissions 方法获取定位权限
 **/
abstract class BaseMapLocationFragment<VB: ViewBinding>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseMapFragment<VB>(inflater), AMap.OnMyLocationChangeListener {
    private val mPermission by lazy { RxPermissions(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe call: if the map is still null here, the fragment is never registered as its
        // location listener.
        mMap?.setOnMyLocationChangeListener(this)
    }

    @SuppressLint("CheckResult")
    fun getPermissions(isShow: Boolean = false) {
        mPermission
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .to(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe {
                    if (it) {
                        // Looked up for each result through requireContext, which throws if the
                        // fragment is no longer attached when the grant arrives.
                        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        // The else branch force-unwraps mMap, so the map must exist by the time
                        // permission is granted.
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            //未打开位置开关，可能导致定位失败或定位不准，提示用户或做相应处理
                            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 10013)
                        } else {
                            //完成定位
                            MapUtil.setLocationStyle(mMap!!, isShow)
                        }
                    } else {
                        showToast(R.string.toast_no_has_permission)
                    }
                }
    }
}
