/*
 * Inflates the video info layout without a parent and binds its root to the help text view and the
 * progress list. Each child is looked up by id, and a missing one throws with its resource name,
 * so the binding never holds a null view. The root has to be a LinearLayout.
 */
package app.privira

import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.util.ViewBindings

import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView

import app.binding3.VideoInfoBinding

object VideoInfoBindingInflater : (LayoutInflater) -> VideoInfoBinding {
    override fun invoke(inflater: LayoutInflater): VideoInfoBinding {
        val root = inflater.inflate(R.layout.activity_video_info, null, false)
        val help = ViewBindings.findChildViewById(R.id.help, root) as LeftRightTextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.help)}")

        val progress = ViewBindings.findChildViewById(R.id.progress, root) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.progress)}")

        return VideoInfoBinding(root as LinearLayout, help, progress)
    }
}
