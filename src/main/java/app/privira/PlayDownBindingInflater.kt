/*
 * Inflates the play-down layout without a parent and wraps its root and player view in a binding.
 * A layout that lacks the player view throws, naming that view's resource.
 */
package app.privira

import android.view.LayoutInflater
import android.widget.RelativeLayout

import app.util.ViewBindings

import app.binding3.DownPlayerBinding

import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.videos.players.DownPlayer

object PlayDownBindingInflater : (LayoutInflater) -> DownPlayerBinding {
    override fun invoke(inflater: LayoutInflater): DownPlayerBinding {
        val root = inflater.inflate(R.layout.activity_play_down, null, false)
        val gSYDownPlayer = ViewBindings.findChildViewById(R.id.player, root) as DownPlayer?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.player)}")
        // The root has to be a RelativeLayout, or this cast throws.
        return DownPlayerBinding(root as RelativeLayout, gSYDownPlayer)
    }
}
