/*
 * A non-cancelable dialog for choosing a time range inside bounds given to setRange. onCreate
 * inflates the layout, checks that each required child view exists, and wires the rows to
 * TimeDialogClickListener and the spinner to SpinnerItemListener. setRange writes to binding, so
 * it has to run after onCreate. It converts compact bounds to display form, shows them, and limits
 * a lazily created DateTimePickerDialog to that range. The click listeners then open that picker
 * for either end and read the fields held here.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import app.binding3.MultiLayoutBinding
import app.privira.ChooseTimeCallback
import app.di.ViewUtils
import app.historyline.map.SpinnerItemListener
import app.locale.TimeParser
import app.velrotec.MultiActionTask
import app.video.callback.MultiTargetListener
import com.qc31.gd_gps.R
import java.util.Calendar
import picker.DateTimePickerDialog

class TimeRangeDialog(context: Context, val presenter: ChooseTimeCallback) : AlertDialog(context, R.style.TimeRangeDialogTheme) {
    /**
     * Assigned only in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: MultiLayoutBinding
    /**
     * One picker shared by the start and end rows, built the first time value is read.
     */
    val timePicker = ViewUtils.createUnsafeLazy(MultiActionTask(context, this, 2))
    /**
     * Holds the start in yyyy-MM-dd HH:mm:ss form once setRange has run, and is empty before that.
     */
    var startTime: String = kotlin.String()
    var endTime: String = kotlin.String()
    /**
     * True while the start time is being edited and false for the end time; the click listeners
     * set it before opening the picker.
     */
    var beginSelected: Boolean = true
    val dismissListener = MultiTargetListener(this, 13)
    /**
     * An empty value shows as the first type name and adds no type segment to the upload path.
     */
    var videoType: String = kotlin.String()
    var sizeUnknown: Boolean = false

    fun setRange(start: String, end: String) {
        // Both inputs must be compact strings of at least 14 characters, or formatTime throws.
        startTime = formatTime(start)
        endTime = formatTime(end)
        // The size flag is reset for every new range.
        sizeUnknown = false
        (binding.thirdRow as TextView).text = startTime
        (binding.secondRow as TextView).text = endTime
        // Limit the picker to the range between the start and the end time
        with(timePicker.value as DateTimePickerDialog) {
            // The parse pattern matches the form that formatTime produces.
            val beginMs = TimeParser.toMillis(startTime, "yyyy-MM-dd HH:mm:ss")
            val endMs = TimeParser.toMillis(endTime, "yyyy-MM-dd HH:mm:ss")
            mBeginTime = Calendar.getInstance().apply { timeInMillis = beginMs }
            mEndTime = Calendar.getInstance().apply { timeInMillis = endMs }
            // The selection starts at the beginning of the range on a separate Calendar, so moving
            // the selection leaves mBeginTime unchanged.
            mSelectedTime = Calendar.getInstance().apply { timeInMillis = mBeginTime.timeInMillis }
            mMinYear = mBeginTime.get(Calendar.YEAR)
            // Calendar months are zero-based, so 1 is added to keep the month bounds in the range
            // 1 to 12.
            mMinMonth = mBeginTime.get(Calendar.MONTH) + 1
            mMinDay = mBeginTime.get(Calendar.DAY_OF_MONTH)
            mMinHour = mBeginTime.get(Calendar.HOUR_OF_DAY)
            mMinMinute = mBeginTime.get(Calendar.MINUTE)
            mMinSecond = mBeginTime.get(Calendar.SECOND)
            mMaxYear = mEndTime.get(Calendar.YEAR)
            mMaxMonth = mEndTime.get(Calendar.MONTH) + 1
            mMaxDay = mEndTime.get(Calendar.DAY_OF_MONTH)
            mMaxHour = mEndTime.get(Calendar.HOUR_OF_DAY)
            mMaxMinute = mEndTime.get(Calendar.MINUTE)
            mEndSecond = mEndTime.get(Calendar.SECOND)
            // The when below takes the first true flag, which is the largest unit that differs.
            // For example, 10:15:00 to 10:40:30 on one day leaves every flag false until
            // minuteDiff, giving setupPickerData(maxMonth, maxDay, 10, 40, 59). If both bounds
            // match down to the second, no branch runs and setupPickerData is not called.
            val yearDiff = mMinYear != mMaxYear
            val monthDiff = mMinMonth != mMaxMonth && !yearDiff
            val dayDiff = mMinDay != mMaxDay && !monthDiff
            val hourDiff = mMinHour != mMaxHour && !dayDiff
            val minuteDiff = mMinMinute != mMaxMinute && !hourDiff
            val secondDiff = mMinSecond != mEndSecond && !minuteDiff
            when {
                // When the years differ, the month limit is 12 and the day limit is the number of
                // days in the start month.
                yearDiff -> setupPickerData(
                    12, mBeginTime.getActualMaximum(Calendar.DAY_OF_MONTH),
                    23, 59, 59,
                )

                // The day limit here is also the number of days in the start month.
                monthDiff -> setupPickerData(
                    mMaxMonth, mBeginTime.getActualMaximum(Calendar.DAY_OF_MONTH),
                    23, 59, 59,
                )

                dayDiff -> setupPickerData(
                    mMaxMonth, mMaxDay,
                    23, 59, 59,
                )

                hourDiff -> setupPickerData(
                    mMaxMonth, mMaxDay,
                    mMaxHour, 59, 59,
                )

                minuteDiff -> setupPickerData(
                    mMaxMonth, mMaxDay,
                    mMaxHour, mMaxMinute, 59,
                )

                secondDiff -> setupPickerData(
                    mMaxMonth, mMaxDay,
                    mMaxHour, mMaxMinute, mEndSecond,
                )
            }
            // Set after the bounds regardless of which branch ran, including when none did.
            mInitialized = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root LinearLayout becomes the content view below.
        val view = this.layoutInflater.inflate(R.layout.dialog_time_range, null, false)
        // id always names the view being looked up, so the exception at the end reports whichever
        // view is missing.
        var id = R.id.dialog_time_range_text_view
        // This first view is only checked for presence and is not kept in the binding.
        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.dialog_time_range_text_view) as TextView? != null) {
            id = R.id.titleView
            val titleView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.titleView) as TextView?
            if (titleView != null) {
                id = R.id.dialog_time_range_text_view2
                val firstRow = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.dialog_time_range_text_view2) as TextView?
                if (firstRow != null) {
                    id = R.id.dialog_time_range_text_view3
                    val secondRow = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.dialog_time_range_text_view3) as TextView?
                    if (secondRow != null) {
                        id = R.id.dialog_time_range_text_view4
                        val thirdRow = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.dialog_time_range_text_view4) as TextView?
                        if (thirdRow != null) {
                            id = R.id.fourthRow
                            val fourthRow = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.fourthRow) as AppCompatSpinner?
                            if (fourthRow != null) {
                                val layout = view as LinearLayout
                                binding = MultiLayoutBinding(layout, titleView, firstRow, secondRow, thirdRow, fourthRow, 0)
                                this.setContentView(layout)
                                // Back presses and touches outside do not close the dialog, so it
                                // closes through the cancel or confirm rows.
                                this.setCancelable(false)
                                this.setCanceledOnTouchOutside(false)
                                // Title cancels and firstRow confirms; thirdRow shows the start
                                // time and opens the start picker, while secondRow shows the end
                                // time and opens the end picker.
                                binding.titleView.setOnClickListener(TimeDialogClickListener(this, 0))
                                (binding.firstRow).setOnClickListener(TimeDialogClickListener(this, 1))
                                (binding.thirdRow).setOnClickListener(TimeDialogClickListener(this, 2))
                                (binding.secondRow).setOnClickListener(TimeDialogClickListener(this, 3))
                                val spinnerListener = SpinnerItemListener(this, 3)
                                (binding.fourthRow as AppCompatSpinner).onItemSelectedListener = spinnerListener
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the failing id into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        // Turns "yyyyMMddHHmmss" into "yyyy-MM-dd HH:mm:ss"
        fun formatTime(input: String): String {
            // Input shorter than 14 characters throws, and any characters after the fourteenth are
            // ignored.
            val year = input.substring(0, 4)
            val month = input.substring(4, 6)
            val day = input.substring(6, 8)
            val hour = input.substring(8, 10)
            val minute = input.substring(10, 12)
            val second = input.substring(12, 14)
            return year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second
        }
    }

}
