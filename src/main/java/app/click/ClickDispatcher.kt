package app.click

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.camera.core.Camera
import app.base.BaseActivity
import app.binding3.AlarmInfoBinding
import app.binding3.EditTextRowBinding
import app.binding3.ItineraryBinding
import app.binding3.StopCarBinding
import app.callbacks.FunInfoRegistry
import app.callbacks.SharePopupWindow
import app.dialog.RefreshTimePopup
import app.dialog.StateSwitchMap
import app.historyline.ItineraryFragment
import app.holder.ApiHolder
import app.ui.listeners.TyreAdapter
import app.log.TeamManagerResultConsumer
import app.log.TeamManagerViewModel
import app.monitor.list.TitlePopupWindow
import app.region.MonitorViewModel
import app.scope.ScopeProviders
import app.scope.ScopeSource
import app.stream.ScopedStream
import app.text.StringSplitter
import app.transform.StreamComposer
import app.ui.factory.DriverListViewModel
import app.util2.AppUtils
import app.util2.DictionaryCache
import com.qc31.amap.ui.carmonitor.CarMonitorActivity
import com.qc31.amap.ui.historyline.HistoryLineInfoActivity
import com.qc31.amap.ui.mode.OnlyLocationActivity
import com.qc31.gd_gps.entity.DriverInfo
import com.qc31.gd_gps.ui.main.home.ScanQrActivity
import com.qc31.gd_gps.ui.main.home.arrears.ArrearsInfoActivity
import com.qc31.gd_gps.ui.main.menu.InfoSet2Activity
import com.qc31.gd_gps.ui.main.menu.PermissionActivity
import com.qc31.gd_gps.ui.main.menu.ShareVideoActivity
import com.qc31.gd_gps.ui.main.menu.customer.CustomerActivity
import com.qc31.gd_gps.ui.main.menu.set.MapSetActivity
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarBasePopup
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryMilePopup
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryPopup
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity2
import com.qc31.gd_gps.ui.main.monitor.region.RegionSubActivity
import com.qc31.gd_gps.ui.main.monitor.simplemonitor.SimpleMonitorPopup
import com.qc31.gd_gps.ui.main.monitor.teamlocal.TeamLocalActivity
import com.qc31.gd_gps.ui.main.monitor.teammanager.TeamManagerActivity
import com.qc31.gd_gps.ui.main.report.signdriver.DriversActivity
import com.qc31.gd_gps.ui.main.report.signdriver.SignDriversInfoActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarInfoActivity
import com.qc31.gd_gps.ui.main.report.video.VideoStatsInfoActivity
import com.qc31.gd_gps.ui.main.sensor.rennomex.RennoMexInfoActivity
import com.qc31.gd_gps.ui.main.sensor.water.WaterInfoActivity
import java.util.ArrayList
import app.ui.listener.PopupCloseListener

/**
 * 根据 [kind] 对 [target] 执行对应页面的点击操作。
 */
class ClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    /**
     * One listener serves many screens: kind picks the branch and target must be that branch's
     * type, or the cast throws ClassCastException.
     */
    @Override
    override fun onClick(view: View?)
    {
        val m: Any? = target
        // A null target makes every click a no-op.
        m?.let {
            val i: Int = kind
            when (i) {
                0 -> {
                    val carMonitorActivity: CarMonitorActivity = it as CarMonitorActivity
                    // The launcher is started before finishing, so leaving from the home entry
                    // does not just close the app's last screen.
                    if (carMonitorActivity.isHome) {
                        carMonitorActivity.navigateToLauncher()
                    }
                    carMonitorActivity.finish()
                }
                1 -> {
                    val infoSet2Activity: InfoSet2Activity = it as InfoSet2Activity
                    // Nothing is saved unless the screen was modified, and the shared function
                    // list is replaced only when carVersion is false.
                    if (infoSet2Activity.modified) {
                        if (!infoSet2Activity.carVersion) {
                            val items = infoSet2Activity.funAdapter.data
                            FunInfoRegistry.replaceItems(items)
                        }
                        infoSet2Activity.saveSettings()
                    }
                    infoSet2Activity.finish()
                }
                2 -> {
                    val instance: AppUtils = AppUtils.instance
                    // Throttled so rapid taps do not open the settings page several times.
                    if (!instance.isThrottled()) {
                        val permissionActivity: PermissionActivity = it as PermissionActivity
                        val intent: Intent = Intent()
                        intent.addFlags(268435456)
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        // Uses this app's own package name, so the system settings open on this
                        // app's details page.
                        intent.data = Uri.fromParts("package", permissionActivity.packageName, null)
                        permissionActivity.startActivity(intent)
                    }
                }
                3 -> {
                    val sharePopup: SharePopupWindow = it as SharePopupWindow
                    sharePopup.dismiss()
                }
                4 -> {
                    val shareVideoActivity: ShareVideoActivity = it as ShareVideoActivity
                    shareVideoActivity.finish()
                }
                5 -> {
                    val customerActivity: CustomerActivity = it as CustomerActivity
                    customerActivity.finish()
                }
                6 -> {
                    val mapSetActivity: MapSetActivity = it as MapSetActivity
                    // The popup comes from a lazy holder, so it is built on the first click and
                    // reused afterwards.
                    val popup: RefreshTimePopup = mapSetActivity.locationIntent.value
                    val decorView: View = mapSetActivity.window.decorView
                    popup.show(decorView)
                }
                7 -> {
                    val driversActivity: DriversActivity = it as DriversActivity
                    val value: DriverListViewModel = driversActivity.adapterLazy.value
                    val string: String = (driversActivity.binding as EditTextRowBinding).editText.text.toString()
                    // With no driver list loaded, the adapter is left untouched instead of being
                    // shown an empty result.
                    val drivers: List<DriverInfo?>? = value.drivers
                    if (drivers != null) {
                        // Matches keep the order of the source list; each entry is checked against
                        // the current text in the edit box.
                        val matches: ArrayList<DriverInfo?> = ArrayList<DriverInfo?>()
                        for (driver: DriverInfo? in drivers) {
                            if (StringSplitter.contains(driver!!.name, string)) {
                                matches.add(driver)
                            }
                        }
                        value.adapterLazy.value.showResults(matches)
                    }
                }
                8 -> {
                    val signDriversInfoActivity: SignDriversInfoActivity = it as SignDriversInfoActivity
                    signDriversInfoActivity.recyclerView.smoothScrollToPosition(0)
                }
                9 -> {
                    val tyreAdapter: TyreAdapter = it as TyreAdapter
                    tyreAdapter.dismiss()
                }
                10 -> FinishClickListener(it as HistoryLineInfoActivity).onClick(view)
                11 -> {
                    val stopCarActivity2: StopCarActivity = it as StopCarActivity
                    // The view-model flag is the source of truth; the view's selected state only
                    // mirrors the new value.
                    val selected: Boolean = !stopCarActivity2.viewModel.toggled
                    stopCarActivity2.viewModel.toggled = selected
                    val stopCarBinding: StopCarBinding = stopCarActivity2.binding as StopCarBinding
                    stopCarBinding.toggleView.setSelected(selected)
                }
                12 -> {
                    val stopCarInfoActivity: StopCarInfoActivity = it as StopCarInfoActivity
                    stopCarInfoActivity.recyclerView.smoothScrollToPosition(0)
                }
                13 -> {
                    val onlyLocationActivity: OnlyLocationActivity = it as OnlyLocationActivity
                    val intent: Intent = Intent(onlyLocationActivity, ArrearsInfoActivity::class.java)
                    DictionaryCache.arrearsNotice = onlyLocationActivity.arrearsNotice
                    onlyLocationActivity.startActivity(intent)
                }
                14 -> {
                    val videoStatsInfoActivity: VideoStatsInfoActivity = it as VideoStatsInfoActivity
                    videoStatsInfoActivity.recyclerView.smoothScrollToPosition(0)
                }
                15 -> {
                    val carBasePopup: CarBasePopup = it as CarBasePopup
                    carBasePopup.dismiss()
                }
                16 -> {
                    val historyMilePopup: HistoryMilePopup = it as HistoryMilePopup
                    historyMilePopup.dismiss()
                }
                17 -> {
                    val historyPopup: HistoryPopup = it as HistoryPopup
                    historyPopup.dismiss()
                }
                18 -> {
                    val fragment: ItineraryFragment = it as ItineraryFragment
                    // The flag is flipped on the fragment and copied to the adapter so both stay
                    // in step.
                    fragment.autoLoad = !fragment.autoLoad
                    fragment.adapter.autoLoad = fragment.autoLoad
                    val itineraryBinding: ItineraryBinding = fragment.binding!! as ItineraryBinding
                    // The label text resource follows the new autoLoad value.
                    val textRes: Int = if (fragment.autoLoad) 2131887098 else 2131886682
                    itineraryBinding.autoLoadText.setText(textRes)
                    // A full refresh is needed because the adapter flag changes how every row is
                    // shown.
                    fragment.adapter.notifyDataSetChanged()
                }
                19 -> PopupCloseListener(it as TitlePopupWindow).onClick(view)
                20 -> {
                    val alarmInfoActivity: AlarmInfoActivity2 = it as AlarmInfoActivity2
                    val alarmInfoBinding: AlarmInfoBinding = alarmInfoActivity.binding as AlarmInfoBinding
                    alarmInfoBinding.inputText.setText("")
                }
                21 -> {
                    val rennoMexInfoActivity: RennoMexInfoActivity = it as RennoMexInfoActivity
                    rennoMexInfoActivity.recyclerView.smoothScrollToPosition(0)
                }
                22 -> {
                    val monitorViewModel: MonitorViewModel = it as MonitorViewModel
                    monitorViewModel.dismiss()
                }
                23 -> {
                    val regionSubActivity: RegionSubActivity = it as RegionSubActivity
                    com.bumptech.glide.c_2.u(regionSubActivity)
                    regionSubActivity.finish()
                }
                24 -> {
                    val scanQrActivity: ScanQrActivity = it as ScanQrActivity
                    val captureManager = scanQrActivity.captureManager
                    if (captureManager != null) {
                        // The requested state is the opposite of the current torch state.
                        val torchOn: Boolean = captureManager.isTorchOn()
                        val manager = scanQrActivity.captureManager!!
                        val enable: Boolean = !torchOn
                        val camera: Camera? = manager.camera
                        // The torch is only switched when the camera exists and reports it can
                        // take the call.
                        if (camera != null && camera.cameraInfo.hasFlashUnit()) {
                            manager.camera!!.cameraControl.enableTorch(enable)
                        }
                        val backView = scanQrActivity.backView
                        if (backView != null) {
                            // The back view's selected state follows the requested torch state
                            // whether or not the torch call ran.
                            backView.setSelected(enable)
                        }
                    }
                }
                25 -> {
                    val simpleMonitorPopup: SimpleMonitorPopup = it as SimpleMonitorPopup
                    simpleMonitorPopup.dismiss()
                }
                26 -> {
                    val teamLocalActivity: TeamLocalActivity = it as TeamLocalActivity
                    val value2: StateSwitchMap = teamLocalActivity.lazyView.value
                    val decorView: View = teamLocalActivity.window.decorView
                    // Gravity and offsets are all 0, so the popup is placed at the window origin.
                    value2.showAtLocation(decorView, 0, 0, 0)
                }
                27 -> {
                    val baseActivity: BaseActivity<*> = it as BaseActivity<*>
                    baseActivity.startActivity(Intent("android.settings.WIFI_SETTINGS"))
                }
                28 -> {
                    // DictionaryCache.loaded decides which of the two member queries is sent; both
                    // branches otherwise run the same steps.
                    val alarmRefreshIntervalOptions: Boolean = DictionaryCache.loaded
                    val thirtyThree: TeamManagerActivity = it as TeamManagerActivity
                    if (alarmRefreshIntervalOptions) {
                        val teamManagerViewModel: TeamManagerViewModel = thirtyThree.viewModel
                        // Reads the team at the adapter's selected position, so a valid selection
                        // must exist before this click.
                        val teamName: String =
                            thirtyThree.adapter.data[thirtyThree.adapter.selectedPosition].name
                        // Loading is shown before the request starts, leaving the consumer to
                        // clear it when the result arrives.
                        teamManagerViewModel.setLoading(true)
                        val apiProvider = ApiHolder.apiProvider()
                        val members = apiProvider.timedApi.queryTeamMembers(teamName)
                        val source = StreamComposer.compose(members, members)
                        // The stream is bound to the view model's scope, so the subscription ends
                        // when that scope ends.
                        val scopeProvider = ScopeProviders.from(teamManagerViewModel)
                        val resultConsumer: TeamManagerResultConsumer =
                            TeamManagerResultConsumer(teamManagerViewModel, 0)
                        val destination = teamManagerViewModel.getConsumerScheduler()
                        ScopedStream(source, scopeProvider.scope as ScopeSource, 5)
                            .subscribeWith(resultConsumer, destination)
                    } else {
                        val teamManagerViewModel2: TeamManagerViewModel =
                            thirtyThree.viewModel
                        val teamName2: String =
                            thirtyThree.adapter.data[thirtyThree.adapter.selectedPosition].name
                        teamManagerViewModel2.setLoading(true)
                        val apiProvider2 = ApiHolder.apiProvider()
                        val members2 = apiProvider2.timedApi.queryTeamMembersAlt(teamName2)
                        val source2 = StreamComposer.compose(members2, members2)
                        val scopeProvider2 = ScopeProviders.from(teamManagerViewModel2)
                        val resultConsumer2: TeamManagerResultConsumer =
                            TeamManagerResultConsumer(teamManagerViewModel2, 1)
                        val destination2 = teamManagerViewModel2.getConsumerScheduler()
                        ScopedStream(source2, scopeProvider2.scope as ScopeSource, 5)
                            .subscribeWith(resultConsumer2, destination2)
                    }
                }
                else -> {
                    // Every kind above 28 ends up here, so any such kind must be given a
                    // WaterInfoActivity target.
                    val waterInfoActivity: WaterInfoActivity = it as WaterInfoActivity
                    if (waterInfoActivity.isHome) {
                        waterInfoActivity.navigateToLauncher()
                    }
                    waterInfoActivity.finish()
                }
            }
        }
    }
}
