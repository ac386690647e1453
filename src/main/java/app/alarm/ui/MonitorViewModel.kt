package app.alarm.ui

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.qc31.gd_gps.entity.AlarmDetail

/**
 * The alarms of one type shown by AlarmInfoActivity2: every loaded alarm, the rows matching the
 * filter, and the media of the tapped alarm with its car.
 */
class MonitorViewModel : ToastViewModel() {

    /** The car of the alarm whose media were asked for last. */
    var carId = ""
    var carPlate = ""

    /** Every alarm loaded for the screen; the filter reads from it. */
    val allItems = ArrayList<AlarmDetail>()

    /** Reused by the filter: cleared and refilled, then posted to searchResults. */
    val filteredItems = ArrayList<AlarmDetail>()

    /** The rows to show. */
    val searchResults = MutableLiveData<ArrayList<AlarmDetail>>()

    /** The media of the tapped alarm. */
    val results = MutableLiveData<ArrayList<*>>()

    fun showError(resId: Int) = showToastRes(resId)

    fun errorHandler() = errorConsumer
}
