/*
 * Routes one callback to one of many screen-specific actions, chosen by a fixed case number given
 * at construction. Each branch casts the held target to the screen class that case expects and
 * casts the incoming value to that case's payload type. It then fills an adapter, updates a chart
 * or calendar, or starts another activity. Several cases hand the work to separate handler
 * objects, and any unlisted number falls through to a search query on a cars popup. The creator
 * must pair each case number with a matching target, because a mismatched pair fails at the first
 * cast with a ClassCastException.
 */
package app.choose

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.github.mikephil.charting.data.Entry
import com.haibin.calendarview.Calendar
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.carmonitor.CarMonitorActivity
import com.qc31.amap.ui.zalleno.CarAroundActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.entity.CarAround
import com.qc31.gd_gps.entity.DayMile
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.main.home.ExteWebActivity
import com.qc31.gd_gps.ui.main.home.simple.HomeChooseActivity
import com.qc31.gd_gps.ui.main.menu.customer.CustomerActivity
import com.qc31.gd_gps.ui.main.menu.modify.ModifyPwdActivity
import com.qc31.gd_gps.ui.main.menu.set.AlarmSetActivity
import com.qc31.gd_gps.ui.main.menu.set.NormalSetActivity
import com.qc31.gd_gps.ui.main.monitor.alldata.CarStateInfoActivity
import com.qc31.gd_gps.ui.main.monitor.alldata.OfflineStateInfoActivity
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmChooseActivity2
import com.qc31.gd_gps.ui.main.monitor.realalarm.SubAlarmActivity2
import com.qc31.gd_gps.ui.main.monitor.teamlocal.TeamLocalActivity
import com.qc31.gd_gps.ui.main.sensor.analysis.FuelAnalysisActivity
import com.qc31.gd_gps.ui.main.sensor.oil.OilChartActivity
import com.qc31.gd_gps.ui.main.sensor.oil.OilInfoActivity
import com.qc31.gd_gps.ui.main.sensor.oil.ReportOilActivity
import com.qc31.gd_gps.ui.main.sensor.tdemp.ReportTempActivity
import com.qc31.gd_gps.ui.main.sensor.tdemp.TempChartActivity
import com.qc31.gd_gps.ui.main.sensor.tdemp.TempInfoActivity
import com.qc31.gd_gps.ui.main.sensor.water.ReportWaterActivity
import com.qc31.gd_gps.ui.main.sensor.water.WaterChartActivity
import com.qc31.gd_gps.ui.main.sensor.water.WaterInfoActivity
import com.qc31.gd_gps.ui.main.sensor.weight.ReportWeightActivity
import com.qc31.gd_gps.ui.main.sensor.weight.WeightChartActivity
import com.qc31.gd_gps.ui.main.sensor.weight.WeightInfoActivity
import com.qc31.gd_gps.ui.popup.CarsPopup
import app.carinfo.CarBaseFragment2
import app.carinfo.CarBaseInfoFiller
import app.monitor.list.MonitorListFragment
import app.alarm.ui.MediaListFragment
import app.base.BaseActivity
import app.ui.loadsir.EmptyStateCallback
import alarm.ui.AlarmFragment
import app.locale.Logger
import app.util2.AppFlags
import app.util2.UnitStrings
import app.chart.ChartHelper
import app.util2.AppUtils
import app.core.ActivityRegistry
import app.map.MarkerStyles

/**
 * Implements Function1 so one class can serve as the callback for every screen; target and
 * caseIndex are fixed for the life of the instance, so each distinct screen/case pair needs its
 * own instance.
 */
class CallbackHandler(val target: Any, val caseIndex: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Every branch uses unchecked `as` casts, so a target or payload of the wrong class throws
        // at runtime instead of being ignored.
        when (caseIndex) {
              0 -> {
                // Generic arguments are erased, so this cast only checks that p1 is a List or
                // null; a null payload is passed straight to setList.
                val data = p1 as List<Nothing>?
                (target as HomeChooseActivity).apply {
                    chooseMenuAdapter.setList(data)
                }
            }


              1 -> {
                (target as CarMonitorActivity).apply {
                    // The car id field is refreshed with the current selection before the chooser
                    // opens, so it reflects selectedCarId while the user picks.
                    binding.actvCarId.setText(selectedCarId)
                    // The team flag picks a team-based chooser or a single-car chooser; both get
                    // "VideoCar" set to true and go through the same launcher, so the result comes
                    // back to one place.
                    if (AppFlags.teamMode) {
                        val intent = Intent(this, TeamsCarsActivity::class.java)
                        intent.putExtra("VideoCar", true)
                        activityResultLauncher.launch(intent)
                    } else {
                        val intent = Intent(this, ChooseCarActivity::class.java)
                        intent.putExtra("VideoCar", true)
                        activityResultLauncher.launch(intent)
                    }
                }
            }


              // A fresh AroundCarsObserver is built on every call and invoked at once with the
              // payload.
              2 -> AroundCarsObserver(target as CarAroundActivity)(p1)


              3 -> {
                val customers = p1 as ArrayList<Nothing>?
                (target as CustomerActivity).apply {
                    // Null and an empty list are treated alike and show the empty-state page; only
                    // a non-empty list switches the load service to success before the adapter is
                    // filled.
                    if (customers == null || customers.isEmpty()) {
                        loadService.showCallback(EmptyStateCallback::class.java)

                    } else {
                        loadService.showSuccess()
                        adapter.setList(customers)
                    }
                }
            }


              4 -> {
                (target as AlarmSetActivity).apply {
                    // The payload is unused here; the privacy page is opened in the web activity
                    // with the localized title and privacyUrl as its "other" extra.
                    startActivity(Intent(this, ExteWebActivity::class.java).apply {
                        putExtra("title", getString(R.string.str_privacy_statement))
                        putExtra("other", privacyUrl)
                    })
                }
            }


              5 -> {
                (target as NormalSetActivity).apply {
                    startActivity(Intent(this, ModifyPwdActivity::class.java))
                }
            }


              6 -> {
                // This cast is non-nullable, so a null payload throws here rather than clearing
                // the list.
                val data = p1 as ArrayList<Nothing>
                (target as CarStateInfoActivity).apply {
                    carStateAdapter.setList(data)
                    // The toolbar shows the screen title with the item count appended, e.g. a
                    // title "X" with 3 items becomes "X(3)".
                    toolbar.setTitle("$title(${data.size})")
                }
            }


              7 -> {
                val data = p1 as ArrayList<Nothing>
                (target as OfflineStateInfoActivity).apply {
                    offlineAdapter.setList(data)
                    toolbar.setTitle("$title(${data.size})")
                }
            }


              8 -> CarBaseInfoFiller(target as CarBaseFragment2)(p1)


              // Cases 9, 11 and 12 share HistoryListFiller; caseIndex is passed on so that handler
              // can tell them apart.
              9 -> HistoryListFiller(target, caseIndex).invoke(p1)


              10 -> {
                val dashLines = p1 as DayMile
                (target as HistoryLineActivity).apply {
                    // Old marks are cleared first so days from a previous query do not stay marked
                    // on the calendar.
                    binding.calendarView.clearSchemeDate()
                    val scheme = HashMap<String, Calendar>()
                    dashLines.list.forEach {
                        // Each name is read by fixed positions in the yyyy-MM-dd form, so a
                        // shorter string throws StringIndexOutOfBoundsException and non-digit
                        // parts throw NumberFormatException.
                        val year = it.name.substring(0, 4).toInt()
                        val month = it.name.substring(5, 7).toInt()
                        val day = it.name.substring(8, 10).toInt()
                        // The mileage is parsed as a double and rounded half up to a whole number,
                        // e.g. "12.5" gives "13" and "12.4" gives "12"; that text becomes the
                        // day's scheme label.
                        val mile = Math.round(it.mile.toDouble()).toString()
                        val calendarDate = Calendar().apply {
                            this.year = year
                            this.month = month
                            this.day = day
                            this.scheme = mile
                        }
                        // Entries are keyed by the Calendar's string form, so two records for the
                        // same day collapse into one and the later one wins.
                        scheme[calendarDate.toString()] = calendarDate
                    }
                    binding.calendarView.setSchemeDate(scheme)
                    // The title joins the dash label, the rounded total mileage and the localized
                    // km unit.
                    binding.titleText.text =
                        "${dashLabel.value} ${Math.round(dashLines.mile.toDouble())} ${getString(R.string.km)}"
                }
            }


              11, 12 -> HistoryListFiller(target, caseIndex).invoke(p1)


              13 -> {
                val tempData = p1 as ArrayList<Nothing>?
                (target as FuelAnalysisActivity).apply {
                    // The two negations cancel, so the first row is visible only when the list is
                    // null or empty.
                    binding.firstRow.isVisible = (tempData.isNullOrEmpty().not()).not()
                    analysisAdapter.setList(tempData)
                }
            }


              14 -> MonitorSearchHandler(target as MonitorListFragment).invoke(p1)


              15 -> AlarmChooseSearchHandler(target).invoke(p1)


              16 -> MediaLocationOpener(target).invoke(p1)


              17 -> SubAlarmSearchHandler(target).invoke(p1)


              18 -> OilChartLinesDrawer(target).invoke(p1)


              19 -> OilInfoOpener(target).invoke(p1)


              20 -> TempInfoOpener(target).invoke(p1)


              21 -> {
                // Exactly four series are read by index in a fixed order; a payload with fewer
                // than four throws IndexOutOfBoundsException.
                val chartData = p1 as ArrayList<ArrayList<Entry>>
                (target as TempChartActivity).apply {
                    val chart = binding.chart
                    // X-axis labels are applied before the marker view is built, so the marker and
                    // the axis use the same view model labels.
                    ChartHelper.setXAxisLabels(chart, viewModel.xLabels)
                    val heightValues = chartData[0]
                    val speedValues = chartData[1]
                    val tempValues = chartData[2]
                    val humidityValues = chartData[3]
                    val markerView = ChartHelper.setupMarkerView2(
                        chart,
                        viewModel.markerLabels,
                        heightValues,
                        speedValues,
                        tempValues,
                        humidityValues,
                        getString(R.string.sensor_temperature),
                        mUnit
                    )
                    // The same showCharts value goes to the marker and to showLineData, so the
                    // marker shows the same series as the drawn lines.
                    markerView.setOpt(showCharts)
                    ChartHelper.showLineData(chart, showCharts, false)
                }
            }


              22 -> TeamLocalListFiller(target).invoke(p1)


              // Works for any BaseActivity; the fade animation is set before recreate so the
              // restart uses it instead of the default transition.
              23 -> {
                (target as BaseActivity<*>).apply {
                    window.setWindowAnimations(R.style.WindowAnimationFade)
                    recreate()
                }
            }


              24 -> WaterInfoOpener(target).invoke(p1)


              25 -> {
                // Same chart flow as the temperature case, with the third series and the label
                // taken from the water sensor.
                val chartData = p1 as ArrayList<ArrayList<Entry>>
                (target as WaterChartActivity).apply {
                    val chart = binding.chart
                    ChartHelper.setXAxisLabels(chart, viewModel.xLabels)
                    val heightValues = chartData[0]
                    val speedValues = chartData[1]
                    val waterValues = chartData[2]
                    val dataValues = chartData[3]
                    val markerView = ChartHelper.setupMarkerView2(
                        chart,
                        viewModel.markerLabels,
                        heightValues,
                        speedValues,
                        waterValues,
                        dataValues,
                        getString(R.string.sensor_water),
                        mUnit
                    )
                    markerView.setOpt(showCharts)
                    ChartHelper.showLineData(chart, showCharts, false)
                }
            }


              26 -> {
                (target as ReportWeightActivity).apply {
                    startActivity(Intent(this, WeightInfoActivity::class.java).apply {
                        // The payload is ignored; the title and "other" extras come from the
                        // current value of viewModelHolder.
                        putExtra("title", viewModelHolder.value.title)
                        putExtra("other", viewModelHolder.value.other)
                    })
                }
            }


              27 -> {
                val chartData = p1 as ArrayList<ArrayList<Entry>>
                (target as WeightChartActivity).apply {
                    val chart = binding.chart
                    ChartHelper.setXAxisLabels(chart, viewModel.xLabels)
                    val heightValues = chartData[0]
                    val speedValues = chartData[1]
                    val voltageValues = chartData[2]
                    val weightValues = chartData[3]
                    val markerView = ChartHelper.setupMarkerView2(
                        chart,
                        viewModel.markerLabels,
                        heightValues,
                        speedValues,
                        voltageValues,
                        weightValues,
                        getString(R.string.sensor_weight),
                        mUnit
                    )
                    // Unlike the temperature and water cases, the weight chart passes firstLoad to
                    // both the marker and showLineData.
                    markerView.setOpt(firstLoad)
                    ChartHelper.showLineData(chart, firstLoad, false)
                }
            }


              28 -> SubAlarmOpener(target as AlarmFragment).invoke(p1)


            else -> {
                // Reached for every case number not listed above, negative ones included; the
                // payload must be a non-null String, which is passed to the popup's query.
                val q = p1 as String
                (target as CarsPopup).applyQuery(q)
            }
        }
    }
}
