/*
 * Routes list clicks and activity results for many screens through one listener, where the integer
 * kind picks the behaviour and target is cast to the screen, adapter or popup that kind expects.
 * Some kinds build a per-screen delegate on each call and pass it the same target. Others are
 * handled inline and write straight into the target's view model, adapter or binding. No branch
 * checks target's type before casting, so the kind and target given at construction must agree or
 * a ClassCastException is thrown at the first callback. Any kind a method does not list falls into
 * that method's else branch.
 */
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
import app.binding3.VideoBinding
import app.callbacks.RegionCarsOpener
import app.util3.CommonUtils
import app.core.ActivityRegistry
import app.core.VideoHostPool
import app.di.ViewUtils
import app.dialog.DriverListPopup
import app.listener2.AppContextHolder
import app.locale.JsonUtils
import app.locale.Logger
import app.oil.ui.OilInfoFragment
import app.oil.ui.ResultConsumer
import app.realvideo.RealVideoAction
import app.region.PoiSearchFragment
import app.region.RegionSelectFragment
import app.rx.ScopedObservable
import app.sensor.water.WaterInfoFragment
import app.sensor.water.WaterInfoResultConsumer
import app.temp.chart.TempChartBuilder
import app.tempchart.TempChartFragment
import app.tempchart.TempChartResultHandler
import app.alvafen.ResultConsumer as AlvaFenResultConsumer
import app.alvafen.AlvaFenViewModel
import app.dispatch.StringUtils
import app.util2.AppUtils
import app.util2.DictionaryCache
import app.weight.WeightInfoFragment
import app.weight.WeightListResultConsumer
import app.worker.Worker
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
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

// Shared listener; the behaviour is picked by [kind] and [target] holds the owning screen or object.
class ActionDispatcher(
    val target: Any,
    val kind: Int,
) :
    OnItemChildClickListener,
    OnItemClickListener,
    ActivityResultCallback<ActivityResult> {

    /**
     * Kinds 3 and 13 hand the result to a per-screen result class. Kinds 8 and 16 are handled
     * inline. Every other kind is treated as a car picked for NordemexActivity.
     */
    override fun onActivityResult(result: ActivityResult) {
        val target = this.target
        when (this.kind) {
            3 -> RennoMexCarResult(target).onActivityResult(result)
            8 -> {
                val requestCode = RegionStatiActivity.REQUEST_CODE
                // Only a result that carries an Intent re-applies the region and POI selections. A
                // launch returning no data leaves both view models as they were.
                if (result.data != null) {
                    val targetActivity = target as RegionStatiActivity
                    targetActivity.regionViewModel.applySelection()
                    targetActivity.poiViewModel.applySelection()
                }
            }
            13 -> TempCarResult(target).onActivityResult(result)
            16 -> {
                val defaultFlag = AddModifyTeamActivity.defaultFlag
                val data = result.data
                // carId comes back as a comma-separated list. A missing Intent or extra leaves
                // carIds null, which stores an empty id and counts as zero cars.
                val carIds = if (data != null) data.getStringExtra("carId") else null
                val targetActivity = target as AddModifyTeamActivity
                val viewModel = targetActivity.viewModel
                viewModel.carId = carIds ?: ""
                // The count is the number of comma-separated tokens, so "12,15,30" gives 3.
                val selectedCount = if (carIds != null) {
                    val tokens = carIds.split(",")
                    tokens.size
                } else {
                    0
                }
                if (selectedCount == 0) {
                    (targetActivity.binding as AddModifyTeamBinding).carCountView.setText("")
                } else {
                    val binding = targetActivity.binding as AddModifyTeamBinding
                    // With at least one car, the count is combined with the select_car_t string
                    // for the label. Zero cars blanks the label instead.
                    val formatted = StringUtils.format(selectedCount, targetActivity.getString(R.string.select_car_t))
                    binding.carCountView.setText(formatted)
                }
            }
            else -> {
                val defaultIndex = NordemexActivity.DEFAULT_TAB_INDEX
                val data = result.data
                // A result without data leaves the screen untouched. Otherwise each missing extra
                // is read as an empty string.
                if (data != null) {
                    val carId = data.getStringExtra("carId") ?: ""
                    val carName = data.getStringExtra("carName") ?: ""
                    val videos = data.getStringExtra("videos") ?: ""
                    val targetActivity = target as NordemexActivity
                    targetActivity.carVideoBinding.fifthRow.setRightText(carName)
                    val viewModel = targetActivity.viewModel
                    viewModel.channelCode = carId
                    // The video host is looked up only for a non-empty car id. An empty pick still
                    // clears channelCode but keeps the previous videoHost.
                    if (carId.length > 0) {
                        viewModel.videoHost = VideoHostPool.getHostForCar(carId)
                    }
                    targetActivity.viewModel.fillKeyValues(videos)
                    targetActivity.viewModel.queryTag = carName
                    // refreshFilterLabels runs after channelCode, the key values and queryTag have
                    // all been set.
                    targetActivity.refreshFilterLabels()
                }
            }
        }
    }

    /**
     * A fresh delegate is built for every click, so no delegate keeps state between clicks. Kinds
     * 0 and 1 pass kind on, so one class serves both, and any unlisted kind goes to the weight-day
     * handler.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val target = this.target
        when (this.kind) {
            // The alarm rows' media taps live in AlarmItemChildClickListener, which those screens construct.
            0, 1 -> AlarmItemChildClickListener(target, kind).onItemChildClick(adapter, view, position)
            4 -> OilInfoDayClickListener(target).onItemChildClick(adapter, view, position)
            10 -> RecentOilDayClickListener(target).onItemChildClick(adapter, view, position)
            11 -> TempDayChildClickListener(target).onItemChildClick(adapter, view, position)
            12 -> TeamLocalChildClickListener(target).onItemChildClick(adapter, view, position)
            17 -> WaterDayChildClickListener(target).onItemChildClick(adapter, view, position)
            else -> WeightDayChildClickListener(target).onItemChildClick(adapter, view, position)
        }
    }

    /**
     * Kinds 2, 5 to 7, 9 and 26 go to delegates. The rest update their target inline, and any
     * unlisted kind is treated as a DriverListPopup.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val target = this.target
        when (this.kind) {
            // The subscription list's row taps live in AlarmSubItemClickListener, which SubAlarmActivity2 constructs.
            2 -> AlarmSubItemClickListener(target).onItemClick(adapter, view, position)
            // Region monitor rows: RegionRowClickListener holds these kinds.
            5, 7, 9 -> app.region.RegionRowClickListener(target, kind).onItemClick(adapter, view, position)
            6 -> PoiCheckClickListener(target).onItemClick(adapter, view, position)
            14 -> {
                val zero = TempChartActivity.zero
                val targetActivity = target as TempChartActivity
                // Position 0 of the time list reloads all records through loadRecords. A later
                // position p shows the day group at index p - 1, so position 3 reads dayGroups[2].
                targetActivity.timeAdapter.value.selectedPosition = position
                if (position == 0) {
                    targetActivity.viewModel.loadRecords()
                } else {
                    val viewModel = targetActivity.viewModel
                    viewModel.clearLists()
                    val dayGroup = viewModel.dayGroups[position - 1]
                    // Each record is parsed as a JSON map. A time longer than five characters
                    // loses its first five, so a ten-character time keeps its last five.
                    for (record in dayGroup) {
                        val values = JsonUtils.fromJsonMap(record)
                        var timeLabel = values["time"].toString()
                        if (timeLabel.length > 5) {
                            timeLabel = timeLabel.substring(5)
                        }
                        // mile is parsed as an integer and divided by 1000f, so "12500" becomes
                        // 12.5. A missing mile or s defaults to "0", while a non-numeric string
                        // throws NumberFormatException.
                        viewModel.tempRecords.add(
                            TempData(
                                timeLabel,
                                (values["vnull"] as String?) ?: "",
                                (values["vnull"] as String?) ?: "",
                                ((values["mile"] as String?) ?: "0").toInt() / 1000f,
                                ((values["s"] as String?) ?: "0").toFloat(),
                            ),
                        )
                    }
                    // TempChartBuilder reads the records filled in above, so its Worker is started
                    // only after the loop has finished.
                    Worker(TempChartBuilder(0, viewModel)).start()
                }
                // The time adapter is notified in both branches, so the new selectedPosition is
                // redrawn whichever path ran.
                targetActivity.timeAdapter.value.notifyDataSetChanged()
                // The time list is the one the time adapter is attached to.
                targetActivity.timeAdapter.value.recyclerViewOrNull?.scrollToPosition(0)
            }
            18 -> {
                val defaultFlag = OneVideoActivity.DEFAULT_FLAG
                val targetActivity = target as OneVideoActivity
                targetActivity.adapter.selectedPosition = position
                val nextVideo = targetActivity.adapter.data[position] as RealVideoInfo
                val playInfo = targetActivity.playInfo
                val videoBinding = targetActivity.binding as VideoBinding
                // The old stream is stopped before the new one starts. The player is released, the
                // status text is hidden (8 is View.GONE), and CLOSE is sent for the previous
                // playInfo before playInfo is replaced. Replacing playInfo first would send CLOSE
                // for the newly chosen video.
                videoBinding.player.release()
                val closingBinding = targetActivity.binding as VideoBinding
                closingBinding.statusText.setVisibility(8)
                targetActivity.startPlayback(playInfo, RealVideoAction.CLOSE)
                targetActivity.playInfo = nextVideo
                targetActivity.adapter.notifyDataSetChanged()
                val openingBinding = targetActivity.binding as VideoBinding
                // The new URL is built with the PLAY action and passed to setUp along with the
                // video name. startPlayLogic then begins playback.
                val channelUrl = targetActivity.buildPlayUrl(nextVideo, RealVideoAction.PLAY)
                val videoName = nextVideo.videoName
                val player = openingBinding.player
                player.setUp(channelUrl, false, videoName)
                player.startPlayLogic()
            }
            19 -> {
                val flag3 = AlvaFenActivity.DEFAULT_FLAG
                // Selecting a group stores its position as pageIndex and turns loading on. It then
                // fetches the group's detail by name from the timed API and maps the response with
                // GROUP_VIDEO_INFO.
                val targetActivity = target as AlvaFenActivity
                targetActivity.pageIndex = position
                val video = targetActivity.adapter.data[position] as GroupVideo
                val viewModel = targetActivity.viewModel.value as AlvaFenViewModel
                val groupName = video.name
                viewModel.setLoading(true)
                val apiConfig = ApiConfig.instance
                val api = ViewUtils.api()
                val groupStream = api.timedApi.getVideoGroupDetail(groupName)
                val scheduler = ApiSchedulers.scheduler
                val mapped = ApiSchedulers.applySchedulers(groupStream, groupStream).map(
                    ResponseMapper2.GROUP_VIDEO_INFO,
                )
                val converter = AppUtils.wrapProvider(viewModel)
                val codec = AlvaFenResultConsumer(viewModel, 1)
                val errorHandler = viewModel.getErrorHandler()
                // ScopedObservable ties the subscription to the scope taken from
                // wrapProvider(viewModel). Results go to a consumer built with the view model and
                // 1, and errors go to the view model's error handler.
                ScopedObservable(mapped, converter.scope, 5).subscribe(codec, errorHandler)
            }
            // A car picked in a map screen's cars popup: CarsPopupItemClickListener follows it.
            26 -> CarsPopupItemClickListener(target).onItemClick(adapter, view, position)
            27 -> {
                // Here target is the KeyValueAdapter itself rather than a screen, and a click only
                // moves its highlight.
                val targetAdapter = target as KeyValueAdapter
                targetAdapter.selectedPosition = position
                targetAdapter.notifyDataSetChanged()
            }
            28 -> {
                val defaultValue = SMSCmdPopup.DEFAULT_VALUE
                val targetPopup = target as SMSCmdPopup
                // The row's command is stored as selectedCmd before the highlight moves. A row
                // that is not a SmsCmdInfo.Children.Children throws ClassCastException before
                // anything changes.
                val command = targetPopup.adapter.data[position] as SmsCmdInfo.Children.Children
                targetPopup.selectedCmd = command
                targetPopup.adapter.selectedPosition = position
                targetPopup.adapter.notifyDataSetChanged()
            }
            else -> {
                // Picking a preset row highlights it and stores its ShareTime minute as
                // selectedMinute.
                val targetPopup = target as DriverListPopup
                targetPopup.adapter.selectedPosition = position
                targetPopup.adapter.notifyDataSetChanged()
                val adapterItem = targetPopup.adapter.data[position] as ShareTime
                targetPopup.selectedMinute = adapterItem.minute
                // The quaternary view is deselected and the three text fields are disabled once a
                // preset minute is chosen.
                val binding = targetPopup.binding
                (binding.quaternaryView as TextView).setSelected(false)
                (binding.primaryView as EditText).setEnabled(false)
                (binding.secondaryView as EditText).setEnabled(false)
                (binding.tertiaryView as EditText).setEnabled(false)
            }
        }
    }
}
