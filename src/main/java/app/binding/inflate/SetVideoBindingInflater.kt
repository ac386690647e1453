/*
 * Inflates the set_video layout with no parent and bundles its root and four text views into a
 * SetVideoBinding. Each child is found by id through ViewLookup. The first child that is absent
 * stops construction with a NullPointerException that names its resource.
 */
package app.binding.inflate

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.SetVideoBinding
import app.util.ViewLookup
import com.qc31.gd_gps.R

object SetVideoBindingInflater : (LayoutInflater) -> SetVideoBinding {
    override fun invoke(inflater: LayoutInflater): SetVideoBinding {
        val view = inflater.inflate(R.layout.set_video, null, false)

        // Fails on the first child view the inflated layout does not contain.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val firstText = ViewLookup.findChildView(R.id.set_video_text_view, view) as TextView? ?: missing(R.id.set_video_text_view)
        val secondText = ViewLookup.findChildView(R.id.fourthText, view) as TextView? ?: missing(R.id.fourthText)
        val thirdText = ViewLookup.findChildView(R.id.seventhText, view) as TextView? ?: missing(R.id.seventhText)
        val fourthText = ViewLookup.findChildView(R.id.eighthText, view) as TextView? ?: missing(R.id.eighthText)
        // The root must be a LinearLayout; any other root type throws ClassCastException here.
        return SetVideoBinding(view as LinearLayout, firstText, secondText, thirdText, fourthText)
    }
}
