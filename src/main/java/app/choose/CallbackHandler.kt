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
import app.binding3.ActivityRecentOilInfoBinding
import app.binding3.ActivitySensorWaterChartBinding
import app.binding3.ActivitySensorWeightChartBinding
import app.binding3.CarBaseBinding
import app.binding3.CarMonitorBinding
import app.binding3.FormBinding
import app.binding3.HistoryLineBinding
import app.binding3.ListScreenBinding
import app.binding3.TempChartBinding
import app.carinfo.CarBaseFragment2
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
 * Each caseIndex expects one exact type of target and of p1. A mismatched pair throws
 * ClassCastException when invoked. Any index outside 0..28 falls to the CarsPopup branch.
 */
class CallbackHandler(val target: Any, val caseIndex: Int) : Function1<Any?, Unit> {
    /**
     * The generic casts below are unchecked: only the outer type is tested at runtime, so a list
     * with the wrong element type is not caught here and fails later, where its items are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (caseIndex) {
              0 -> {
                val data = p1 as List<Nothing>?
                (target as HomeChooseActivity).apply {
                    chooseMenuAdapter.setList(data)
                }
            }


              1 -> {
                (target as CarMonitorActivity).apply {
                    (binding as CarMonitorBinding).plateText.setText(selectedCarId)
                    // Team mode opens the team car picker, otherwise the single car picker. Both
                    // set VideoCar to true and return their result through activityResultLauncher.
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


              2 -> {
                val cars = p1 as List<CarAround>?
                (target as CarAroundActivity).apply {
                    // On a null or empty result the map is not cleared, so existing markers stay
                    // and only the empty view is set.
                    if (cars != null && cars.isNotEmpty()) {
                        // Markers from the previous result are removed before new ones are added.
                        map2.clear()
                        // Every car's position is added to the bounds, so the zoom below frames
                        // all of them.
                        val bounds = LatLngBounds.builder()
                        cars.forEach { car ->
                            val latLng = LatLng(car.glat.toDouble(), car.glng.toDouble())
                            bounds.include(latLng)
                            MapUtil.addBelowMaskMarker(
                                map2,
                                latLng,
                                MarkerStyles.createMarkerIcon(
                                    this,
                                    viewModel.centerPlate,
                                    car.state,
                                    car.drct,
                                    car.carName,
                                    car.carPlate,
                                    car.iconLink,
                                    true,
                                    car.speed
                                ))
                        }
                        MapUtil.zoomToBounds(map2, bounds.build(), 240)
                    } else {
                        adapter.setEmptyView(emptyView)
                    }
                    // The list is updated in both branches, including with null or an empty list.
                    adapter.setList(cars)
                }
            }


              3 -> {
                val customers = p1 as ArrayList<Nothing>?
                (target as CustomerActivity).apply {
                    // A null result is treated the same as an empty one.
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
                // This cast does not allow null, so a null result throws here. The list cases 0,
                // 2, 3, 13 and 22 accept null.
                val data = p1 as ArrayList<Nothing>
                (target as CarStateInfoActivity).apply {
                    carStateAdapter.setList(data)
                    // The item count is appended to the current title. With 5 items the toolbar
                    // reads "title(5)".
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


              8 -> {
                val gpsDetail = p1 as GpsDetail
                (target as CarBaseFragment2).apply {
                    (binding as CarBaseBinding).apply {
                        // The plate and colour are separated by two spaces. A null colour leaves
                        // only the trailing spaces.
                        plateRow.setRightText(gpsDetail.carPlate + "  " + (gpsDetail.plateColor ?: ""))
                        brandRow.setRightText(gpsDetail.carName)
                        // A null or empty expiry time shows the record_null text.
                        expRow.setRightText(if (gpsDetail.expTime.isNullOrEmpty()) getString(R.string.record_null) else gpsDetail.expTime)
                        timeRow.setRightText(gpsDetail.time)
                        accTimeRow.setRightText(gpsDetail.accTime)
                        statusRow.setRightText(gpsDetail.stateCn + " | " + gpsDetail.speed + " " + UnitStrings.speedUnit + "," + gpsDetail.drctCn)
                        ownerRow.setRightText(gpsDetail.owner ?: "")
                        phoneCode = gpsDetail.ownerPhone
                        phoneText.text = phoneCode ?: ""
                        // The phone row is shown only when there is a non-empty number.
                        phoneGroup.isVisible = phoneCode.isNullOrEmpty().not()
                        teamRow.setRightText(gpsDetail.teamName)
                        stopRow.setRightText(gpsDetail.runStopTime)
                        mileRow.setRightText(gpsDetail.mile + " " + UnitStrings.mileUnit)
                        preMileRow.setRightText(gpsDetail.preMile + " " + UnitStrings.mileUnit)
                        addressText.setText(gpsDetail.addr ?: "")
                        signRow.setRightText(gpsDetail.sgn)
                        simRow.setRightText(gpsDetail.simCard)
                        satelliteRow.setRightText(gpsDetail.satl)
                        terminalRow.setRightText(gpsDetail.tmnNo)
                        terminalKeyRow.setRightText(gpsDetail.tmnKey ?: "")
                        terminalTypeRow.setRightText(gpsDetail.tmnType ?: "")
                        terminalExpiryRow.setRightText(gpsDetail.tmnExpirTime ?: "")
                        terminalModelRow.setRightText(gpsDetail.tmnMakerModel ?: "")
                        simMealRow.setRightText(gpsDetail.tmnSimMeal ?: "")
                        simTypeRow.setRightText(gpsDetail.tmnSimType ?: "")
                        descRow.setRightText(gpsDetail.des ?: "")
                        val vm = viewModel
                        // A non-empty driver list in the view model takes precedence over the
                        // driver fields carried in gpsDetail.
                        if (vm.drivers.isNotEmpty()) {
                            val drivers = vm.drivers
                            // The first driver's phone is used. A null phone becomes "".
                            driver =
                                if (drivers.isEmpty()) "" else drivers[0].driverPhone
                                    ?: ""
                            // The name is followed by two spaces and then the phone, for example
                            // "A  123".
                            driverNameText.text =
                                if (drivers.isEmpty()) "" else "${drivers[0].driverName}  $driver"
                            Logger.log("==========$driver")
                            driverPhoneGroup.apply {
                                visibility =
                                    if (driver.isNotEmpty()) View.VISIBLE else View.GONE
                            }
                            // The switch control appears only when there is more than one driver
                            // to switch between.
                            driverSwitchGroup.apply {
                                visibility =
                                    if (vm.drivers.size > 1) View.VISIBLE else View.GONE
                            }
                        } else {
                            // Without a driver list, the phone and name come from gpsDetail.
                            driver = gpsDetail.drvPhone
                            Logger.log("==========$driver")
                            // An empty driver name shows the record_null text instead.
                            driverNameText.text = gpsDetail.drvName.ifEmpty {
                                requireContext().getString(R.string.record_null)
                            }
                            driverPhoneGroup.apply {
                                visibility =
                                    if (driver.isNotEmpty()) View.VISIBLE else View.GONE
                            }
                            driverSwitchGroup.apply { visibility = View.GONE }
                        }
                    }
                }
            }


              9 -> HistoryListFiller(target, caseIndex).invoke(p1)


              10 -> {
                val dashLines = p1 as DayMile
                (target as HistoryLineActivity).apply {
                    (binding as HistoryLineBinding).calendarView.clearSchemeDate()
                    val scheme = HashMap<String, Calendar>()
                    dashLines.list.forEach {
                        // The date is read from fixed character positions: year from 0–3, month
                        // from 5–6, day from 8–9. The characters at 4 and 7 are never checked. A
                        // shorter name throws StringIndexOutOfBoundsException, and non-digits
                        // throw NumberFormatException.
                        val year = it.name.substring(0, 4).toInt()
                        val month = it.name.substring(5, 7).toInt()
                        val day = it.name.substring(8, 10).toInt()
                        // Math.round rounds half up to a Long, so "12.5" shows as "13" and "12.4"
                        // as "12". A mile value that is not numeric throws NumberFormatException.
                        val mile = Math.round(it.mile.toDouble()).toString()
                        val calendarDate = Calendar().apply {
                            this.year = year
                            this.month = month
                            this.day = day
                            this.scheme = mile
                        }
                        // Entries are keyed by Calendar.toString(). Two entries with the same
                        // string overwrite each other, and the later one in the list wins.
                        scheme[calendarDate.toString()] = calendarDate
                    }
                    (binding as HistoryLineBinding).calendarView.setSchemeDate(scheme)
                    (binding as HistoryLineBinding).titleText.text =
                        "${dashLabel.value} ${Math.round(dashLines.mile.toDouble())} ${getString(2131888049)}"
                }
            }


              11, 12 -> HistoryListFiller(target, caseIndex).invoke(p1)


              13 -> {
                val tempData = p1 as ArrayList<Nothing>?
                (target as FuelAnalysisActivity).apply {
                    (binding as ListScreenBinding).firstRow.isVisible = (tempData.isNullOrEmpty().not()).not()
                    analysisAdapter.setList(tempData)
                }
            }


              14 -> MonitorSearchHandler(target as MonitorListFragment).invoke(p1)


              15 -> {
                val text = p1 as String
                (target as AlarmChooseActivity2).apply {
                    (binding as FormBinding).icon.visibility =
                        if (text.isEmpty()) View.INVISIBLE else View.VISIBLE
                    // Clearing the text brings back the section. isOther chooses between the
                    // secondary and primary subscriptions.
                    if (text.isEmpty()) {
                        (binding as FormBinding).section.visibility = View.VISIBLE
                        val client = AppUtils.getDefaultClient()
                        adapter.setList(if (isOther) client.secondarySubs else client.primarySubs)
                    }
                }
            }


              16 -> {
                (target as MediaListFragment).apply {
                    // This throws IllegalStateException if the fragment is not attached, before
                    // any intent is built.
                    requireActivity()
                    // The dialog activity class is resolved by name at runtime
                    val dialogClass = ActivityRegistry.getInstance().findClass("LocationDialogActivity")
                    val context = requireContext()
                    val intent = Intent(context, dialogClass)
                    // The coordinates travel as the "lat" and "lng" extras.
                    intent.putExtra("lat", latitude)
                    intent.putExtra("lng", longitude)
                    context.startActivity(intent)
                }
            }


              17 -> {
                val text = p1 as String
                (target as SubAlarmActivity2).apply {
                    (binding as FormBinding).icon.visibility =
                        if (text.isEmpty()) View.INVISIBLE else View.VISIBLE
                    // Unlike case 15, this always restores the primary subscriptions.
                    if (text.isEmpty()) {
                        (binding as FormBinding).section.visibility = View.VISIBLE
                        adapter.setList(AppUtils.getDefaultClient().primarySubs)
                    }
                }
            }


              18 -> {
                // chartData must hold at least four series, in the order read below. Fewer throws
                // IndexOutOfBoundsException.
                val chartData = p1 as ArrayList<ArrayList<Entry>>
                (target as OilChartActivity).apply {
                    val chart = (binding as ActivityRecentOilInfoBinding).chart
                    // The X-axis labels are set first, then the marker, then the lines are drawn.
                    ChartHelper.setXAxisLabels(chart, viewModel.xLabels)
                    val heightValues = chartData[0]
                    val speedValues = chartData[1]
                    val voltageValues = chartData[2]
                    val oilValues = chartData[3]
                    val markerView = ChartHelper.setupMarkerView2(
                        chart,
                        viewModel.markerLabels,
                        heightValues,
                        speedValues,
                        voltageValues,
                        oilValues,
                        getString(R.string.sensor_oil),
                        mUnit
                    )
                    // The marker and showLineData receive the same showCharts value, so the marker
                    // follows the same selection as the chart.
                    markerView.setOpt(showCharts)
                    ChartHelper.showLineData(chart, showCharts, false)
                }
            }


              19 -> {
                (target as ReportOilActivity).apply {
                    val intent = Intent(this, OilInfoActivity::class.java)
                    // The extras are "title", "other" and "teamName". The water and weight cases
                    // leave out teamName.
                    intent.putExtra("title", viewModel.value.title)
                    intent.putExtra("other", viewModel.value.other)
                    intent.putExtra("teamName", viewModel.value.teamName)
                    startActivity(intent)
                }
            }


              20 -> {
                (target as ReportTempActivity).apply {
                    startActivity(Intent(this, TempInfoActivity::class.java).apply {
                        putExtra("title", viewModel.value.title)
                        putExtra("other", viewModel.value.other)
                        putExtra("teamName", viewModel.value.teamName)
                    })
                }
            }


              21 -> {
                // This case has the same four-series layout and order as the oil chart, with
                // temperature and humidity in slots 2 and 3.
                val chartData = p1 as ArrayList<ArrayList<Entry>>
                (target as TempChartActivity).apply {
                    val chart = (binding as TempChartBinding).chart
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
                    markerView.setOpt(showCharts)
                    ChartHelper.showLineData(chart, showCharts, false)
                }
            }


              22 -> {
                val data = p1 as ArrayList<Nothing>?
                (target as TeamLocalActivity).apply {
                    adapter.value.setList(data)

                }
            }


              23 -> {
                (target as BaseActivity<*>).apply {
                    // The fade animation is set before recreate() so that the restart uses it.
                    window.setWindowAnimations(R.style.WindowAnimationFade)
                    recreate()
                }
            }


              24 -> {
                (target as ReportWaterActivity).apply {
                    val intent = Intent(this, WaterInfoActivity::class.java)
                    intent.putExtra("title", viewModel.value.title)
                    intent.putExtra("other", viewModel.value.other)
                    startActivity(intent)
                }
            }


              25 -> {
                // This case uses the same four-series layout, with water and its second series in
                // slots 2 and 3.
                val chartData = p1 as ArrayList<ArrayList<Entry>>
                (target as WaterChartActivity).apply {
                    val chart = (binding as ActivitySensorWaterChartBinding).chart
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
                        putExtra("title", viewModelHolder.value.title)
                        putExtra("other", viewModelHolder.value.other)
                    })
                }
            }


              27 -> {
                // This case uses the same four-series layout, with voltage and weight in slots 2
                // and 3.
                val chartData = p1 as ArrayList<ArrayList<Entry>>
                (target as WeightChartActivity).apply {
                    val chart = (binding as ActivitySensorWeightChartBinding).chart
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
                    markerView.setOpt(showCharts)
                    ChartHelper.showLineData(chart, showCharts, false)
                }
            }


              28 -> SubAlarmOpener(target as AlarmFragment).invoke(p1)


            else -> {
                // Any unmatched caseIndex lands here and expects a String query and a CarsPopup
                // target.
                val q = p1 as String
                (target as CarsPopup).apply {
                    query = q

                    // A non-empty query filters by plate and hides the tabs. An empty query shows
                    // the tabs and restores the selected tab's cars.
                    if (q.isNotEmpty()) {

                        filterByPlate(q)
                        binding.tabLayout.visibility = View.GONE
                    } else {

                        binding.tabLayout.visibility = View.VISIBLE
                        val currentCars = allCars[selectedTab]
                        submitList(currentCars)
                    }
                }
            }
        }
    }
}
