/*
 * Fragment version of the location-enabled map. Both the permission result and the settings-screen
 * result go to LocationPermissionCallback, which calls back into this fragment. When the
 * permissions are granted, enableMyLocation either opens the location settings screen, while
 * showSettingsDialog is still true, or turns on the map's my-location layer. onViewCreated is
 * final here and registers the fragment as the map's my-location listener after the base has
 * created the map.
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
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.model.MyLocationStyle
import com.bumptech.glide.AppSession
import com.qc31.amap.maplib.R

import androidx.activity.result.contract.ActivityResultContracts
abstract class LocationMapFragment<VB : ViewBinding>(factory: (LayoutInflater, ViewGroup?, Boolean) -> VB) : BaseMapFragment<VB>(factory), AMap.OnMyLocationChangeListener{
    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed, before it starts.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),LocationPermissionCallback(this))
    /**
     * In the shown code only LocationPermissionCallback sets this, to false after returning from
     * settings. Nothing here resets it to true.
     */
    var showSettingsDialog = true
    var needsResume=false


    /**
     * Separate callback instances go to builder.requestCallback and request; both act on this fragment.
     */
    fun requestLocationPermission() {
        val builder = PermissionX.init(requireActivity())
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        // The same callback type is assigned to requestCallback as well as passed to request.
        builder.requestCallback = LocationPermissionCallback(this)
        builder.request(LocationPermissionCallback(this))
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // map was assigned by the super call just above, before the listener is set.
        map?.setOnMyLocationChangeListener(this)
    }

    fun enableMyLocation() {
        val loactionManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!loactionManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Sends the user to the location settings once, then only shows a hint
            if (showSettingsDialog) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                settingsLauncher.launch(intent)
            } else {
                AppSession.showToast(R.string.gps_is_opened, requireContext())
            }
        } else {
            map!!.let {
                val myLocationStyle = MyLocationStyle()
                myLocationStyle.myLocationType(0)
                myLocationStyle.showMyLocation(false)
                it.isMyLocationEnabled = true
                it.setMyLocationStyle(myLocationStyle)
            }
        }


    }
}
