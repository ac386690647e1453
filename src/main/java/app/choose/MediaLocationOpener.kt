package app.choose

import android.content.Intent
import app.alarm.ui.MediaListFragment
import app.core.ActivityRegistry

/** Opens the location dialog at the media's coordinates (CallbackHandler case 16). */
class MediaLocationOpener(val target: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (target as MediaListFragment).apply {
            // This throws IllegalStateException if the fragment is not attached, before
            // any intent is built.
            requireActivity()
            // The dialog activity class is resolved by name at runtime
            val dialogClass = ActivityRegistry.getInstance().findClass("LocationDialogActivity")
            val context = requireContext()
            val intent = Intent(context, dialogClass)
            // The coordinates travel as the "lat" and "lng" extras.
            intent.putExtra("lat", latitude)
            intent.putExtra("lng", longitude)
            context.startActivity(intent)
        }
    }
}
