/*
 * Inflates the media info layout without a parent and builds its binding from the root and two
 * required radio buttons, checking the photo tab before the video tab. A missing button throws
 * NullPointerException naming the missing ID's resource. A root that is not a LinearLayout throws
 * ClassCastException.
 */
package app.alarm.ui

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.viewbinding.ViewBindings
import app.binding3.ActivityMediaInfoBinding
import com.qc31.gd_gps.R

/**
 * 加载 ActivityMediaInfoBinding
 */
object MediaInfoBindingInflater : Function1<LayoutInflater, ActivityMediaInfoBinding> {

    override fun invoke(inflater: LayoutInflater): ActivityMediaInfoBinding {
        val layoutId = R.layout.activity_media_info
        val root = inflater.inflate(layoutId, null, false)

        val firstTabId = R.id.rdbMediaPhoto
        val firstTab = ViewBindings.findChildViewById<RadioButton>(root, firstTabId)
        if (firstTab != null) {
            val secondTabId = R.id.rdbMediaVideo
            val secondTab = ViewBindings.findChildViewById<RadioButton>(root, secondTabId)
            if (secondTab != null) {
                return ActivityMediaInfoBinding(
                    root as LinearLayout,
                    firstTab,
                    secondTab
                )
            } else {
                val missingId = secondTabId
                // getResourceName resolves the ID to its full resource name for the error message,
                // and it throws if the ID cannot be resolved.
                val missingName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $missingName")
            }
        } else {
            val missingId = firstTabId
            val missingName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $missingName")
        }
    }
}
