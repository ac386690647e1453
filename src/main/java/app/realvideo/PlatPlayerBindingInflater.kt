/*
 * Function that inflates activity_plat_player and wraps it in a TapePlayerBinding. It throws
 * NullPointerException with the resource name when a required child view is absent.
 */
package app.realvideo

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.util.ViewLookup
import com.qc31.gd_gps.R
import app.binding3.TapePlayerBinding as ActivityPlatPlayerBinding
import com.qc31.gd_gps.ui.videos.players.TapePlatPlayer

class PlatPlayerBindingInflater : Function1<LayoutInflater, ActivityPlatPlayerBinding> {
    override operator fun invoke(inflater: LayoutInflater): ActivityPlatPlayerBinding {
        val root0 = inflater.inflate(R.layout.activity_plat_player, null, false)
        // missingId moves forward before each lookup, so the exception names the first view that
        // was not found.
        var missingId = R.id.surface_container
        val videoView: TapePlatPlayer? =
            ViewLookup.findChildView(R.id.surface_container, root0) as TapePlatPlayer?
        if (videoView != null) {
            missingId = R.id.coverImage
            val coverImage: TextView? = ViewLookup.findChildView(R.id.coverImage, root0) as TextView?
            if (coverImage != null) {
                // coverImage is only checked for presence; the binding receives just the
                // FrameLayout root and the player view.
                return ActivityPlatPlayerBinding(root0 as FrameLayout, videoView)
            }
        }
        val name = root0.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
