package picker

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import io.reactivex.rxjava3.functions.Consumer
import timepicker.OnTimeSelectedListener
import com.qc31.baselibrary.custom.timer.CustomDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date (and optionally time) picker bounded by [startTime]..[endTime] ("yyyy-MM-dd[ HH:mm]").
 * The picked time goes to [callback] as epoch milliseconds: an OnTimeSelectedListener or
 * TimeListener, a CustomDatePicker.Callback, a Consumer<Long> or a (Long) -> Unit.
 */
class AnalysisAdapter2(
    private val context: Context,
    private val callback: Any?,
    private val startTime: String,
    private val endTime: String,
    showTime: Boolean
) {
    /** Whether hours and minutes are picked after the date. */
    var second: Boolean = showTime

    private var dialog: Dialog? = null

    fun setShowTime(show: Boolean) { second = show }
    fun setTimeEnabled(enabled: Boolean) { second = enabled }
    fun setTimeSelectable(selectable: Boolean) { second = selectable }
    fun setCanShowPreciseTime(show: Boolean) { second = show }

    fun setSelectedValue(current: String) = show(current)

    /** Opens the picker at [current] (or now, when it does not parse). */
    fun show(current: String) {
        val cal = Calendar.getInstance()
        parse(current)?.let { cal.timeInMillis = it }
        val picker = DatePickerDialog(context, { _, year, month, day ->
            cal.set(year, month, day)
            if (second) {
                val timeDialog = TimePickerDialog(context, { _, hour, minute ->
                    cal.set(Calendar.HOUR_OF_DAY, hour)
                    cal.set(Calendar.MINUTE, minute)
                    deliver(cal.timeInMillis)
                }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true)
                dialog = timeDialog
                timeDialog.show()
            } else {
                deliver(cal.timeInMillis)
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        parse(startTime)?.let { picker.datePicker.minDate = it }
        parse(endTime)?.let { picker.datePicker.maxDate = it }
        dialog = picker
        picker.show()
    }

    fun hide() {
        dialog?.let { if (it.isShowing) it.dismiss() }
    }

    fun dismiss() = hide()

    @Suppress("UNCHECKED_CAST")
    private fun deliver(millis: Long) {
        when (callback) {
            is OnTimeSelectedListener -> callback.onTick(millis)
            is TimeListener -> callback.onTick(millis)
            is CustomDatePicker.Callback -> callback.onTimeSelected(millis)
            is Consumer<*> -> (callback as Consumer<Long>).accept(millis)
            is Function1<*, *> -> (callback as (Long) -> Any?).invoke(millis)
        }
    }

    private fun parse(text: String?): Long? {
        if (text.isNullOrBlank()) return null
        for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim())?.time
            } catch (_: Exception) {
            }
        }
        return null
    }
}
