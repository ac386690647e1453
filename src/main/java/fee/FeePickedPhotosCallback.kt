package fee

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.alarm.EventRouter

/** The photos picked with the system photo picker for a fee page: handed to EventRouter kind 7. */
class FeePickedPhotosCallback(private val fragment: FeeBaseFragment<*>) : ActivityResultCallback<List<Uri>> {
    override fun onActivityResult(result: List<Uri>) {
        EventRouter(fragment, 7).onActivityResult(result)
    }
}
