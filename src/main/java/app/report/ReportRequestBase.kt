package app.report

import app.core.TimeRangeState
import com.qc31.gd_gps.R

/**
 * 统计基类
 */
open class ReportRequestBase(mask: Int) : TimeRangeState(
    (mask and 1) == 0,
    (mask and 2) == 0,
    (mask and 4) == 0
) {
    // A set bit in mask keeps the default: false for the flags, the first message for bit 8.
    val cancelable: Boolean = (mask and 1) == 0
    val emptyMessageRes: Int = if ((mask and 8) != 0) R.string.enter_car_id else R.string.choose_driver_first
    var carId = ""
    var lastStartTime = ""
    var lastEndTime = ""

    /** The chosen car's plate (shown as the result screens' title) and team, under the names callers use. */
    var plate: String
        get() = lastStartTime
        set(value) { lastStartTime = value }
    var title: String
        get() = lastStartTime
        set(value) { lastStartTime = value }
    var teamName: String
        get() = lastEndTime
        set(value) { lastEndTime = value }
    /** The chosen car's id, as the result screens' "other" extra. */
    val other: String get() = carId

    /**
     * Mask 15 sets bits 1, 2, 4 and 8, so all three flags are false and the first message is used.
     */
    constructor() : this(15)

    fun queryByTime(startTime: String, endTime: String) {
        if (carId.isEmpty()) {
            showToastRes(emptyMessageRes)
            return
        }
        // validateRange runs only when shouldSkipRequest is false; a true result from either skips
        // requestData.
        if (shouldSkipRequest() || validateRange(startTime,endTime)) return
        requestData(carId, startTime, endTime)
    }

    open fun shouldSkipRequest(): Boolean = false

    open fun requestData(carId: String, startTime: String, endTime: String) {}

    /* The toast/loading helpers under the names the report view models and their consumers call. */
    fun showLoading(isLoading: Boolean) = setLoading(isLoading)
    fun loadingVisible(isLoading: Boolean) = setLoading(isLoading)
    fun toast(resId: Int) = showToastRes(resId)
    fun toastIfEmpty(list: List<Any?>?, resId: Int): Boolean = showEmptyOrToast(list, resId)
    fun checkResult(list: List<Any?>?, resId: Int): Boolean = showEmptyOrToast(list, resId)
    fun checkEmpty(list: List<Any?>?, resId: Int): Boolean = showEmptyOrToast(list, resId)
    fun errorConsumer() = getErrorHandler()
}
