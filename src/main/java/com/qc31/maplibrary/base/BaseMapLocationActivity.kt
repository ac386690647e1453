/*
 * Adds a location-permission flow to a map activity. getPermissions requests fine and coarse
 * location, then checks the GPS provider, and opens the system location settings with request code
 * 10013 when GPS is off. onActivityResult repeats that check for code 10013: it reopens settings
 * while GPS stays off, and otherwise applies MapUtil.setLocationStyle with the isShow flag saved
 * earlier. Concrete subclasses must implement onMyLocationChange.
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
import androidx.viewbinding.ViewBinding
import autodispose2.AutoDispose
import com.amap.api.maps.AMap
import com.qc31.baselibrary.rxpermission.RxPermissions
import com.qc31.baselibrary.utils.showToast
import com.qc31.maplibrary.MapUtil
import com.qc31.maplibrary.R

/**
 * @ClassName BaseMapLocationActivity
 * @Description 需要调用 getPermissions 方法获取定位权限
 **/
abstract class BaseMapLocationActivity<VB: ViewBinding>(
    inflater: (LayoutInflater) -> VB
) : BaseMapActivity<VB>(inflater), AMap.OnMyLocationChangeListener {
    /**
     * Carries the getPermissions argument across the settings round trip, so onActivityResult
     * applies the same location style.
     */
    private var isShow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAMap.setOnMyLocationChangeListener(this)
    }

    private val mPermission by lazy { RxPermissions(this) }

    @SuppressLint("CheckResult")
    fun getPermissions(isShow: Boolean = false) {
        this.isShow = isShow
        mPermission
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .to(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe {
                    if (it) {
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            //未打开位置开关，可能导致定位失败或定位不准，提示用户或做相应处理
                            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 10013)
                        } else {
                            //完成定位
                            MapUtil.setLocationStyle(mAMap, isShow)
                        }
                    } else {
                        // A denied permission only shows a toast and nothing is retried.
                        showToast(R.string.toast_no_has_permission)
                    }
                }
    }

    /**
     * Lazy so getSystemService runs only once the activity has a context, not while the object is
     * being constructed.
     */
    private val locationManager by lazy { getSystemService(Context.LOCATION_SERVICE) as LocationManager }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored. The GPS state is read again from LocationManager, because
        // returning from settings does not show whether GPS was switched on.
        if (requestCode == 10013) {
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                //未打开位置开关，可能导致定位失败或定位不准，提示用户或做相应处理
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 10013)
            } else {
                //完成定位
                MapUtil.setLocationStyle(mAMap, isShow)
            }
        }
    }
}
