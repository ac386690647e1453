/*
 * Handles info-window clicks on vehicle maps by opening NaviActivity for the owner's current
 * vehicle. mode fixes which screen owner holds: 0 is a multi-vehicle activity, 1 a detail map
 * fragment, 2 a cars-mode activity, 3 a multi-vehicle fragment, and any other value the region map
 * activity. Each branch casts owner, reads the current GpsDetail from that screen's view model,
 * copies the plate and both coordinate pairs into the intent, and starts the activity. A null
 * detail does nothing. The owner passed at construction must match the mode, or the cast throws
 * ClassCastException on the first click.
 */
package app.zalleno.map;

import android.content.Context;
import android.content.Intent;

import app.gps.detail.MapFragment;
import app.util3.CommonUtilsKt;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.qc31.amap.NaviActivity;
import com.qc31.amap.ui.zalleno.MultiVehicleActivity;
import com.qc31.amap.ui.mode.CarsModeActivity;
import com.qc31.amap.ui.mode.MultiVehicleFragment;
import com.qc31.amap.ui.region.RegionMapActivity;
import com.qc31.gd_gps.entity.GpsDetail;

// Starts navigation to the selected vehicle when its info window is clicked.
public final class NaviInfoWindowListener implements AMap.OnInfoWindowClickListener {
    public final int mode;
    /**
     * Typed as Object so one listener class can serve all five screens; mode fixes its real type.
     */
    public final Object owner;

    public NaviInfoWindowListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        switch (this.mode) {
            case 0: {
                MultiVehicleActivity multiVehicleActivity = (MultiVehicleActivity) this.owner;
                Marker locationMarker = multiVehicleActivity.getLocationMarker();
                // The check is on the owner's own location marker, not on the clicked marker
                // argument. If there is no marker, or its info window is hidden, no navigation
                // starts.
                if (locationMarker == null || !locationMarker.isInfoWindowShown()) {
                    return;
                }
                GpsDetail gpsDetail = multiVehicleActivity.getVehicleViewModel().getCurrentDetail();
                if (gpsDetail != null) {
                    Intent intent = new Intent(multiVehicleActivity, (Class<?>) NaviActivity.class);
                    intent.putExtra("plate", gpsDetail.getCarPlate());
                    // The "e" extras take the Glat and Glng values, and the "b" extras take the
                    // Blat and Blng values.
                    intent.putExtra("eLat", gpsDetail.getGlat());
                    intent.putExtra("eLng", gpsDetail.getGlng());
                    intent.putExtra("bLat", gpsDetail.getBlat());
                    intent.putExtra("bLng", gpsDetail.getBlng());
                    multiVehicleActivity.startActivity(intent);
                    return;
                }
                return;
            }
            case 1: {
                // Unlike the other branches, this fragment branch checks no marker and reads the
                // view model's detail directly.
                MapFragment mapFragment = (MapFragment) this.owner;
                GpsDetail gpsDetail = mapFragment.getMapViewModel().getDetail();
                if (gpsDetail != null) {
                    // requireContext throws IllegalStateException if the fragment is not attached,
                    // which stops the click before any intent is built.
                    Context context = mapFragment.requireContext();
                    // The helper receives the context twice, a label string and the target class,
                    // and returns the intent to fill.
                    Intent intent = CommonUtilsKt.newIntent(context, "requireContext(...)", context, NaviActivity.class);
                    intent.putExtra("plate", gpsDetail.getCarPlate());
                    intent.putExtra("eLat", gpsDetail.getGlat());
                    intent.putExtra("eLng", gpsDetail.getGlng());
                    intent.putExtra("bLat", gpsDetail.getBlat());
                    intent.putExtra("bLng", gpsDetail.getBlng());
                    context.startActivity(intent);
                    return;
                }
                return;
            }
            case 2: {
                CarsModeActivity carsModeActivity = (CarsModeActivity) this.owner;
                Marker locationMarker = carsModeActivity.getLocationMarker();
                if (locationMarker == null || !locationMarker.isInfoWindowShown()) {
                    return;
                }
                // Same gate as mode 0, but the detail comes from the cars view model.
                GpsDetail gpsDetail = carsModeActivity.getCarsViewModel().getCurrentDetail();
                if (gpsDetail != null) {
                    Intent intent = new Intent(carsModeActivity, (Class<?>) NaviActivity.class);
                    intent.putExtra("plate", gpsDetail.getCarPlate());
                    intent.putExtra("eLat", gpsDetail.getGlat());
                    intent.putExtra("eLng", gpsDetail.getGlng());
                    intent.putExtra("bLat", gpsDetail.getBlat());
                    intent.putExtra("bLng", gpsDetail.getBlng());
                    carsModeActivity.startActivity(intent);
                    return;
                }
                return;
            }
            case 3: {
                MultiVehicleFragment multiVehicleFragment = (MultiVehicleFragment) this.owner;
                // The fragment's marker is read through getMLocationMarker. The same shown-window
                // gate applies before its view model is used.
                Marker locationMarker = multiVehicleFragment.getMLocationMarker();
                if (locationMarker == null || !locationMarker.isInfoWindowShown()) {
                    return;
                }
                GpsDetail gpsDetail = multiVehicleFragment.getViewModel().getCurrentDetail();
                if (gpsDetail != null) {
                    Context context = multiVehicleFragment.requireContext();
                    Intent intent = CommonUtilsKt.newIntent(context, "requireContext(...)", context, NaviActivity.class);
                    intent.putExtra("plate", gpsDetail.getCarPlate());
                    intent.putExtra("eLat", gpsDetail.getGlat());
                    intent.putExtra("eLng", gpsDetail.getGlng());
                    intent.putExtra("bLat", gpsDetail.getBlat());
                    intent.putExtra("bLng", gpsDetail.getBlng());
                    context.startActivity(intent);
                    return;
                }
                return;
            }
            default: {
                // Every mode above 3 takes this branch, so mode 4 and any larger value expect a
                // RegionMapActivity.
                RegionMapActivity regionMapActivity = (RegionMapActivity) this.owner;
                Marker locationMarker = regionMapActivity.getLocationMarker();
                if (locationMarker == null || !locationMarker.isInfoWindowShown()) {
                    return;
                }
                GpsDetail gpsDetail = regionMapActivity.getViewModel().getCurrentDetail();
                if (gpsDetail != null) {
                    Intent intent = new Intent(regionMapActivity, (Class<?>) NaviActivity.class);
                    intent.putExtra("plate", gpsDetail.getCarPlate());
                    intent.putExtra("eLat", gpsDetail.getGlat());
                    intent.putExtra("eLng", gpsDetail.getGlng());
                    intent.putExtra("bLat", gpsDetail.getBlat());
                    intent.putExtra("bLng", gpsDetail.getBlng());
                    regionMapActivity.startActivity(intent);
                    return;
                }
                return;
            }
        }
    }
}
