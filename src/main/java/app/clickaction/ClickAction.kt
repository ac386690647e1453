package app.clickaction

import android.content.Intent
import android.view.View
import app.core.ActivityRegistry
import app.realvideo.AlarmPlayerFragment

/**
 * Clicks on the alarm video page. Kind 2 (the caption) opens the alarm's place in the location
 * dialog, with the coordinates as the "lat" and "lng" extras.
 */
class ClickAction(private val fragment: AlarmPlayerFragment, private val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        if (kind != 2) return
        val context = fragment.requireContext()
        val intent = Intent(context, ActivityRegistry.getInstance().findClass("LocationDialogActivity"))
        intent.putExtra("lat", fragment.latitude)
        intent.putExtra("lng", fragment.longitude)
        context.startActivity(intent)
    }
}
