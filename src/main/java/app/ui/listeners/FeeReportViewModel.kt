package app.ui.listeners

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State shared by CarMonitorActivity and its tabs: the chosen car (id, name), its video channels,
 * the track filter values and the fee report text.
 */
class FeeReportViewModel : ViewModel() {
    val carId = MutableLiveData<String>()
    val carName = MutableLiveData<String>()
    val carChannelData = MutableLiveData<String>()
    val carFilterData = MutableLiveData<String>()
    val carTypeData = MutableLiveData<String>()
    val reportLiveData = MutableLiveData<String>()

    /** Picks a car for the video tab (registered by CarMonitorActivity). */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    /** The photo index the photo detail screen returns; the photo tab scrolls to it. */
    val refreshEvent = MutableLiveData<Int>()
}
