package app.velrotec

import app.util3.combineSources

import android.content.Context
import android.content.Intent
import android.view.View
import app.api.EntityMapper
import app.callbacks.FunInfoRegistry
import app.choose2.ChooseCarRepository
import app.choose2.SelectedCarsViewModel
import app.core.ServerUrls
import app.core.VideoHostPool
import app.di.ViewUtils
import app.dialog.TimeRangeDialog
import app.listener2.AppContextHolder
import app.locale.JsonUtils
import app.realvideo.RealPlayViewModel
import app.storage.MmkvHolder
import app.temp.chart.TempDampChartViewModel
import app.util2.AppUtils
import app.util2.CarConfigCallback
import app.util2.MenuManager
import app.util2.MenuNoComparator
import app.util2.ResultConsumer
import app.util3.createMapper
import choose.team.TeamViewModel
import com.qc31.gd_gps.entity.AllMenuCfg
import com.qc31.gd_gps.entity.FunInfo
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.ListItem
import com.qc31.gd_gps.entity.LoginEntity
import com.qc31.gd_gps.entity.Menu
import com.qc31.gd_gps.entity.MenuCfg
import com.qc31.gd_gps.entity.MenuNo
import com.qc31.gd_gps.entity.VelroTec
import com.qc31.gd_gps.entity.TeamCars
import com.qc31.gd_gps.entity.TeamInfo
import com.qc31.gd_gps.ui.main.report.speed.VelroTecDetailActivity
import com.qc31.gd_gps.ui.main.report.speed.VelroTecInfoActivity
import picker.DateTimePickerDialog

class MultiActionTask(
    val target: Any?,
    val payload: Any?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as VelroTecInfoActivity).let { self ->
                    val item = payload as VelroTec
                    val intent = Intent(self, VelroTecDetailActivity::class.java)
                    intent.putExtra("title", item.plate)
                    self.startActivity(intent)
                }
                Unit
            }
            1 -> {
                (target as HashMap<String, Any>).let { map ->
                    val vm = payload as TempDampChartViewModel
                    for (key in map.keys.sorted()) {
                        val dateData = map[key] as ArrayList<String>? ?: continue
                        if (vm.listItems.size > 6) continue
                        val dateLabel = key.substring(5)
                        vm.listItems.add(dateLabel)
                        vm.cache[dateLabel] = dateData
                    }

                    val allRecords = ArrayList<ListItem>()
                    for (dateLabel in vm.listItems) {
                        val cached = vm.cache[dateLabel]
                        val dateRecords = if (cached.isNullOrEmpty()) ArrayList() else {
                            val raw = cached as ArrayList<String>?
                            val items = ArrayList<ListItem>()
                            raw?.forEach { json ->
                                val map = JsonUtils.fromJsonMap(json)
                                var time = map["time"].toString()
                                if (time.length > 5) time = time.substring(5)
                                val pairs = ArrayList<KeyValue>()
                                for (type in vm.typeInfos) {
                                    pairs.add(KeyValue(type.typeId, (map["v" + type.typeId] ?: "0") as String))
                                }
                                // Whole kilometres: integer division before the float conversion
                                val mileage = (((map["mile"] ?: "0") as String).toInt() / 1000).toFloat()
                                val speed = ((map["s"] ?: "0") as String).toFloat()
                                items.add(ListItem(time, mileage, speed, pairs))
                            }
                            items
                        }
                        allRecords.addAll(dateRecords)
                        vm.itemsByType[dateLabel] = dateRecords
                    }
                    vm.listItems.add(0, vm.allLabel)
                    if (vm.selectedType == vm.allLabel) {
                        vm.chartLive.postValue(vm.listItems)
                    }
                    vm.showChartForType(vm.selectedType)
                    vm.showListForType(vm.selectedType)
                    Unit
                }
            }
            2 -> {
                val listener = (payload as TimeRangeDialog).dismissListener
                val dialog = DateTimePickerDialog(target as Context, listener)
                // Show all six wheels
                if (dialog.mInitialized && dialog.mDialog != null) {
                    dialog.mTimeFlags = 7
                    dialog.mYearPicker.visibility = View.VISIBLE
                    dialog.mHourPicker.visibility = View.VISIBLE
                    dialog.mMonthPicker.visibility = View.VISIBLE
                    dialog.mDayPicker.visibility = View.VISIBLE
                    dialog.mMinutePicker.visibility = View.VISIBLE
                    dialog.mSecondPicker.visibility = View.VISIBLE
                }
                dialog
            }
            3 -> VideoPassTask(target, payload)()
            4 -> MenuBuildTask(target, payload)()
            5 -> (target as TeamViewModel).let { vm ->
                val source = payload as ArrayList<TeamInfo>
                val existingParents = ArrayList<String>()
                for (team in source) {
                    vm.teamsById[team.teamId] = team
                    val list = vm.teamsByGroup[team.pid] ?: ArrayList()
                    list.add(team.teamId)
                    vm.teamsByGroup[team.pid] = list
                    existingParents.add(team.teamId)
                }
                for (team in source) {
                    if (!existingParents.contains(team.pid)) {
                        vm.rootTeams.add(team.teamId)
                    }
                }
                vm.history.clear()
                vm.showDefaultMessage()
                vm.loadTeams(vm.currentTeamId, false)
                Unit
            }
            else -> {
                val items = target as TeamCars
                val vm = payload as SelectedCarsViewModel
                ChooseCarRepository.loadTeamCars(items, vm.videoMode)
                vm.carsLiveData.postValue(ChooseCarRepository.buildTeamList(vm.currentTeamId))
                vm.setLoading(false)
                Unit
            }
        }
    }
}
