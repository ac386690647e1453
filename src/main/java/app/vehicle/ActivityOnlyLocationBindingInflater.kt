/*
 * Inflates the activity_only_location layout with no parent and builds its view binding by hand.
 * Two children are required, contentContainer and then listview, and they are checked in that
 * order. missingId tracks the view being checked, so the thrown NullPointerException names the
 * first one that is absent.
 */
package app.vehicle

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityOnlyLocationBinding

object ActivityOnlyLocationBindingInflater : Function1<LayoutInflater, ActivityOnlyLocationBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityOnlyLocationBinding  {
        val inflated = inflater.inflate(R.layout.activity_only_location, null, false)
        var missingId = R.id.contentContainer
        // The FrameLayout cast only checks the view's type; the container itself is not kept in
        // the binding.
        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(inflated, R.id.contentContainer) as FrameLayout? != null) {
            missingId = R.id.listview
            val listview = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(inflated, R.id.listview) as RecyclerView?
            if (listview != null) {
                // The root is cast to LinearLayout, so a different root type in the layout throws
                // ClassCastException here.
                return ActivityOnlyLocationBinding(inflated as LinearLayout, listview)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(inflated.resources.getResourceName(missingId))
        )
    }
}
