/*
 * Inflates the dialog location layout with no parent, checks that the map view child exists, and
 * wraps the root FrameLayout and the map view in a binding.
 */
package app.map

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding4.ActivityDialogLocationBinding
import app.util.ViewLookup
import com.qc31.gd_gps.R
import com.amap.api.maps.MapView

class DialogLocationInflater : Function1<LayoutInflater, ActivityDialogLocationBinding> {
    override fun invoke(layoutInflater: LayoutInflater): ActivityDialogLocationBinding {
        val root = layoutInflater.inflate(R.layout.activity_dialog_location, null, false)
        val frameLayout = root as FrameLayout
        // A missing map view fails here with the ID's resource name, before the cast below could
        // fail less clearly.
        val mapView = ViewLookup.findChildViewById(R.id.mapview, root)
        if (mapView == null) {
            val name = root.resources.getResourceName(R.id.mapview)
            throw NullPointerException("Missing required view with ID: $name")
        }
        return ActivityDialogLocationBinding(frameLayout, frameLayout, mapView as MapView)
    }
}
