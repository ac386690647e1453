/*
 * Shows a dialog of six scrolling pickers (year, month, day, hour, minute, second) for choosing a
 * date-time between a begin and an end bound, and writes the confirmed choice back into a
 * TimeRangeDialog. All pickers edit one shared Calendar, mSelectedTime. Each range update rebuilds
 * one picker's list from the bound fields, clamps the calendar into that list and then schedules
 * the next finer field, so a coarse change re-ranges everything below it. The bounds and calendars
 * must be set before show(), which clamps the requested time and starts the chain at the months.
 */
package picker

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.dialog.TimeRangeDialog
import app.locale.LanguageManager
import app.video.callback.MultiTargetListener
import com.qc31.baselibrary.custom.timer.PickerView
import com.qc31.gd_gps.R
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as View.OnClickListener for the cancel and confirm buttons and as PickerListener for all
 * six pickers, so one instance receives every event. mCallback.target must be a TimeRangeDialog
 * when confirm is pressed, or the cast in onClick throws ClassCastException.
 */
class DateTimePickerDialog(
    context: Context,
    val mCallback: MultiTargetListener
) : View.OnClickListener, PickerListener {
    lateinit var mSelectedTime: Calendar // 当前选中的时间
    /**
     * Lower and upper limits that show() clamps the requested time into; both must be assigned
     * before show(), as must mSelectedTime.
     */
    lateinit var mBeginTime: Calendar
    lateinit var mEndTime: Calendar
    /**
     * Components of the lower bound. Months are 1-based because every comparison uses
     * Calendar.MONTH + 1. They decide each picker's range, so they should describe the same
     * instant as mBeginTime.
     */
    var mMinYear = 0
    var mMinMonth = 0
    var mMinDay = 0
    var mMinHour = 0
    var mMinMinute = 0
    var mMinSecond = 0
    /**
     * Components of the upper bound; its second is held in mEndSecond.
     */
    var mMaxYear = 0
    var mMaxMonth = 0
    var mMaxDay = 0
    var mMaxHour = 0
    var mMaxMinute = 0
    var mEndSecond = 0
    /**
     * Backing lists for the pickers, rebuilt by the update methods; refreshScrollState reads their
     * sizes.
     */
    private val mYearList = ArrayList<String>()
    private val mMonthList = ArrayList<String>()
    private val mDayList = ArrayList<String>()
    private val mHourList = ArrayList<String>()
    private val mMinuteList = ArrayList<String>()
    private val mSecondList = ArrayList<String>()
    /**
     * Pads to two digits, so 7 becomes "07"; years are added with toString() instead.
     */
    private val mFormat = DecimalFormat("00")
    /**
     * Bit mask over the companion flags; a cleared bit pins that field to its minimum and locks
     * its picker. The default enables all three.
     */
    var mTimeFlags = FLAG_HOUR or FLAG_MINUTE or FLAG_SECOND

    /**
     * Set only at the end of init, after every picker has its listener; show() does nothing while
     * it is false.
     */
    var mInitialized = false
    val mDialog = Dialog(
        context,
        R.style.Theme_AppCompat_Light_Dialog_Alert
    )
    private val mTitleText: TextView
    private val mUnitText: TextView
    private val mHintText: TextView
    val mYearPicker: PickerView
    val mMonthPicker: PickerView
    val mDayPicker: PickerView
    val mHourPicker: PickerView
    val mMinutePicker: PickerView
    val mSecondPicker: PickerView

    /**
     * Called when a picker settles on a value; empty or non-numeric text is ignored. Each branch
     * writes the value into mSelectedTime and then re-ranges the next finer picker, using a 100 ms
     * delay and animation. A year change re-ranges months, a month change re-ranges days, and so
     * on; seconds end the chain.
     */
    override fun onPicked(picker: PickerView, value: String) {
        if (!TextUtils.isEmpty(value)) {
            val valueInt: Int
            try {
                valueInt = value.toInt()
            } catch (ex: Throwable) {
                return
            }
            when (picker.getId()) {
                R.id.third_row -> {
                    // Shifted with add() rather than set, so a day missing from the new year is
                    // pulled back into the month, e.g. 29 Feb 2024 moved to 2023 becomes 28 Feb.
                    mSelectedTime.add(Calendar.YEAR, valueInt - mSelectedTime[Calendar.YEAR])
                    updateMonths(100, true)
                }

                R.id.first_row -> {
                    run {
                        // Calendar months are 0-based and the picker shows 1-based values, hence
                        // +1. Picking 02 from 31 Jan moves by one month, and the day drops to the
                        // month's last day.
                        val curMonth = mSelectedTime[Calendar.MONTH] + 1
                        mSelectedTime.add(Calendar.MONTH, valueInt - curMonth)
                    }
                    updateDays(100, true)
                }

                R.id.second_row -> {
                    // A direct set stays in range because updateDays only lists days that exist in
                    // the current month.
                    mSelectedTime[Calendar.DAY_OF_MONTH] = valueInt
                    updateHours(100, true)
                }

                R.id.picker1 -> {
                    mSelectedTime[Calendar.HOUR_OF_DAY] = valueInt
                    updateMinutes(100, true)
                }

                R.id.picker2 -> {
                    mSelectedTime[Calendar.MINUTE] = valueInt
                    // Seconds are re-ranged at once, without the delay that the coarser fields
                    // use.
                    updateSeconds(true)
                }

                R.id.picker3 -> {
                    mSelectedTime[Calendar.SECOND] = valueInt
                }
            }
        }
    }

    /**
     * 根据时间跨度设置选择器能选择的范围
     *
     * @param maxMonth  最大月份
     * @param maxDay    最大日期
     * @param maxHour   最大小时数
     * @param maxMinute 最大分钟数
     * @param maxSecond 最大秒数
     */
    fun setupPickerData(
        maxMonth: Int, maxDay: Int, maxHour: Int, maxMinute: Int, maxSecond: Int
    ) {
        // years
        for (i in this.mMinYear..this.mMaxYear) {
            // Years run from mMinYear to mMaxYear inclusive. Months, days and time fields start at
            // the stored minimums and end at the given maxima, so the mMin* fields must be set
            // first.
            mYearList.add(i.toString())
        }
        // months
        for (i in this.mMinMonth..maxMonth) {
            mMonthList.add(this.mFormat.format(i))
        }
        // days
        for (i in this.mMinDay..maxDay) {
            mDayList.add(this.mFormat.format(i))
        }
        // hours
        if (this.mTimeFlags and FLAG_HOUR != FLAG_HOUR) {
            // A disabled hour keeps a single entry, the minimum, so its picker shows one fixed
            // value; minutes and seconds follow the same pattern.
            mHourList.add(this.mFormat.format(this.mMinHour))
        } else {
            for (i in this.mMinHour..maxHour) {
                mHourList.add(this.mFormat.format(i))
            }
        }
        // minutes
        if (this.mTimeFlags and FLAG_MINUTE != FLAG_MINUTE) {
            mMinuteList.add(this.mFormat.format(this.mMinMinute))
        } else {
            for (i in this.mMinMinute..maxMinute) {
                mMinuteList.add(this.mFormat.format(i))
            }
        }
        // seconds
        if (this.mTimeFlags and FLAG_SECOND != FLAG_SECOND) {
            mSecondList.add(this.mFormat.format(this.mMinSecond))
        } else {
            for (i in this.mMinSecond..maxSecond) {
                mSecondList.add(this.mFormat.format(i))
            }
        }
        // Every picker starts at index 0, its smallest value. refreshScrollState then locks any
        // picker that has only one entry.
        mYearPicker.setDataList(mYearList)
        mYearPicker.setSelected(0)
        mMonthPicker.setDataList(mMonthList)
        mMonthPicker.setSelected(0)
        mDayPicker.setDataList(mDayList)
        mDayPicker.setSelected(0)
        mHourPicker.setDataList(mHourList)
        mHourPicker.setSelected(0)
        mMinutePicker.setDataList(mMinuteList)
        mMinutePicker.setSelected(0)
        mSecondPicker.setDataList(mSecondList)
        mSecondPicker.setSelected(0)
        refreshScrollState()
    }

    /**
     * Rebuilds the day list for the month now in mSelectedTime. The bounds only cut the range in
     * the first or last month of the span; other months run from 1 to the month's actual length.
     * Example: begin 2024-02-20 and end 2024-04-10 give 20..29 for February, 1..31 for March and
     * 1..10 for April. A TimedTask tagged 1 is then posted to the day picker after delay ms.
     */
    fun updateDays(delay: Long, smoothScroll: Boolean) {
        val year = mSelectedTime[Calendar.YEAR]
        val month = mSelectedTime[Calendar.MONTH] + 1
        val minDay: Int
        val maxDay: Int
        // When begin and end share a month, both bounds apply at once. This case must come first,
        // or the min-month branch would let days run past mMaxDay.
        if ((this.mMinYear == this.mMaxYear) && (this.mMinMonth == this.mMaxMonth)) {
            minDay = this.mMinDay
            maxDay = this.mMaxDay
        } else if ((year == this.mMinYear) && (month == this.mMinMonth)) {
            minDay = this.mMinDay
            maxDay = mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)
        } else if ((year == this.mMaxYear) && (month == this.mMaxMonth)) {
            minDay = 1
            maxDay = this.mMaxDay
        } else {
            minDay = 1
            maxDay = mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        mDayList.clear()
        for (i in minDay..maxDay) {
            mDayList.add(this.mFormat.format(i))
        }
        mDayPicker.setDataList(mDayList)
        val curDay = mSelectedTime[Calendar.DAY_OF_MONTH]
        // Clamp, e.g. day 31 in a span ending on the 10th becomes 10, so the calendar never points
        // outside the list.
        val correctDay: Int = if (curDay < minDay) {
            minDay
        } else if (curDay > maxDay) {
            maxDay
        } else {
            curDay
        }
        mSelectedTime[Calendar.DAY_OF_MONTH] = correctDay
        // The list starts at minDay, so the index is an offset: day 25 with minDay 20 is index 5.
        mDayPicker.setSelected(correctDay - minDay)
        if (smoothScroll) {
            mDayPicker.animateSelected()
        }
        mDayPicker.postDelayed(
            TimedTask(this, smoothScroll, delay, 1),
            delay
        )
    }

    /**
     * Same scheme as updateDays one level down, with 0..23 as the full range. If hours are
     * disabled, the hour is forced to mMinHour and the list is left as it is. Either way, a
     * TimedTask tagged 2 is posted to the hour picker.
     */
    fun updateHours(delay: Long, smoothScroll: Boolean) {
        if (mTimeFlags and FLAG_HOUR == FLAG_HOUR) {
            val year = mSelectedTime[Calendar.YEAR]
            val month = mSelectedTime[Calendar.MONTH] + 1
            val day = mSelectedTime[Calendar.DAY_OF_MONTH]
            val minHour: Int
            val maxHour: Int
            // Single-day span: both hour bounds apply, e.g. 08..17 when begin is 08:xx and end is
            // 17:xx on the same date.
            if ((this.mMinYear == this.mMaxYear) && (this.mMinMonth == this.mMaxMonth) && (this.mMinDay == this.mMaxDay)) {
                minHour = this.mMinHour
                maxHour = this.mMaxHour
            } else if ((year == this.mMinYear) && (month == this.mMinMonth) && (day == this.mMinDay)) {
                minHour = this.mMinHour
                maxHour = 23
            } else if ((year == this.mMaxYear) && (month == this.mMaxMonth) && (day == this.mMaxDay)) {
                minHour = 0
                maxHour = this.mMaxHour
            } else {
                minHour = 0
                maxHour = 23
            }
            mHourList.clear()
            for (i in minHour..maxHour) {
                mHourList.add(this.mFormat.format(i))
            }
            mHourPicker.setDataList(mHourList)
            val curHour = mSelectedTime[Calendar.HOUR_OF_DAY]
            val correctHour: Int = if (curHour < minHour) {
                minHour
            } else if (curHour > maxHour) {
                maxHour
            } else {
                curHour
            }
            mSelectedTime[Calendar.HOUR_OF_DAY] = correctHour
            mHourPicker.setSelected(correctHour - minHour)
            if (smoothScroll) {
                mHourPicker.animateSelected()
            }
        } else {
            // Keeps the calendar on the one hour shown by a disabled picker.
            mSelectedTime[Calendar.HOUR_OF_DAY] = this.mMinHour
        }
        mHourPicker.postDelayed(
            TimedTask(this, smoothScroll, delay, 2),
            delay
        )
    }

    /**
     * Same scheme for minutes, 0..59, keyed on the full date plus the hour. Unlike the coarser
     * updates, it schedules updateSeconds directly after delay ms, even when minutes are disabled,
     * so seconds are always re-ranged.
     */
    fun updateMinutes(delay: Long, smoothScroll: Boolean) {
        if (mTimeFlags and FLAG_MINUTE == FLAG_MINUTE) {
            val year = mSelectedTime[Calendar.YEAR]
            val month = mSelectedTime[Calendar.MONTH] + 1
            val day = mSelectedTime[Calendar.DAY_OF_MONTH]
            val hour = mSelectedTime[Calendar.HOUR_OF_DAY]
            val minMinute: Int
            val maxMinute: Int
            if ((this.mMinYear == this.mMaxYear) && (this.mMinMonth == this.mMaxMonth) && (this.mMinDay == this.mMaxDay) && (this.mMinHour == this.mMaxHour)) {
                minMinute = this.mMinMinute
                maxMinute = this.mMaxMinute
            } else if ((year == this.mMinYear) && (month == this.mMinMonth) && (day == this.mMinDay) && (hour == this.mMinHour)) {
                minMinute = this.mMinMinute
                maxMinute = 59
            } else if ((year == this.mMaxYear) && (month == this.mMaxMonth) && (day == this.mMaxDay) && (hour == this.mMaxHour)) {
                minMinute = 0
                maxMinute = this.mMaxMinute
            } else {
                minMinute = 0
                maxMinute = 59
            }
            mMinuteList.clear()
            for (i in minMinute..maxMinute) {
                mMinuteList.add(this.mFormat.format(i))
            }
            mMinutePicker.setDataList(mMinuteList)
            val curMinute = mSelectedTime[Calendar.MINUTE]
            val correctMinute: Int = if (curMinute < minMinute) {
                minMinute
            } else if (curMinute > maxMinute) {
                maxMinute
            } else {
                curMinute
            }
            mSelectedTime[Calendar.MINUTE] = correctMinute
            mMinutePicker.setSelected(correctMinute - minMinute)
            if (smoothScroll) {
                mMinutePicker.animateSelected()
            }
        }
        mMinutePicker.postDelayed(
            { updateSeconds(smoothScroll) },
            delay
        )
    }

    /**
     * Last step of the chain. Rebuilds the seconds from 0..59, trimmed by mMinSecond at the begin
     * minute and by mEndSecond at the end minute, then clamps the calendar. It finishes by
     * refreshing which pickers may scroll.
     */
    fun updateSeconds(smoothScroll: Boolean) {
        if (mTimeFlags and FLAG_SECOND == FLAG_SECOND) {
            val year = mSelectedTime[Calendar.YEAR]
            val month = mSelectedTime[Calendar.MONTH] + 1
            val day = mSelectedTime[Calendar.DAY_OF_MONTH]
            val hour = mSelectedTime[Calendar.HOUR_OF_DAY]
            val minute = mSelectedTime[Calendar.MINUTE]
            val min: Int
            val max: Int
            if ((this.mMinYear == this.mMaxYear) && (this.mMinMonth == this.mMaxMonth) && (this.mMinDay == this.mMaxDay) && (this.mMinHour == this.mMaxHour) && (this.mMinMinute == this.mMaxMinute)) {
                min = this.mMinSecond
                max = this.mEndSecond
            } else if ((year == this.mMinYear) && (month == this.mMinMonth) && (day == this.mMinDay) && (hour == this.mMinHour) && (minute == this.mMinMinute)) {
                min = this.mMinSecond
                max = 59
            } else if ((year == this.mMaxYear) && (month == this.mMaxMonth) && (day == this.mMaxDay) && (hour == this.mMaxHour) && (minute == this.mMaxMinute)) {
                min = 0
                max = this.mEndSecond
            } else {
                min = 0
                max = 59
            }
            mSecondList.clear()
            for (i in min..max) {
                mSecondList.add(this.mFormat.format(i))
            }
            mSecondPicker.setDataList(mSecondList)
            val curSecond = mSelectedTime[Calendar.SECOND]
            val correctSecond: Int = if (curSecond < min) {
                min
            } else if (curSecond > max) {
                max
            } else {
                curSecond
            }
            mSelectedTime[Calendar.SECOND] = correctSecond
            mSecondPicker.setSelected(correctSecond - min)
            if (smoothScroll) {
                mSecondPicker.animateSelected()
            }
        }
        // Runs even when seconds are disabled, so the scroll locks follow the latest lists.
        refreshScrollState()
    }

    /**
     * Head of the cascade: rebuilds the months for the selected year. Example: a span from 2023-10
     * to 2024-03 gives 10..12 in 2023 and 1..3 in 2024; a single-year span uses
     * mMinMonth..mMaxMonth directly. A TimedTask tagged 0 is posted to the month picker after
     * delay ms.
     */
    fun updateMonths(delay: Long, smoothScroll: Boolean) {
        val year = mSelectedTime[Calendar.YEAR]
        val minMonth: Int
        val maxMonth: Int
        if (this.mMinYear == this.mMaxYear) {
            minMonth = this.mMinMonth
            maxMonth = this.mMaxMonth
        } else if (year == this.mMinYear) {
            minMonth = this.mMinMonth
            maxMonth = 12
        } else if (year == this.mMaxYear) {
            minMonth = 1
            maxMonth = this.mMaxMonth
        } else {
            minMonth = 1
            maxMonth = 12
        }
        mMonthList.clear()
        for (i in minMonth..maxMonth) {
            mMonthList.add(this.mFormat.format(i))
        }
        mMonthPicker.setDataList(mMonthList)
        val curMonth = mSelectedTime[Calendar.MONTH] + 1
        // E.g. month 5 in 2023 with the list 10..12 becomes 10, and add() then shifts the calendar
        // forward by five months.
        val correctMonth: Int = if (curMonth < minMonth) {
            minMonth
        } else if (curMonth > maxMonth) {
            maxMonth
        } else {
            curMonth
        }
        // Moved with add() so the day stays inside the month, and the index counts from minMonth.
        mSelectedTime.add(Calendar.MONTH, correctMonth - curMonth)
        mMonthPicker.setSelected(correctMonth - minMonth)
        if (smoothScroll) {
            mMonthPicker.animateSelected()
        }
        mMonthPicker.postDelayed(
            TimedTask(
                this,
                smoothScroll,
                delay,
                0
            ), delay
        )
    }

    /**
     * Locks a picker whose list has one entry, and locks each time picker whose flag is off, so a
     * fixed field cannot be dragged.
     */
    fun refreshScrollState() {
        mYearPicker.setCanScroll(mYearList.size > 1)
        mMonthPicker.setCanScroll(mMonthList.size > 1)
        mDayPicker.setCanScroll(mDayList.size > 1)
        mHourPicker.setCanScroll(mHourList.size > 1 && (mTimeFlags and FLAG_HOUR) == FLAG_HOUR)
        mMinutePicker.setCanScroll(mMinuteList.size > 1 && (mTimeFlags and FLAG_MINUTE) == FLAG_MINUTE)
        mSecondPicker.setCanScroll(mSecondList.size > 1 && (mTimeFlags and FLAG_SECOND) == FLAG_SECOND)
    }

    ///////////////////////////////////////
    /////////////用户调用接口//////////////
    /**
     * @param current 指定显示的日期时间
     */
    fun show(current: String) {
        // Needs init finished and a non-empty string; mBeginTime, mEndTime and mSelectedTime must
        // already be assigned.
        if (mInitialized && mDialog != null && !TextUtils.isEmpty(current)) {
            if (mInitialized && mDialog != null && !TextUtils.isEmpty(current)) {
                var currentTime: Long
                try {
                    // Locale.ENGLISH is chosen for the ar_AE code and the default locale
                    // otherwise. onClick makes the same choice, so parsing and formatting use one
                    // locale.
                    val formatter = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault()
                    )
                    currentTime = formatter.parse(current).time
                } catch (ex: Throwable) {
                    // Unparsable text falls back to 0 ms, which the clamp below lifts to
                    // mBeginTime when the begin time is after the epoch.
                    currentTime = 0
                }
                if (mInitialized && mDialog != null) {
                    // Clamp into the range from mBeginTime to mEndTime, e.g. a time past the end
                    // opens on the end time.
                    if (currentTime < mBeginTime.timeInMillis) {
                        currentTime = mBeginTime.timeInMillis
                    } else if (currentTime > mEndTime.timeInMillis) {
                        currentTime = mEndTime.timeInMillis
                    }
                    mSelectedTime.setTimeInMillis(currentTime)
                    // The year list is rebuilt here because no update method builds it; the year
                    // index is an offset from mMinYear.
                    mYearList.clear()
                    for (i in this.mMinYear..this.mMaxYear) {
                        mYearList.add(i.toString())
                    }
                    mYearPicker.setDataList(mYearList)
                    mYearPicker.setSelected(mSelectedTime[Calendar.YEAR] - this.mMinYear)
                    // month and day will be called automatically
                    updateMonths(0, false)
                    // updateMonths ran with zero delay and no animation, so its posted tasks run
                    // on the UI thread after this call returns.
                    mDialog.show()
                }
            }
        }
    }

    /**
     * Confirm formats mSelectedTime as yyyy-MM-dd HH:mm:ss and stores it in the TimeRangeDialog
     * behind mCallback.target. It goes to startTime and the thirdRow label when beginSelected is
     * set, and to endTime and the secondRow label otherwise. Cancel, or any other view, skips this
     * and only closes the dialog.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id != R.id.btn_cancel && id == R.id.btn_confirm) {
            val timeInMillis = mSelectedTime.timeInMillis
            val fm =
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault()
                )
            val date = fm.format(Date(timeInMillis))
            val holder = mCallback.target as TimeRangeDialog
            if (holder.beginSelected) {
                holder.startTime = date
                (holder.binding.thirdRow as TextView).text = date
            } else {
                holder.endTime = date
                (holder.binding.secondRow as TextView).text = date
            }
            // Marks sizeUnknown on the holder, then closes the picker stored in holder.timePicker,
            // which need not be this instance.
            holder.sizeUnknown = true
            val pTemp = holder.timePicker.value as DateTimePickerDialog
            if (pTemp.mDialog != null && pTemp.mDialog.isShowing()) {
                pTemp.mDialog.dismiss()
            }
        }
        // Closes this dialog after either button.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss()
        }
    }

    /**
     * Bits for mTimeFlags with values 1, 2 and 4, tested with a bitwise and.
     */
    companion object {
        private const val FLAG_HOUR = 1
        private const val FLAG_MINUTE = 1 shl 1
        private const val FLAG_SECOND = 1 shl 2
    }

    /**
     * Builds the dialog with no title bar and its window pinned to the bottom, full width and as
     * tall as its content. Each picker is found by its row id and gets this object as its
     * listener. Year sits under third_row, month under first_row, day under second_row, and hours
     * to seconds under picker1 to picker3, matching the ids that onPicked switches on.
     */
    init {
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setContentView(R.layout.ve_dialog_date_time_picker)
        var attrs: WindowManager.LayoutParams? = null
        val window = mDialog.window
        // The layout changes are skipped when the dialog has no window.
        if (window != null) {
            attrs = window.attributes
            attrs!!.gravity = Gravity.BOTTOM
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = attrs
        }
        mDialog.findViewById<View>(R.id.btn_cancel).setOnClickListener(this)
        mDialog.findViewById<View>(R.id.btn_confirm).setOnClickListener(this)
        mTitleText = mDialog.findViewById(R.id.title)
        mUnitText = mDialog.findViewById(R.id.picker_unit)
        mHintText = mDialog.findViewById(R.id.text_hint)
        mYearPicker = mDialog.findViewById(R.id.third_row)
        if (mYearPicker != null) {
            mYearPicker.setOnSelectListener(this)
        }
        mMonthPicker = mDialog.findViewById(R.id.first_row)
        if (mMonthPicker != null) {
            mMonthPicker.setOnSelectListener(this)
        }
        mDayPicker = mDialog.findViewById(R.id.second_row)
        if (mDayPicker != null) {
            mDayPicker.setOnSelectListener(this)
        }
        mHourPicker = mDialog.findViewById(R.id.picker1)
        if (mHourPicker != null) {
            mHourPicker.setOnSelectListener(this)
        }
        mMinutePicker = mDialog.findViewById(R.id.picker2)
        if (mMinutePicker != null) {
            mMinutePicker.setOnSelectListener(this)
        }
        mSecondPicker = mDialog.findViewById(R.id.picker3)
        if (mSecondPicker != null) {
            mSecondPicker.setOnSelectListener(this)
        }
        mInitialized = true
    }
}
