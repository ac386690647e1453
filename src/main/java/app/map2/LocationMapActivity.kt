/*
 * Map activity that asks for location permission once the map is ready and turns on the
 * my-location layer. onMapReady requests the fine and coarse location permissions. When both are
 * granted, enableMyLocation checks whether the GPS provider is on. If GPS is off, the user is sent
 * to the location settings screen once; returning from it clears the redirect flag and retries, so
 * a second failure only shows a hint. The activity also registers itself as the map's my-location
 * listener.
 */
package app.map2

import com.permissionx.guolindev.PermissionX
import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.amap.api.maps.AMap
import com.amap.api.maps.model.MyLocationStyle
import com.bumptech.glide.AppSession
import com.qc31.amap.maplib.R

import androidx.activity.result.contract.ActivityResultContracts
abstract class LocationMapActivity<VB : ViewBinding>(viewBindingFactory: Function1<LayoutInflater, VB>) :
    BaseMapActivity<VB>(viewBindingFactory), AMap.OnMyLocationChangeListener {

    /**
     * Allows one redirect to the location settings screen per permission request.
     */
    private var showSettingsDialog = true
    /**
     * Clearing the flag before retrying means a GPS provider that is still off shows a hint
     * instead of opening the settings screen again.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        showSettingsDialog = false
        enableMyLocation()
    }
    var settingsPrompted = false

    override fun onMapReady() {
        // This is called from inside BaseMapActivity.onCreate, so the request starts before the
        // location listener is set below.
        requestLocationPermission()
    }

    fun requestLocationPermission() {
        // Reset on every request, so each new request may redirect to settings once again.
        showSettingsDialog = true
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    enableMyLocation()
                } else {
                    AppSession.showToast(R.string.should_map_permission, this)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // mAMap is already set here, because the base onCreate assigned it before returning.
        mAMap.setOnMyLocationChangeListener(this)
    }

    fun enableMyLocation() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked; network location being on does not count.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Sends the user to the location settings once, then only shows a hint
            if (showSettingsDialog) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                settingsLauncher.launch(intent)
            } else {
                AppSession.showToast(R.string.gps_is_opened,this)
            }
        } else {
            mAMap.let {
                val myLocationStyle = MyLocationStyle()
                myLocationStyle.myLocationType(0)
                myLocationStyle.showMyLocation(false)
                it.isMyLocationEnabled = true
                it.setMyLocationStyle(myLocationStyle)
            }
        }
    }
    }
