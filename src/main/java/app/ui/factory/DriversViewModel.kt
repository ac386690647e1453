package app.ui.factory

import app.history.ToastViewModel
import app.subject.EmptyPlaceholder
import com.qc31.gd_gps.entity.DriverInfo

/**
 * The driver picker's list (DriversActivity): the drivers loaded once (CallbackDispatcher kind 19
 * keeps them and pushes them), and the stream DriversListConsumer shows.
 */
class DriversViewModel : ToastViewModel() {
    /** The loaded drivers; the search box filters these. */
    var driverList: ArrayList<DriverInfo>? = null

    /** Each list to show (loaded or filtered). */
    val emptyPlaceholder: EmptyPlaceholder<Any> = EmptyPlaceholder()

    /** The list stream, under the name the screen reads it by. */
    val dataLiveData = lazy { emptyPlaceholder }

    fun errorConsumer() = getErrorHandler()
}
