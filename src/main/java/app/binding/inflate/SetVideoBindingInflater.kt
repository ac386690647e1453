package app.binding.inflate

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.SetVideoBinding
import app.util.ViewLookup

/**
 * Same lookup pattern as the system settings inflater, but this layout needs only four text views.
 */
object SetVideoBindingInflater : (LayoutInflater) -> SetVideoBinding {
    override fun invoke(inflater: LayoutInflater): SetVideoBinding {
        val view = inflater.inflate(2131558542, null, false)

        // Fails on the first child view the inflated layout does not contain.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // All four views are TextViews, so a swapped ID still compiles. It would only bind the
        // wrong view silently.
        val firstText = ViewLookup.findChildView(2131363789, view) as TextView? ?: missing(2131363789)
        val secondText = ViewLookup.findChildView(2131363884, view) as TextView? ?: missing(2131363884)
        val thirdText = ViewLookup.findChildView(2131364104, view) as TextView? ?: missing(2131364104)
        val fourthText = ViewLookup.findChildView(2131364105, view) as TextView? ?: missing(2131364105)
        return SetVideoBinding(view as LinearLayout, firstText, secondText, thirdText, fourthText)
    }
}
