package analysis.ui

import app.core.TimeRangeState
import com.blankj.utilcode.util.Utils
import com.qc31.gd_gps.entity.ChooseTime
import io.reactivex.rxjava3.core.Observable

/**
 * The day range of the fuel and leak analysis screens: a chosen start and end day, the quick range
 * chips and the loading and message streams their screens show.
 */
open class DateRangeViewModel : TimeRangeState(true, true, true) {
    var startDate: String = ""
    var endDate: String = ""
    private var curIndex = 0

    /** The quick ranges the chips show. */
    val dateList: ArrayList<ChooseTime> get() = ArrayList(timeOptions.orEmpty().filterNotNull())

    /** True while a request runs, false when it ends. */
    val isLoading: Observable<Boolean>
        get() = observeToast().filter { it.toast.isEmpty() && it.toastId == 0 }.map { it.isShowLoading }

    /** True when a new load starts, so the screen clears its old rows. */
    val isRefresh: Observable<Boolean> get() = isLoading

    /** The messages to show. */
    val errorMsg: Observable<String>
        get() = observeToast().filter { it.toast.isNotEmpty() || it.toastId != 0 }
            .map { if (it.toastId != 0) Utils.getApp().getString(it.toastId) else it.toast }

    fun defaultDate(): String = currentDateString()

    fun setDefaultDate() = setStartAndEndDate(defaultDate(), defaultDate())

    /** Keeps the range and hands it to the start and end flows the screen shows. */
    fun setStartAndEndDate(start: String, end: String) {
        startDate = start
        endDate = end
        startHolder.value.onNext(start)
        endHolder.value.onNext(end)
    }

    fun getCurIndex(): Int = curIndex

    fun setCurIndex(index: Int) {
        curIndex = index
    }

    /** Applies the quick range of chip [position]; the new days arrive through getStartFlow/getEndFlow. */
    fun setAdapterIndex(position: Int) = onTimeOptionSelected(position)
}
