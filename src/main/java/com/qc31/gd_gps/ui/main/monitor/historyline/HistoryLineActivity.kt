/*
 * Lets the user pick a car and a date range for travel history, with a month calendar marked by
 * daily mileage and a second list of preset time ranges. A car comes either from intent extras,
 * which lock the plate fields, or from the car picker started by chooseCar. Both routes store it
 * in the view model. View model streams are passed to HistoryActionConsumer with codes 0 to 3, and
 * dayMileLiveData and dayMile feed the calendar and the mileage line. Calendar, time and button
 * listeners are helper objects built with this activity and a numeric code. They share its public
 * state: yearMonth, startTime, endTime, the adapters and the popups.
 */
package com.qc31.gd_gps.ui.main.monitor.historyline

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import app.util2.AppFlags
import autodispose2.autoDispose
import app.base2.BaseBindingPage
import app.binding3.HistoryLineBinding
import app.carline.HistoryLineViewModel
import app.choose.CallbackHandler
import app.click.HistoryTimeClickListener
import app.dispatch.HistoryCarResultCallback
import app.historyline.DateRangeBinder
import app.historyline.HistoryActionConsumer
import app.historyline.HistoryClickListener
import app.historyline.HistoryDateListener
import app.historyline.HistoryLineFactory
import app.locale.ResultCallbackAdapter
import shared.SharedValueSupplier
import app.storage.MmkvHolder

import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter

import io.reactivex.rxjava3.functions.Consumer
import picker.AnalysisAdapter2
import java.util.Calendar

import androidx.activity.result.contract.ActivityResultContracts
/**
 * 历史轨迹
 */
class HistoryLineActivity : BaseBindingPage<HistoryLineBinding>(HistoryLineBinding::inflate) {
    /**
     * This is held as a Lazy object rather than delegated, so readers use .value, as the month
     * title below does.
     */
    val monthSuffix = lazy { getString(R.string.month_suffix) }
    /** The label of the month's mileage above the calendar. */
    val dashLabel = lazy { getString(R.string.mileage) }
    val carLabel by lazy { getString(R.string.car_no) }
    private val selectedDateLabel by lazy { getString(R.string.selected_date) }

    val viewModel by viewModels<HistoryLineViewModel>()
    val historyPopup by lazy { HistoryPopup(this) }
    /**
     * maxItems casts the supplied value to Number and takes its Int, so the supplier must yield a
     * number.
     */
    private val maxItemsLazy: Lazy<Any> = lazy(SharedValueSupplier(19))
    @JvmField
    var yearMonth: Int = 0
    /**
     * Both hold "yyyy-MM-dd HH:mm". They stay empty until initViews sets them to the start and end
     * of the calendar's current day.
     */
    var startTime: String = ""
    var endTime: String = ""
    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the result API requires; results go to HistoryCarResultCallback.
     */
    private val carLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackAdapter(HistoryCarResultCallback(this), 1))
    val timeAdapter = lazy { ChooseTimeAdapter() }
    /**
     * Delegates to timeAdapter, so the Lazy and this property share one adapter instance.
     */
    private val chooseTimeAdapter by timeAdapter
    val historyMilePopup by lazy { HistoryMilePopup(this) }
    val calendarSelectListener = HistoryDateListener(this)
    /** The time picker's listener: a picked time goes to the row being edited. */
    val timeSelectListener = Consumer<Long> { calendarSelectListener.onTick(it) }
    /** The start and end time picker. */
    val tabLazy = lazy { HistoryLineFactory(this, 7).invoke() as AnalysisAdapter2 }

    /** The time rows: the car row, start and end time. */
    val chooseVB get() = timeItemBinding

    val maxItems: Int
        get() = (maxItemsLazy.value as Number).toInt()

    override fun initViews() {
        super.initViews()
        // Panning instead of resizing keeps a focused field in view when the keyboard opens
        // without shrinking the calendar.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        val title = getString(R.string.history_of_travel)
        findViewById<MToolbar>(R.id.toolbar).setTitleText(title)

        binding.tvPlate.isSelected = true
        // With a carId extra the plate is shown and both plate fields are disabled, so the car
        // cannot be changed here. Without it, the plate extra is ignored.
        val id = intent.getStringExtra("carId")
        val plate = intent.getStringExtra("plate")
        id?.let {
            viewModel.carId = id
            viewModel.carName = plate ?: ""
            binding.ltPlate.setRightText(plate ?: "")
            binding.ltPlate.isEnabled = false
            (timeItemBinding.firstView as LeftRightTextView).setRightText(plate ?: "")
            (timeItemBinding.firstView as LeftRightTextView).isEnabled = false
            resetDateRange()
        }
        // The stored value is the speed threshold and stop time joined by "#". When it is missing
        // or empty, both fields fall back to 100 and 5.
        val strings =
            (MmkvHolder.defaultMMKV.decodeString("ParamsLines", "") ?: "")
                .takeIf { it.isNotEmpty() }
                ?.split("#")
                ?.toList()
        binding.etAcSpeed.setText(strings?.get(0) ?: "100")
        binding.etStopTime.setText(strings?.get(1) ?: "5")
        binding.tvAcSpeed.text = getString(R.string.speed_gt) + "≥"
        binding.tvStopTime.text = getString(R.string.stop_time) + "≥"

        binding.recyclerViewChooseTime.layoutManager = GridLayoutManager(this, 4)
        chooseTimeAdapter.setNewInstance(viewModel.chooseTimes)
        chooseTimeAdapter.setOnItemClickListener(HistoryTimeClickListener(chooseTimeAdapter, this))
        binding.recyclerViewChooseTime.adapter = chooseTimeAdapter

        // Each stream gets its own consumer code. autoDispose ends the subscriptions with the
        // page's scope.
        viewModel.mileObservable().autoDispose(scopeProvider).subscribe(HistoryActionConsumer(this, 0))
        viewModel.startAddrObservable().autoDispose(scopeProvider).subscribe(HistoryActionConsumer(this, 1))
        viewModel.endTimeObservable().autoDispose(scopeProvider).subscribe(HistoryActionConsumer(this, 2))
        viewModel.mileFlow.hide().autoDispose(scopeProvider).subscribe(HistoryActionConsumer(this, 3))

        // Null values are skipped; otherwise the calendar marks the given days.
        viewModel.dayMileLiveData.observe(this) {
            it?.apply {
                binding.blCalendar.setSchemeDate(this)
            }
        }
        // The shown month's total mileage, on the line under the calendar.
        viewModel.dayMile.observe(this) { CallbackHandler(this, 10)(it) }

        //本月最新 日期
        val curYear: Int = Calendar.getInstance()[Calendar.YEAR]
        val curMonth: Int = Calendar.getInstance()[Calendar.MONTH] + 1
        val curDay: Int = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        // After this jump, the fields read below come from the calendar's own current day.
        binding.blCalendar.scrollToCalendar(curYear, curMonth, curDay)

        binding.blCalendar.scrollToCurrent()
        binding.blCalendar.let {
            val cY = it.curYear
            val cM = it.curMonth
            val cD = it.curDay
            // The next-month button starts hidden because the calendar opens on the current month.
            yearMonth = cY * 100 + cM
            binding.btnNextCalendar.visibility = View.GONE
            binding.tvDateTime.text = "$cY ${monthSuffix.value} $cM $carLabel"
            binding.tvDateDayTime.text = selectedDateLabel + " ---- " + getString(R.string.units_day)
            // Month and day are padded to two digits: day 5 of month 3 gives "y-03-05 00:00" and
            // "y-03-05 23:59".
            startTime = "$cY-${if (cM < 10) "0$cM" else cM}-${if (cD < 10) "0$cD" else cD} 00:00"
            endTime = "$cY-${if (cM < 10) "0$cM" else cM}-${if (cD < 10) "0$cD" else cD} 23:59"
            // This is a new HistoryDateListener, separate from the calendarSelectListener field.
            it.setOnCalendarSelectListener(HistoryDateListener(this))
            it.setOnMonthChangeListener(DateRangeBinder(this, cM, cD))
        }
    }

    override fun initData() {
        // Each factory and click listener gets this activity and a code that tells its handler
        // which control fired.
        binding.ltPlate.setOnRightClickListener(HistoryLineFactory(this, 8))
        (timeItemBinding.firstView as LeftRightTextView).setOnRightClickListener(HistoryLineFactory(this, 1))
        (timeItemBinding.secondView as LeftRightTextView).setOnRightClickListener(HistoryLineFactory(this, 2))
        (timeItemBinding.innerBinding as LeftRightTextView).setOnRightClickListener(HistoryLineFactory(this, 3))
        contentBinding.sureText.setOnClickListener(HistoryClickListener(this, 3))
        binding.llStop.setOnClickListener(HistoryClickListener(this, 4))
        binding.llAlarm.setOnClickListener(HistoryClickListener(this, 5))
        binding.llOverspeed.setOnClickListener(HistoryClickListener(this, 6))
        binding.llTravel.setOnClickListener(HistoryClickListener(this, 7))
        binding.llMileage.setOnClickListener(HistoryClickListener(this, 8))
        binding.llHistoryTrack.setOnClickListener(HistoryClickListener(this, 9))
        binding.btnNextDate.setOnClickListener(HistoryClickListener(this, 0))
        binding.btnLastDate.setOnClickListener(HistoryClickListener(this, 1))
        binding.btnNextCalendar.setOnClickListener(HistoryClickListener(this, 2))
    }

    /**
     * Queries from the first of the current month up to today and moves the calendar to today. The
     * start day comes from getActualMinimum of DAY_OF_MONTH, which is 1 for every month, so on day
     * 17 of month 6 the range is y-06-01 to y-06-17.
     */
    fun resetDateRange() {
        val year = Calendar.getInstance()[Calendar.YEAR]
        val month = Calendar.getInstance()[Calendar.MONTH] + 1
        val day = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        val calendar = Calendar.getInstance()
        calendar.set(year, month, 1)
        val start = formatDate(year, month, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        val end = formatDate(year, month, day)
        viewModel.queryDateRange(start, end)
        binding.blCalendar.scrollToCalendar(year, month, day)
    }

    fun chooseCar() {
        // The teams picker is used when AppFlags.useTeams is set; either picker gets VideoCar set
        // to true, and its result returns through carLauncher.
        val target =
            if (AppFlags.useTeams) TeamsCarsActivity::class.java else ChooseCarActivity::class.java
        val carIntent = Intent(this, target)
        carIntent.putExtra("VideoCar", true)
        carLauncher.launch(carIntent)
    }

    companion object {
        /** The page's fixed query mode, read by its click listener. */
        const val lockedMode = 0
        const val DEFAULT_MODE = lockedMode

        /**
         * Pads month and day to two digits and adds no time: (y, 3, 7) gives "y-03-07".
         */
        @JvmStatic
        fun formatDate(
            year: Int,
            month: Int,
            day: Int,
        ): String =
            "$year-${if (month < 10) "0$month" else month.toString()}-${if (day < 10) "0$day" else day.toString()}"
    }
}
