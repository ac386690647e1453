package app.care

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel

/** State the home screen shares with its tabs: the launcher of the car QR scan. */
class RealVideoState : ViewModel() {
    var qrLauncher: ActivityResultLauncher<Intent>? = null
}
