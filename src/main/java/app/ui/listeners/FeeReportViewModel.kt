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
    /** The track tab reads the chosen car under these names: the same values as carId and carName. */
    val carFilterData: MutableLiveData<String> get() = carId
    val carTypeData: MutableLiveData<String> get() = carName
    /** The fee tab reads the chosen car's id under this name. */
    val reportLiveData: MutableLiveData<String> get() = carId

    /** Picks a car for the video tab (registered by CarMonitorActivity). */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    /** The photo index the photo detail screen returns; the photo tab scrolls to it. */
    val refreshEvent = MutableLiveData<Int>()
}
