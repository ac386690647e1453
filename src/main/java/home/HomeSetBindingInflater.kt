/*
 * Builds the home settings view binding by hand from home_set_layout.
 */
package home

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiViewBinding
import app.binding3.ActivityHomeSetBinding
import app.util.ViewFinder
import com.qc31.gd_gps.R

internal class HomeSetBindingInflater : (LayoutInflater) -> ActivityHomeSetBinding {
    companion object {
        /**
         * Shared single instance, usable wherever a LayoutInflater-to-binding function is
         * expected.
         */
        internal val inflater = HomeSetBindingInflater()
    }

    override fun invoke(inflater: LayoutInflater): ActivityHomeSetBinding {
        val view = inflater.inflate(R.layout.home_set_layout, null, false);
        val id = R.id.panel_content_view;
        // A missing panel view fails at once with its resource name.
        val recyclerView = (ViewFinder.findChildView(id, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))) as RecyclerView;
        // The same RecyclerView fills both view arguments.
        val binding = MultiViewBinding(recyclerView, recyclerView, 3);
        // The layout root must be a LinearLayout or this cast throws.
        return ActivityHomeSetBinding(view as LinearLayout, binding);
    }
}
