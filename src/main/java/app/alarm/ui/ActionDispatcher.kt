package app.alarm.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.api.ResponseMapper2
import app.binding3.AddModifyTeamBinding
import app.binding3.FormBinding
import app.binding3.TempChartBinding
import app.binding3.VideoBinding
import app.callbacks.CallbackDispatcher
import app.util3.CommonUtils
import app.AppContext
import app.core.ActivityRegistry
import app.core.VideoHostPool
import app.di.ViewUtils
import app.dialog.DriverListPopup
import app.listener2.AppContextHolder
import app.locale.JsonUtils
import app.locale.Logger
import app.oil.OilChartConsumer
import app.oil.RecentOilFragment
import app.oil.ui.OilInfoFragment
import app.oil.ui.ResultConsumer
import app.realvideo.RealVideoAction
import app.region.PoiSearchFragment
import app.region.PoiViewModel
import app.region.RegionSelectFragment
import app.region.RegionViewModel
import app.rx.ScopedObservable
import app.sensor.water.WaterInfoFragment
import app.sensor.water.WaterInfoResultConsumer
import app.temp.chart.TempChartBuilder
import app.tempchart.TempChartFragment
import app.tempchart.TempChartResultHandler
import app.alvafen.AlvaFenConsumer
import app.alvafen.AlvaFenViewModel
import app.text.TextFormat
import app.util2.AlarmSelector
import app.util2.AppUtils
import app.util2.DateTimeUtil
import app.util2.DictionaryCache
import app.weight.WeightInfoFragment
import app.weight.WeightListResultConsumer
import app.worker.Worker
import com.bumptech.glide.c_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.ui.zalleno.MultiVehicleActivity
import com.qc31.amap.ui.mode.CarsModeActivity
import com.qc31.amap.ui.mode.MultiVehicleFragment
import com.qc31.amap.ui.region.RegionMapActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.AlarmDetail
import com.qc31.gd_gps.entity.AlarmSub
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.GroupMonitor
import com.qc31.gd_gps.entity.GroupVideo
import com.qc31.gd_gps.entity.ListInfo
import com.qc31.gd_gps.entity.OilDay
import com.qc31.gd_gps.entity.PoiInfo
import com.qc31.gd_gps.entity.PoiStati
import com.qc31.gd_gps.entity.RealVideoInfo
import com.qc31.gd_gps.entity.RegionInfo
import com.qc31.gd_gps.entity.RegionStats
import com.qc31.gd_gps.entity.ShareTime
import com.qc31.gd_gps.entity.SmsCmdInfo
import com.qc31.gd_gps.entity.TempData
import com.qc31.gd_gps.ui.adapter.KeyValueAdapter
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity2
import com.qc31.gd_gps.ui.main.monitor.realalarm.MAdapter
import com.qc31.gd_gps.ui.main.monitor.realalarm.SubAlarmActivity2
import com.qc31.gd_gps.ui.main.monitor.region.PoiCarsFragment
import com.qc31.gd_gps.ui.main.monitor.region.RegionCarsFragment
import com.qc31.gd_gps.ui.main.monitor.region.RegionStatiActivity
import com.qc31.gd_gps.ui.main.monitor.teamlocal.TeamLocalActivity
import com.qc31.gd_gps.ui.main.monitor.teamlocal.TeamLocalAdapter
import com.qc31.gd_gps.ui.main.monitor.teammanager.AddModifyTeamActivity
import com.qc31.gd_gps.ui.main.monitor.teamvideos.OneVideoActivity
import com.qc31.gd_gps.ui.main.monitor.teamvideos.AlvaFenActivity
import com.qc31.gd_gps.ui.main.monitor.nordemex.NordemexActivity
import com.qc31.gd_gps.ui.main.sensor.AddLeakActivity
import com.qc31.gd_gps.ui.main.sensor.rennomex.RennoMexActivity
import com.qc31.gd_gps.ui.main.sensor.temp.TempActivity
import com.qc31.gd_gps.ui.main.sensor.temp.TempChartActivity
import com.qc31.gd_gps.ui.popup.CarsPopup
import com.qc31.gd_gps.ui.popup.SMSCmdPopup
import app.binding4.CarsBinding
import app.binding4.MainBinding
import databinding.MultiVehicleBinding
import app.binding4.RegionMapBinding

// Shared listener; the behaviour is picked by [kind] and [target] holds the owning screen or object.
class ActionDispatcher(
    val target: Any,
    val kind: Int,
) :
    OnItemChildClickListener,
    OnItemClickListener,
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val target = this.target
        when (this.kind) {
            3 -> {
                val defaultValue = RennoMexActivity.defaultValue
                val data = result.data
                // No data usually means the chooser was left without a pick, and in that case the
                // current car stays selected. Missing extras become empty strings.
                if (data != null) {
                    val carId = data.getStringExtra("carId") ?: ""
                    val carName = data.getStringExtra("carName") ?: ""
                    val targetActivity = target as RennoMexActivity
                    (targetActivity.chooseVB.carText as LeftRightTextView).setRightText(carName)
                    val viewModel = targetActivity.viewModel
                    viewModel.carName = carName
                    val viewModel2 = targetActivity.viewModel
                    viewModel2.carId = carId
                }
            }
            8 -> {
                val requestCode = RegionStatiActivity.REQUEST_CODE
                // Only the presence of data is checked and no extras are read. Both view models
                // re-apply their own selections.
                if (result.data != null) {
                    val targetActivity = target as RegionStatiActivity
                    (targetActivity.regionViewModel.value as RegionViewModel).applySelection()
                    (targetActivity.poiViewModel.value as PoiViewModel).applySelection()
                }
            }
            13 -> {
                val zero = TempActivity.zero
                val data = result.data
                // Team, car name and car id are all set together from one result. A missing extra
                // becomes "".
                if (data != null) {
                    val carId = data.getStringExtra("carId") ?: ""
                    val carName = data.getStringExtra("carName") ?: ""
                    val teamName = data.getStringExtra("teamName") ?: ""
                    val targetActivity = target as TempActivity
                    (targetActivity.chooseBinding.carText as LeftRightTextView).setRightText(carName)
                    val viewModel = targetActivity.viewModel
                    viewModel.teamName = teamName
                    viewModel.carName = carName
                    viewModel.carId = carId
                }
            }
            16 -> {
                val defaultFlag = AddModifyTeamActivity.defaultFlag
                val data = result.data
                // Unlike the other result branches, this one also runs when no data comes back. In
                // that case carIds is cleared to "" and the label is emptied.
                val carIds = if (data != null) data.getStringExtra("carId") else null
                val targetActivity = target as AddModifyTeamActivity
                val viewModel = targetActivity.viewModel
                viewModel.carIds = carIds ?: ""
                // The count is the number of comma-separated ids, so "12,15,9" gives 3. With no
                // extra the count is 0.
                val selectedCount = if (carIds != null) {
                    val tokens = carIds.split(",")
                    tokens.size
                } else {
                    0
                }
                if (selectedCount == 0) {
                    (targetActivity.binding as AddModifyTeamBinding).carsText.setText("")
                } else {
                    val binding = targetActivity.binding as AddModifyTeamBinding
                    val formatted = TextFormat.formatCount(selectedCount, targetActivity.getString(R.string.select_car_t))
                    binding.carsText.setText(formatted)
                }
            }
            else -> {
                val defaultIndex = NordemexActivity.DEFAULT_TAB_INDEX
                val data = result.data
                if (data != null) {
                    val carId = data.getStringExtra("carId") ?: ""
                    val carName = data.getStringExtra("carName") ?: ""
                    val videos = data.getStringExtra("videos") ?: ""
                    val targetActivity = target as NordemexActivity
                    targetActivity.mCarVideoVB.fifthRow.setRightText(carName)
                    val viewModel = targetActivity.viewModel
                    viewModel.channelCode = carId
                    // The host lookup is skipped for an empty car id. The previously chosen
                    // videoHost then stays in place.
                    if (carId.length > 0) {
                        viewModel.videoHost = VideoHostPool.getHostForCar(carId)
                    }
                    targetActivity.viewModel.fillKeyValues(videos)
                    targetActivity.viewModel.queryTag = carName
                    // This runs last, after every view-model field for the new selection has been
                    // set.
                    targetActivity.refreshFilterLabels()
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val target = this.target
        when (this.kind) {
            0 -> {
                val defaultInt = AlarmInfoActivity.DEFAULT_INT
                // Rapid repeated taps are dropped while the throttle is active, so one tap sends
                // only one alarm query.
                if (!AppUtils.isThrottled()) {
                    val targetActivity = target as AlarmInfoActivity
                    val item = targetActivity.getAdapter().data[position] as AlarmDetail
                    val carId = item.carId
                    val time = item.time
                    val alarmType = item.alarmType
                    val plateNo = item.carPlate
                    val defaultIntAgain = AlarmInfoActivity.DEFAULT_INT
                    // The progress indicator is shown before the request. The result and error
                    // handlers receive the activity.
                    targetActivity.showProgress(true)
                    val apiConfig = ApiConfig.instance
                    val api = ViewUtils.api()
                    val dateLock = DateTimeUtil.lock
                    AppContext.get()
                    // The time is converted with toCompactTime before it is sent. carId and
                    // alarmType are passed through unchanged.
                    val carAlarm = api.queryCarAlarm(carId, DateTimeUtil.toCompactTime(time), alarmType)
                    val provider = targetActivity.scopeProvider
                    ScopedObservable(carAlarm, AppUtils.wrapProvider(provider).scope, 5)
                        .subscribe(
                            AlarmInfoResultConsumer(targetActivity, 0, plateNo, carId),
                            AlarmInfoErrorHandler(targetActivity, 1),
                        )
                }
            }
            1 -> {
                val defaultInt2 = AlarmInfoActivity2.DEFAULT_INT
                if (!AppUtils.isThrottled()) {
                    val targetActivity = target as AlarmInfoActivity2
                    val item = (targetActivity.adapter as MAdapter).data[position] as AlarmDetail
                    // The car id and plate are stored on the view model first, because the query
                    // below reads carId back from it.
                    targetActivity.viewModel.carId = item.carId
                    targetActivity.viewModel.carPlate = item.carPlate
                    val viewModel = targetActivity.viewModel
                    val time = item.time
                    val alarmType = item.alarmType
                    viewModel.setLoading(true)
                    val apiConfig = ApiConfig.instance
                    val api = ViewUtils.api()
                    val carId = viewModel.carId
                    val dateLock = DateTimeUtil.lock
                    AppContext.get()
                    val carAlarm = api.queryCarAlarm(carId, DateTimeUtil.toCompactTime(time), alarmType)
                    val converter = AppUtils.wrapProvider(viewModel)
                    val consumer = AlarmListConsumer(viewModel, 1)
                    val errorHandler = viewModel.errorHandler()
                    // Index 0 of the consumer pair handles results and index 1 handles errors.
                    // Both are bound to the view model's dispose scope.
                    ScopedObservable(carAlarm, converter.scope, 5).subscribe(consumer, errorHandler)
                }
            }
            4 -> {
                val targetFragment = target as OilInfoFragment
                val oilAdapter = targetFragment.mAdapter
                val item = oilAdapter.data[position] as OilDay
                // The tapped day is cached before the view id is checked, so the cache is updated
                // for any child view tapped on the row.
                DictionaryCache.oilDayStats = item
                val id = view.id
                if (id == R.id.oil_speed_tv) {
                    targetFragment.showLoading(true)
                    val apiConfig = ApiConfig.instance
                    val api = ViewUtils.api()
                    val carId = item.carId
                    // A missing day or cfg is sent as an empty string, not as null.
                    val day = item.day ?: ""
                    val cfg = item.cfg ?: ""
                    val runStats = api.queryCarRunStats(carId, day, cfg)
                    val converter = AppUtils.wrapProvider(targetFragment.scopeProvider)
                    val codec = ResultConsumer(targetFragment, 0)
                    val errorHandler = ResultConsumer(targetFragment, 1)
                    ScopedObservable(runStats, converter.scope, 5).subscribe(codec, errorHandler)
                } else if (id == R.id.recharge_tv) {
                    val list = item.list
                    if (list == null || list.length == 0) {
                        targetFragment.showToast(R.string.noRecord)
                    } else {
                        // The full list is parsed, and then only one of the results (uRecords
                        // here) is handed on.
                        targetFragment.parseRecords(item.list)
                        // The record list is handed to AddLeakActivity through the static
                        // DictionaryCache, not through the intent. It must be set before
                        // startActivity.
                        DictionaryCache.carList = targetFragment.uRecords
                        val context = targetFragment.requireContext()
                        val intent = Intent(context, AddLeakActivity::class.java)
                        val plate = targetFragment.plate
                        intent.putExtra("title", plate)
                        intent.putExtra("other", item.unit)
                        // The "type" extra tells AddLeakActivity which list it is showing. The
                        // values used here are 0 for recharge, 1 for withdraw, 2 for water up, 3
                        // for weight up, 4 for weight down, 5 for inleak and 6 for outleak.
                        intent.putExtra("type", 0)
                        context.startActivity(intent)
                    }
                } else if (id == R.id.withdraw_tv) {
                    val list = item.list
                    if (list == null || list.length == 0) {
                        targetFragment.showToast(R.string.noRecord)
                    } else {
                        targetFragment.parseRecords(item.list)
                        DictionaryCache.carList = targetFragment.lRecords
                        val context = targetFragment.requireContext()
                        val intent = Intent(context, AddLeakActivity::class.java)
                        val plate = targetFragment.plate
                        intent.putExtra("title", plate)
                        intent.putExtra("other", item.unit)
                        intent.putExtra("type", 1)
                        context.startActivity(intent)
                    }
                }
            }
            10 -> {
                val targetFragment = target as RecentOilFragment
                val recentAdapter = targetFragment.mAdapter
                val item = recentAdapter.data[position] as OilDay
                DictionaryCache.oilDayStats = item
                val id = view.id
                if (id == R.id.oil_speed_tv) {
                    targetFragment.showLoading(true)
                    val apiConfig = ApiConfig.instance
                    val api = ViewUtils.api()
                    val carId = item.carId
                    val day = item.day ?: ""
                    val cfg = item.cfg ?: ""
                    val runStats = api.queryCarRunStats(carId, day, cfg)
                    val converter = AppUtils.wrapProvider(targetFragment.scopeProvider)
                    val codec = OilChartConsumer(targetFragment, 0)
                    val errorHandler = OilChartConsumer(targetFragment, 1)
                    ScopedObservable(runStats, converter.scope, 5).subscribe(codec, errorHandler)
                } else if (id == R.id.recharge_tv) {
                    val list = item.list
                    if (list == null || list.length == 0) {
                        targetFragment.showToast(R.string.noRecord)
                    } else {
                        targetFragment.splitRecords(item.list)
                        DictionaryCache.carList = targetFragment.upRecords
                        val context = targetFragment.requireContext()
                        val intent = Intent(context, AddLeakActivity::class.java)
                        val plate = targetFragment.plate
                        intent.putExtra("title", plate)
                        intent.putExtra("other", item.unit)
                        intent.putExtra("type", 0)
                        context.startActivity(intent)
                    }
                } else if (id == R.id.withdraw_tv) {
                    val list = item.list
                    if (list == null || list.length == 0) {
                        targetFragment.showToast(R.string.noRecord)
                    } else {
                        targetFragment.splitRecords(item.list)
                        DictionaryCache.carList = targetFragment.lowRecords
                        val context = targetFragment.requireContext()
                        val intent = Intent(context, AddLeakActivity::class.java)
                        val plate = targetFragment.plate
                        intent.putExtra("title", plate)
                        intent.putExtra("other", item.unit)
                        intent.putExtra("type", 1)
                        context.startActivity(intent)
                    }
                }
            }
            11 -> {
                val targetFragment = target as TempChartFragment
                val item = targetFragment.adapter.data[position] as OilDay
                DictionaryCache.oilDayStats = item
                val id = view.id
                if (id == R.id.oil_speed_tv) {
                    targetFragment.showLoading(true)
                    val apiConfig = ApiConfig.instance
                    val api = ViewUtils.api()
                    val carId = item.carId
                    val day = item.day ?: ""
                    val cfg = item.cfg ?: ""
                    val runStats = api.queryCarRunStats(carId, day, cfg)
                    val converter = AppUtils.wrapProvider(targetFragment.scopeProvider)
                    val codec = TempChartResultHandler(targetFragment, 0)
                    val errorHandler = TempChartResultHandler(targetFragment, 1)
                    ScopedObservable(runStats, converter.scope, 5).subscribe(codec, errorHandler)
                } else if (id == R.id.outleak_info_tv) {
                    val list = item.list
                    if (list == null || list.length == 0) {
                        targetFragment.showToast(R.string.noRecord)
                    } else {
                        targetFragment.groupByType(item.list)
                        DictionaryCache.carList = targetFragment.downItems
                        val context = targetFragment.requireContext()
                        val intent = Intent(context, AddLeakActivity::class.java)
                        val plate = targetFragment.plate
                        intent.putExtra("title", plate)
                        intent.putExtra("other", item.unit)
                        intent.putExtra("type", 6)
                        context.startActivity(intent)
                    }
                } else if (id == R.id.inleak_info_tv) {
                    val list = item.list
                    if (list == null || list.length == 0) {
                        targetFragment.showToast(R.string.noRecord)
                    } else {
                        targetFragment.groupByType(item.list)
                        DictionaryCache.carList = targetFragment.upItems
                        val context = targetFragment.requireContext()
                        val intent = Intent(context, AddLeakActivity::class.java)
                        val plate = targetFragment.plate
                        intent.putExtra("title", plate)
                        intent.putExtra("other", item.unit)
                        intent.putExtra("type", 5)
                        context.startActivity(intent)
                    }
                }
            }
            12 -> {
                val defaultFlag2 = TeamLocalActivity.defaultFlag
                if (!AppUtils.isThrottled()) {
                    val targetActivity = target as TeamLocalActivity
                    val localAdapter = targetActivity.adapter.value as TeamLocalAdapter
                    val item = localAdapter.data[position] as GroupMonitor
                    val carIds = item.carIds
                    // A null or empty carIds shows the nonCars message instead of opening the
                    // monitor.
                    if (carIds != null && !carIds.isEmpty()) {
                        val count = item.total.toInt()
                        // Groups with more than 500 cars are rejected with a message. A group of
                        // exactly 500 is still opened.
                        if (count > 500) {
                            c_2.B(R.string.maxTeamLoc, targetActivity)
                        } else {
                            val registryLock = ActivityRegistry.lock
                            // The monitor screen class is looked up by name at runtime, not
                            // referenced directly.
                            val monitorClass = AppContextHolder.getInstance().findClass("ZalleNoActivity")
                            targetActivity.startActivity(
                                Intent(targetActivity, monitorClass)
                                    .putExtra("carNum", item.total)
                                    .putExtra("group_monitor", item.groupName),
                            )
                        }
                    } else {
                        val message = targetActivity.getString(R.string.nonCars)
                        c_2.E(message, targetActivity)
                    }
                }
            }
            17 -> {
                if (!AppUtils.isThrottled()) {
                    val targetFragment = target as WaterInfoFragment
                    val item = targetFragment.adapter.data[position] as OilDay
                    DictionaryCache.oilDayStats = item
                    val id = view.id
                    if (id == R.id.water_up_tv) {
                        val upTimes = item.upTimes
                        // With zero up-events the tap does nothing at all, not even the noRecord
                        // message.
                        if (upTimes > 0) {
                            val list = item.list
                            if (list == null || list.length == 0) {
                                targetFragment.showToast(R.string.noRecord)
                            } else {
                                // The list is decoded as JSON and only records with t == "U" are
                                // kept. For example, records of type U, D, U give 2 entries.
                                val records = JsonUtils.fromJsonList(item.list, ListInfo::class.java)
                                val infoItems = targetFragment.infoItems
                                // The shared list is cleared first, so tapping again does not
                                // stack up entries from earlier taps.
                                infoItems.clear()
                                for (info in records) {
                                    if (info.t == "U") {
                                        infoItems.add(info)
                                    }
                                }
                                DictionaryCache.carList = infoItems
                                val activity = targetFragment.requireActivity()
                                val intent = Intent(activity, AddLeakActivity::class.java)
                                val plate = targetFragment.plate
                                intent.putExtra("title", plate)
                                intent.putExtra("other", item.unit)
                                intent.putExtra("type", 2)
                                activity.startActivity(intent)
                            }
                        }
                    } else if (id == R.id.water_speed_tv) {
                        DictionaryCache.oilDayStats = item
                        targetFragment.showLoading(true)
                        val apiConfig = ApiConfig.instance
                        val api = ViewUtils.api()
                        val carId = item.carId
                        val day = item.day ?: ""
                        val cfg = item.cfg ?: ""
                        val runStats = api.queryCarRunStats(carId, day, cfg)
                        val converter = AppUtils.wrapProvider(targetFragment.scopeProvider)
                        val codec = WaterInfoResultConsumer(targetFragment, 0)
                        val errorHandler = WaterInfoResultConsumer(targetFragment, 1)
                        ScopedObservable(runStats, converter.scope, 5).subscribe(codec, errorHandler)
                    }
                }
            }
            else -> {
                if (!AppUtils.isThrottled()) {
                    val targetFragment = target as WeightInfoFragment
                    val item = targetFragment.adapter.data[position] as OilDay
                    DictionaryCache.oilDayStats = item
                    val id = view.id
                    if (id == R.id.weight_up_tv) {
                        val upTimes = item.upTimes
                        // A zero up-count ignores the tap, the same as the water screen.
                        if (upTimes > 0) {
                            val list = item.list
                            if (list == null || list.length == 0) {
                                targetFragment.showToast(R.string.noRecord)
                            } else {
                                targetFragment.loadRecords(item.list)
                                DictionaryCache.carList = targetFragment.upItems
                                val activity = targetFragment.requireActivity()
                                val intent = Intent(activity, AddLeakActivity::class.java)
                                val plate = targetFragment.plate
                                intent.putExtra("title", plate)
                                intent.putExtra("other", item.unit)
                                intent.putExtra("type", 3)
                                activity.startActivity(intent)
                            }
                        }
                    } else if (id == R.id.weight_down_tv) {
                        val downTimes = item.downTimes
                        // A zero down-count ignores the tap.
                        if (downTimes > 0) {
                            val list = item.list
                            if (list == null || list.length == 0) {
                                targetFragment.showToast(R.string.noRecord)
                            } else {
                                targetFragment.loadRecords(item.list)
                                DictionaryCache.carList = targetFragment.downItems
                                val activity = targetFragment.requireActivity()
                                val intent = Intent(activity, AddLeakActivity::class.java)
                                val plate = targetFragment.plate
                                intent.putExtra("title", plate)
                                intent.putExtra("other", item.unit)
                                intent.putExtra("type", 4)
                                activity.startActivity(intent)
                            }
                        }
                    } else if (id == R.id.oil_speed_tv) {
                        DictionaryCache.oilDayStats = item
                        targetFragment.showLoading(true)
                        val apiConfig = ApiConfig.instance
                        val api = ViewUtils.api()
                        val carId = item.carId
                        val day = item.day ?: ""
                        val cfg = item.cfg ?: ""
                        val runStats = api.queryCarRunStats(carId, day, cfg)
                        val converter = AppUtils.wrapProvider(targetFragment.scopeProvider)
                        val codec = WeightListResultConsumer(targetFragment, 0)
                        val errorHandler = WeightListResultConsumer(targetFragment, 1)
                        ScopedObservable(runStats, converter.scope, 5).subscribe(codec, errorHandler)
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val target = this.target
        when (this.kind) {
            2 -> {
                val defaultState = SubAlarmActivity2.DEFAULT_STATE
                val targetActivity = target as SubAlarmActivity2
                val item = targetActivity.adapter.data[position] as AlarmSub
                val flipped = !item.isChoose
                item.isChoose = flipped
                // Rows of itemType 1 are parents, so toggling one sets all of its children to the
                // same state. Any other row is a child, so its parent's state is recomputed from
                // the siblings.
                if (item.itemType == 1) {
                    val selectorLock = AlarmSelector.LOCK
                    AlarmSelector.instance.setChildrenChosen(item.id, false, item.isChoose)
                } else {
                    val selectorLock = AlarmSelector.LOCK
                    AlarmSelector.instance.updateParentChosen(item.pid, false)
                }
                (targetActivity.binding as FormBinding).title
                    .setSelected(AlarmSelector.instance.allChosen(false))
                (targetActivity.binding as FormBinding).subtitle
                    .setSelected(AlarmSelector.instance.noneChosen(false))
                // The whole list is redrawn, because one tap can change the parent row and all of
                // its child rows at once.
                adapter.notifyDataSetChanged()
            }
            5 -> {
                val targetFragment = target as PoiCarsFragment
                val poiAdapter = targetFragment.adapter.value as PoiCarsFragment.PoiCarsAdapter
                val item = poiAdapter.data[position] as PoiStati
                when {
                    item.carIds.isEmpty() -> {
                        targetFragment.showToast(R.string.noStatCars)
                    }
                    // As in the team list, more than 500 cars is refused and exactly 500 is
                    // allowed.
                    item.carIds.size > 500 -> {
                        targetFragment.showToast(R.string.maxStatCars)
                    }
                    else -> {
                        // requireActivity() throws IllegalStateException if the fragment is
                        // detached. This means the dispatch below only runs while the fragment is
                        // attached.
                        targetFragment.requireActivity()
                        CallbackDispatcher(targetFragment, item, 21).dispatch()
                    }
                }
            }
            6 -> {
                val targetFragment = target as PoiSearchFragment
                val item = targetFragment.adapter.data[position] as PoiInfo
                // The tap flips the checked flag on the row item itself, so the selection lives in
                // the adapter's data.
                val flipped = !item.isChecked
                item.isChecked = flipped
                targetFragment.adapter.notifyDataSetChanged()
            }
            7 -> {
                val targetFragment = target as RegionCarsFragment
                val regionAdapter = targetFragment.adapter.value as RegionCarsFragment.RegionCarsAdapter
                val item = regionAdapter.data[position] as RegionStats
                when {
                    item.carList.isEmpty() -> {
                        targetFragment.showToast(R.string.noStatCars)
                    }
                    item.carList.size > 500 -> {
                        targetFragment.showToast(R.string.maxStatCars)
                    }
                    else -> {
                        // Same attachment check as the POI branch.
                        targetFragment.requireActivity()
                        CallbackDispatcher(targetFragment, item, 22).dispatch()
                    }
                }
            }
            9 -> {
                val targetFragment = target as RegionSelectFragment
                val item = targetFragment.adapter.data[position] as RegionInfo
                // The checked flag on the row item is flipped, the same as in the POI search list.
                val flipped = !item.isChecked
                item.isChecked = flipped
                targetFragment.adapter.notifyDataSetChanged()
            }
            14 -> {
                val zero = TempChartActivity.zero
                val targetActivity = target as TempChartActivity
                // The highlight moves to the tapped row before the data is reloaded. The list then
                // scrolls back to the top once it is redrawn.
                targetActivity.timeAdapter.selectedPosition = position
                if (position == 0) {
                    targetActivity.viewModel.loadRecords()
                } else {
                    val viewModel = targetActivity.viewModel
                    viewModel.clearLists()
                    // Row 0 of the time list reloads every record, so each later row maps to one
                    // day group with an offset of one. For example, position 3 reads dayGroups[2].
                    val dayGroup = viewModel.dayGroups[position - 1]
                    for (record in dayGroup) {
                        val values = JsonUtils.fromJsonMap(record)
                        var timeLabel = values["time"].toString()
                        // Only labels longer than 5 characters are cut: an 8-character label keeps
                        // its last 3 characters. A missing "time" key turns into the text "null",
                        // which is 4 characters long and is kept whole.
                        if (timeLabel.length > 5) {
                            timeLabel = timeLabel.substring(5)
                        }
                        viewModel.tempRecords.add(
                            TempData(
                                timeLabel,
                                (values["vnull"] as String?) ?: "",
                                (values["vnull"] as String?) ?: "",
                                ((values["mile"] as String?) ?: "0").toInt() / 1000,
                                ((values["s"] as String?) ?: "0").toFloat(),
                            ),
                        )
                    }
                    // The chart builder starts only after every record of the group is in
                    // tempRecords. clearLists() above makes sure rows from a previously selected
                    // day are not mixed in.
                    Worker(TempChartBuilder(viewModel, 0)).start()
                }
                targetActivity.timeAdapter.notifyDataSetChanged()
                val binding = targetActivity.binding as TempChartBinding
                binding.recyclerView.scrollToPosition(0)
            }
            18 -> {
                val defaultFlag = OneVideoActivity.DEFAULT_FLAG
                val targetActivity = target as OneVideoActivity
                targetActivity.adapter.selectedPosition = position
                val nextVideo = targetActivity.adapter.data[position] as RealVideoInfo
                val playInfo = targetActivity.playInfo
                val videoBinding = targetActivity.binding as VideoBinding
                // The running player is released before the stream is switched, so the old stream
                // and the new one never play at the same time. A visibility of 8 is View.GONE.
                videoBinding.player.release()
                val closingBinding = targetActivity.binding as VideoBinding
                closingBinding.coverView.setVisibility(8)
                // The close request has to go out before playInfo is reassigned on the next line,
                // because it is built from the previous video's info. If the two lines are
                // swapped, the new channel is closed instead of the old one.
                targetActivity.startPlayback(playInfo, RealVideoAction.CLOSE)
                targetActivity.playInfo = nextVideo
                targetActivity.adapter.notifyDataSetChanged()
                val openingBinding = targetActivity.binding as VideoBinding
                val channelUrl = targetActivity.buildPlayUrl(nextVideo, RealVideoAction.PLAY)
                val videoName = nextVideo.videoName
                val player = openingBinding.player
                player.setUp(channelUrl, false, videoName)
                player.startPlayLogic()
            }
            19 -> {
                val flag3 = AlvaFenActivity.DEFAULT_FLAG
                val targetActivity = target as AlvaFenActivity
                // pageIndex records the tapped group before the request goes out.
                targetActivity.pageIndex = position
                val video = targetActivity.adapter.data[position] as GroupVideo
                val viewModel = targetActivity.viewModel.value as AlvaFenViewModel
                val groupName = video.name
                viewModel.setLoading(true)
                val apiConfig = ApiConfig.instance
                val api = ViewUtils.api()
                // Group videos are requested by the group's name, mapped with GROUP_VIDEO_INFO and
                // disposed with the view model.
                val groupStream = api.timedApi.groupVideoInfo(groupName)
                val scheduler = ApiSchedulers.scheduler
                val mapped = ApiSchedulers.applySchedulers(groupStream, groupStream).map(
                    ResponseMapper2.GROUP_VIDEO_INFO,
                )
                val converter = AppUtils.wrapProvider(viewModel)
                val codec = AlvaFenConsumer(viewModel, 1)
                val errorHandler = viewModel.errorHandler()
                ScopedObservable(mapped, converter.scope, 5).subscribe(codec, errorHandler)
            }
            26 -> {
                val defaultTab = CarsPopup.DEFAULT_TAB
                val targetPopup = target as CarsPopup
                val car = targetPopup.adapter.data[position] as GpsDetail
                val state = car.state
                // Cars in state "", "1" or "5", or without coordinates, cannot be tracked.
                if (state != "" && state != "1" && state != "5") {
                    val glat = car.glat
                    if (glat != null && glat.length != 0) {
                        val callback = targetPopup.callback
                        if (callback != null) {
                            val carId = car.carId
                            // The popup is shared by several map screens, and callback.kind says
                            // which one opened it. Each branch hides that screen's car panel,
                            // points its view model at the picked car, refreshes the location,
                            // sets its follow flags and dismisses the popup held in payload.
                            when (callback.kind) {
                                3 -> {
                                    val targetActivity = callback.target as MultiVehicleActivity
                                    val binding = targetActivity.binding as MultiVehicleBinding
                                    binding.carsPanel.setVisibility(8)
                                    targetActivity.vehicleViewModel.carId = carId
                                    targetActivity.vehicleViewModel.refreshLocation()
                                    targetActivity.locationFixed = true
                                    targetActivity.followCar = true
                                    (callback.payload as CarsPopup).dismiss()
                                }
                                12 -> {
                                    val targetActivity = callback.target as CarsModeActivity
                                    val binding = targetActivity.binding as CarsBinding
                                    binding.carsPanel.setVisibility(8)
                                    targetActivity.carsViewModel.carId = carId
                                    targetActivity.carsViewModel.refreshLocation()
                                    targetActivity.isFollowing = true
                                    targetActivity.isFirstLoad = true
                                    (callback.payload as CarsPopup).dismiss()
                                }
                                14 -> {
                                    val targetFragment = callback.target as MultiVehicleFragment
                                    val binding = targetFragment.binding as MainBinding
                                    binding.carsPanel.setVisibility(8)
                                    targetFragment.viewModel.carId = carId
                                    targetFragment.viewModel.refreshLocation()
                                    targetFragment.isFollowingLocation = true
                                    targetFragment.mAutoRefresh = true
                                    (callback.payload as CarsPopup).dismiss()
                                }
                                else -> {
                                    val targetActivity = callback.target as RegionMapActivity
                                    val binding = targetActivity.binding as RegionMapBinding
                                    binding.carsPanel.setVisibility(8)
                                    targetActivity.regionMapViewModel.carId = carId
                                    targetActivity.regionMapViewModel.refreshLocation()
                                    targetActivity.locationFixed = true
                                    targetActivity.followCar = true
                                    (callback.payload as CarsPopup).dismiss()
                                }
                            }
                        }
                        // Returning here skips the trackFail message. Note that a valid car with
                        // no callback also returns silently, without any message.
                        return
                    }
                }
                c_2.B(R.string.trackFail, targetPopup.context)
            }
            27 -> {
                val targetAdapter = target as KeyValueAdapter
                // Only the selected index changes, and the whole list is redrawn so the old
                // highlight clears.
                targetAdapter.selectedPosition = position
                targetAdapter.notifyDataSetChanged()
            }
            28 -> {
                val defaultValue = SMSCmdPopup.DEFAULT_VALUE
                val targetPopup = target as SMSCmdPopup
                val command = targetPopup.adapter.data[position] as SmsCmdInfo.Children.Children_2
                // The chosen command is kept on the popup, and the highlighted row follows it.
                targetPopup.selectedCmd = command
                targetPopup.adapter.selectedPosition = position
                targetPopup.adapter.notifyDataSetChanged()
            }
            else -> {
                val targetPopup = target as DriverListPopup
                targetPopup.adapter.selectedPosition = position
                targetPopup.adapter.notifyDataSetChanged()
                val adapterItem = targetPopup.adapter.data[position] as ShareTime
                // The minute comes from the list entry. While an entry is selected, quaternaryView
                // is unselected and the three EditText fields are disabled.
                targetPopup.selectedMinute = adapterItem.minute
                val binding = targetPopup.binding
                (binding.quaternaryView as TextView).setSelected(false)
                (binding.primaryView as EditText).setEnabled(false)
                (binding.secondaryView as EditText).setEnabled(false)
                (binding.tertiaryView as EditText).setEnabled(false)
            }
        }
    }
}
