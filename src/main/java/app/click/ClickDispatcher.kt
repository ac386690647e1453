/*
 * A single click listener serves many screens and popups, and one integer kind picks which
 * behaviour runs. onClick casts the stored target to the type the chosen branch expects. Some
 * branches act directly: they finish an activity, dismiss a popup, flip a flag, open a settings
 * screen or switch the torch. Other branches build a smaller listener around the same target and
 * forward the click to it. A null target does nothing, and a target of the wrong type for its kind
 * fails at the cast.
 */
package app.click

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.camera.core.Camera
import app.base.BaseActivity
import app.binding3.EditTextRowBinding
import app.binding3.ItineraryBinding
import app.callbacks.FunInfoRegistry
import app.callbacks.SharePopupWindow
import app.binding.inflate.MapSetProvider
import app.dialog.RefreshTimePopup
import app.dialog.StateSwitchMap
import app.historyline.ItineraryFragment
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.api.composeScheduler
import autodispose2.AutoDispose
import autodispose2.Scopes
import app.ui.listeners.TyreAdapter
import app.log.TeamManagerResultConsumer
import app.log.TeamManagerViewModel
import app.monitor.list.TitlePopupWindow
import app.text.StringSplitter
import app.ui.factory.DriversViewModel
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
import com.qc31.gd_gps.ui.main.menu.ShareActivity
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
     * Every branch reuses the view it was given, so forwarded listeners get the same view the
     * click arrived on.
     */
    @Override
    override fun onClick(view: View?)
    {
        val m: Any? = target
        // Everything is wrapped in let, so a null target makes the click a no-op.
        m?.let {
            val i: Int = kind
            // Kinds 0 to 28 have their own branches. Any other value, including negatives, falls
            // to the last branch, which requires a WaterInfoActivity.
            when (i) {
                0 -> {
                    val carMonitorActivity: CarMonitorActivity = it as CarMonitorActivity
                    // A screen opened as home goes to the launcher first, so finishing it does not
                    // just leave the user with nothing behind it.
                    if (carMonitorActivity.isHome) {
                        carMonitorActivity.navigateToLauncher()
                    }
                    carMonitorActivity.finish()
                }
                1 -> InfoSetBackListener(it as InfoSet2Activity).onClick(view)
                2 -> {
                    val instance: AppUtils = AppUtils.instance
                    // The settings screen opens only when AppUtils reports no throttling; a
                    // throttled click does nothing.
                    if (!instance.isThrottled()) {
                        val permissionActivity: PermissionActivity = it as PermissionActivity
                        val intent: Intent = Intent()
                        intent.addFlags(268435456)
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        // The "package" URI carries this app's package name, so the standard
                        // application-details settings action shows this app's own page.
                        intent.data = Uri.fromParts("package", permissionActivity.packageName, null)
                        permissionActivity.startActivity(intent)
                    }
                }
                3 -> {
                    val sharePopup: SharePopupWindow = it as SharePopupWindow
                    sharePopup.dismiss()
                }
                4 -> {
                    val shareVideoActivity: ShareActivity = it as ShareActivity
                    shareVideoActivity.finish()
                }
                5 -> {
                    val customerActivity: CustomerActivity = it as CustomerActivity
                    customerActivity.finish()
                }
                6 -> {
                    val mapSetActivity: MapSetActivity = it as MapSetActivity
                    // The screen keeps no popup holder, so MapSetProvider mode 0 builds the
                    // refresh-time popup for this click.
                    val popup: RefreshTimePopup = MapSetProvider(mapSetActivity, 0).invoke() as RefreshTimePopup
                    // The popup is anchored on the window's decor view, the root of the activity's
                    // views.
                    val decorView: View = mapSetActivity.window.decorView
                    popup.show(decorView)
                }
                7 -> DriverSearchClickListener(it as DriversActivity).onClick(view)
                8 -> ScrollTopClickListener(it as SignDriversInfoActivity).onClick(view)
                9 -> {
                    val tyreAdapter: TyreAdapter = it as TyreAdapter
                    tyreAdapter.dismiss()
                }
                10 -> FinishClickListener(it as HistoryLineInfoActivity).onClick(view)
                11 -> {
                    val stopCarActivity2: StopCarActivity = it as StopCarActivity
                    // The flag is flipped in the view model first, and the switch icon's selected
                    // state is then set to match, so the two stay in step.
                    val selected: Boolean = !stopCarActivity2.viewModel.toggled
                    stopCarActivity2.viewModel.toggled = selected
                    stopCarActivity2.binding.ivSwitchAcc.setSelected(selected)
                }
                12 -> ScrollTopClickListener(it as StopCarInfoActivity).onClick(view)
                13 -> {
                    val onlyLocationActivity: OnlyLocationActivity = it as OnlyLocationActivity
                    val intent: Intent = Intent(onlyLocationActivity, ArrearsInfoActivity::class.java)
                    // The notice is handed over through DictionaryCache, not as an Intent extra,
                    // and it is set before the new activity starts.
                    DictionaryCache.arrearsNotice = onlyLocationActivity.arrearsNotice
                    onlyLocationActivity.startActivity(intent)
                }
                14 -> ScrollTopClickListener(it as VideoStatsInfoActivity).onClick(view)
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
                18 -> AutoLoadClickListener(it as ItineraryFragment).onClick(view)
                19 -> PopupCloseListener(it as TitlePopupWindow).onClick(view)
                20 -> AlarmSearchClearListener(it as AlarmInfoActivity2).onClick(view)
                21 -> ScrollTopClickListener(it as RennoMexInfoActivity).onClick(view)
                22 -> {
                    // Kind 22 accepts any PopupWindow, not one specific popup class.
                    val monitorViewModel: android.widget.PopupWindow = it as android.widget.PopupWindow
                    monitorViewModel.dismiss()
                }
                23 -> {
                    val regionSubActivity: RegionSubActivity = it as RegionSubActivity
                    // AppSession.setResultOk runs before finish, so it acts while the activity is
                    // still open.
                    com.bumptech.glide.AppSession.setResultOk(regionSubActivity)
                    regionSubActivity.finish()
                }
                24 -> {
                    val scanQrActivity: ScanQrActivity = it as ScanQrActivity
                    val captureManager = scanQrActivity.captureManager
                    // Without a capture manager the click does nothing, including the button
                    // state.
                    if (captureManager != null) {
                        val torchOn: Boolean = captureManager.isTorchOn()
                        val manager = scanQrActivity.captureManager!!
                        // The new torch state is the opposite of the current one. For example, if
                        // the torch is on, enable becomes false.
                        val enable: Boolean = !torchOn
                        val camera: Camera? = manager.camera
                        // The torch is only switched when a camera exists and reports a flash
                        // unit.
                        if (camera != null && camera.cameraInfo.hasFlashUnit()) {
                            manager.camera!!.cameraControl.enableTorch(enable)
                        }
                        val backView = scanQrActivity.backView
                        // The back view's selected state follows the requested torch state even
                        // when the device has no flash, so the button and the torch can disagree.
                        if (backView != null) {
                            backView.setSelected(enable)
                        }
                    }
                }
                25 -> PopupCloseListener(it as SimpleMonitorPopup).onClick(view)
                26 -> {
                    val teamLocalActivity: TeamLocalActivity = it as TeamLocalActivity
                    // The popup comes from the activity's lazyView holder rather than being built
                    // per click.
                    val value2: StateSwitchMap = teamLocalActivity.lazyView.value
                    val decorView: View = teamLocalActivity.window.decorView
                    value2.showAtLocation(decorView, 0, 0, 0)
                }
                // Kind 27 passes the target on without a cast, so any type the WiFi listener
                // accepts works here.
                27 -> WifiSettingsClickListener(it).onClick(view)
                28 -> TeamDeleteClickListener(it as TeamManagerActivity).onClick(view)
                else -> {
                    val waterInfoActivity: WaterInfoActivity = it as WaterInfoActivity
                    // This mirrors kind 0: it goes to the launcher when the screen is home, then
                    // finishes.
                    if (waterInfoActivity.isHome) {
                        waterInfoActivity.navigateToLauncher()
                    }
                    waterInfoActivity.finish()
                }
            }
        }
    }
}
