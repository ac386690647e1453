/*
 * Routes callbacks from many screens through one listener object. The constructor takes the screen
 * as an untyped target plus an integer kind. Each interface method switches on kind, casts target
 * to the screen that kind stands for, and then either works on that screen's view model, views or
 * adapter directly or hands the call to a per-screen listener. Activity results copy the picked
 * team, car or driver into the screen. Item and child clicks dial numbers, open popups or viewers,
 * or toggle menu choices, and permission results start a foreground service or show a toast. No
 * cast is checked, so kind must match the target's real type, and a kind that no branch names
 * falls into the else branch of whichever method is called.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.viewpager.widget.ViewPager
import app.api.EntityMapper2
import app.binding3.HistoryLineBinding
import app.binding3.HistoryLineInfoBinding
import app.binding3.VelroTecBinding
import app.binding4.StatsPanelBinding
import app.callbacks.VersionListAdapter
import app.carinfo.CarInfoPhotoFragment
import app.di.ViewUtils
import app.historyline.CalendarPopup
import app.historyline.ErrorMessageConsumer
import app.historyline.HistoryViewModel
import app.historyline.ItineraryFragment
import app.historyline.MathRecyclerFragment
import app.historyline.RunMapLineOpener
import app.historyline.map.StopFragment
import app.historyline.map.TrackPlaybackFragment
import app.listener2.AppContextHolder
import app.locale.Logger
import app.monitor.alldata.AlarmStateFragment
import app.monitor.list.MonitorListFragment
import app.permission.PermissionCallback
import app.report.ReportRequestBase
import app.route.PlaybackState
import app.ui.factory.HistoryTrackViewModel
import app.util2.AppUtils
import app.util2.MenuManager
import app.util3.combineSources
import app.video.callback.MonthSelectListener
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.NaviActivity
import com.qc31.amap.ui.around.AroundCarsActivity
import com.qc31.amap.fortify.FortifyActivity
import com.qc31.amap.ui.historyline.HistoryLineInfoActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.AlarmInfo
import com.qc31.gd_gps.entity.AlarmSub
import com.qc31.gd_gps.entity.CarAround
import com.qc31.gd_gps.entity.ContactUs
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.DriverInfo
import com.qc31.gd_gps.entity.HistoryLine
import com.qc31.gd_gps.entity.MenuNo
import com.qc31.gd_gps.entity.StopStats
import com.qc31.gd_gps.ui.adapter.StopLineAdapter
import com.qc31.gd_gps.ui.main.home.simple.FastChooseActivity
import com.qc31.gd_gps.ui.main.home.simple.SimpleChooseActivity
import com.qc31.gd_gps.ui.main.menu.VersionInfoActivity
import com.qc31.gd_gps.ui.main.menu.VersionListActivity
import com.qc31.gd_gps.ui.main.menu.customer.CustomerActivity
import com.qc31.gd_gps.ui.main.menu.customer.CustomerAdapter
import com.qc31.gd_gps.ui.main.menu.set.AlarmSetActivity
import com.qc31.gd_gps.ui.main.menu.set.MapSetActivity
import com.qc31.gd_gps.ui.main.menu.set.SystemSetActivity
import com.qc31.gd_gps.ui.main.monitor.alldata.AlarmStateAdapter
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarPhotosFragment
import com.qc31.gd_gps.ui.main.monitor.carinfo.PhotoViewActivity
import com.qc31.gd_gps.ui.main.monitor.historyline.DataAdapter
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity
import com.qc31.gd_gps.ui.main.monitor.list.ListMonitorActivity
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmChooseActivity2
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity2
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import com.qc31.gd_gps.ui.main.report.remind.RemindActivity
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroActivity
import com.qc31.gd_gps.ui.main.report.signdriver.DriversActivity
import com.qc31.gd_gps.ui.main.report.signdriver.SignDriverActivity
import com.qc31.gd_gps.ui.main.report.speed.VelroTecActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarDetailActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarInfoActivity
import com.qc31.gd_gps.ui.main.sensor.demp.DampActivity
import com.qc31.gd_gps.ui.videos.StopVideoActivity
import java.util.ArrayList

// One listener shared by many screens; [kind] selects the screen that [target] is.
class ListenerDispatcher(
    val target: Any,
    val kind: Int
) : OnItemChildClickListener,
    OnItemClickListener,
    ActivityResultCallback<ActivityResult>,
    MonthSelectListener,
    PermissionCallback {

    /**
     * Each kind here names a screen that launched a picker. A result without a data intent returns
     * before the screen is touched, and missing string extras become empty strings, so the screen
     * never receives null.
     */
    override fun onActivityResult(result: ActivityResult) {
        val sender = target
        when (kind) {
            3 -> {
                RemindActivity.INITIAL_INDEX
                val intent = result.data ?: return
                val stringExtra = intent.getStringExtra("teamId").let { if (it != null) it else "" }
                val stringExtra1 = intent.getStringExtra("teamName").let { if (it != null) it else "" }
                val target = sender as RemindActivity
                target.viewModel.teamId = stringExtra
                target.mTeamVB.lrvChooseTeam.setRightText(stringExtra1)
                // Picking a team writes its id into the view model and its name into the team
                // chooser row, then empties the adapter so rows from the earlier team are no
                // longer shown.
                target.adapter.setList(null)
            }

            // ZenteTroCarResultCallback handles the whole result for this kind; this method only
            // supplies the cast screen.
            5 -> ZenteTroCarResultCallback(sender as ZenteTroActivity).onActivityResult(result)

            7 -> {
                FortifyActivity.DEFAULT_STATE
                val intent = result.data ?: return
                val target = sender as FortifyActivity
                // The whole result intent is handed on with true, and applyIntent decides which
                // extras it reads.
                target.applyIntent(intent, true)
            }

            // SignDriverResultCallback handles the picked result for the sign-driver report
            // screen.
            12 -> SignDriverResultCallback(sender as SignDriverActivity).onActivityResult(result)

            13 -> {
                VelroTecActivity.ZERO
                val intent = result.data ?: return
                val stringExtra = intent.getStringExtra("teamId").let { if (it != null) it else "" }
                val stringExtra1 = intent.getStringExtra("teamName").let { if (it != null) it else "" }
                val target = sender as VelroTecActivity
                // Only the team id goes into the view model; the team name is shown in the
                // selector row of the speed report binding.
                target.viewModel.teamId = stringExtra
                target.viewModel
                ((target.binding) as VelroTecBinding).teamSelectCb.setRightText(stringExtra1)
            }

            // HistoryCarResultCallback handles the car picked for the history line screen.
            23 -> HistoryCarResultCallback(sender as HistoryLineActivity).onActivityResult(result)

            26 -> {
                val selector = ListMonitorActivity.zero
                val intent = result.data ?: return
                val extra2 = intent.getStringExtra("teamId").let { if (it != null) it else "" }
                val extra = intent.getStringExtra("teamName").let { if (it != null) it else "" }
                // carNum falls back to "0" rather than an empty string, so the title always shows
                // a count, e.g. team "North" with no carNum gives "North (0)".
                val carNum = intent.getStringExtra("carNum").let { if (it != null) it else "0" }
                val target = sender as ListMonitorActivity
                // All-teams mode is switched off and the team id is set before loadData runs, so
                // the load reads the newly picked team.
                target.viewModel.isAllTeam = false
                target.viewModel.teamId = extra2
                target.viewModel.loadData()
                // The team name passes through the ellipsize helper with 10 before the car count
                // is added in parentheses; the pager is then sent back to its first page.
                target.mMonitorBarVB.titleText.setText("${com.bumptech.glide.AppHelpers.ellipsize(10, extra)} ($carNum)")
                (target.mViewPagerVB.viewPager as ViewPager).setCurrentItem(0)
            }

            else -> {
                // Any result kind without its own branch lands here, so the target must be a
                // DampActivity or the cast below throws.
                val target = sender
                val dampActivity = DampActivity.deviceBias
                val intent = result.data ?: return
                // carId becomes the view model's deviceId, while carName fills both the car
                // selector text and the view model title.
                val extra1 = intent.getStringExtra("carId").let { if (it != null) it else "" }
                val extra = intent.getStringExtra("carName").let { if (it != null) it else "" }
                val stringExtra = intent.getStringExtra("teamName").let { if (it != null) it else "" }
                val activity1 = target as DampActivity
                (activity1.chooseVB.carSelect as LeftRightTextView).setRightText(extra)
                activity1.viewModel.teamName = stringExtra
                activity1.viewModel.title = extra
                activity1.viewModel.deviceId = extra1
            }

        }
    }

    /**
     * Kinds 17, 22 and every unnamed kind pass the adapter, tapped child and position straight to
     * a per-screen listener; kinds 0 and 6 are handled inline.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val owner = target
        when (kind) {
            0 -> {
                val initIndex = AroundCarsActivity.initIndex
                val target = owner as AroundCarsActivity
                target.getViewModel()
                val item: CarAround =
                    (adapter as AroundCarsActivity.CarAroundAdapter).data[position] as CarAround
                // Drivers parsed from the tapped car's comma-separated phone and name fields are
                // collected here; the list size then chooses between popup, dial and toast.
                val arrayList = ArrayList<Driver>()
                val driverPhone = item.driverPhone
                if (driverPhone != null) {
                    val driverName = item.driverName
                    // A null or empty phone or name field leaves the list empty, which leads to
                    // the no-phone toast below.
                    if (driverName != null && driverPhone.length > 0 && driverName.length > 0) {
                        // Phones and names are comma-separated lists, paired by position
                        val phoneText = if (driverPhone.endsWith(",")) driverPhone.removeSuffix(",") else driverPhone
                        // One trailing comma is dropped first so split does not give an empty last
                        // entry, e.g. "111,222," becomes ["111", "222"].
                        val nameText = if (driverName.endsWith(",")) driverName.removeSuffix(",") else driverName
                        val phones = phoneText.split(",")
                        val names = nameText.split(",")
                        val nameCount = names.size
                        val phoneCount = phones.size
                        var i: Int = 0
                        // The phone list drives the loop, and phones past the end of the name list
                        // get an empty name. For example, phones "111,222" with names "Ann" give
                        // Driver("Ann", "111") and Driver("", "222"), which makes two drivers and
                        // so the popup.
                        while (i < phoneCount) {
                            val next = i + 1
                            var name = if (next > nameCount) "" else names[i]
                            if (!names.isEmpty() || phones[i].length != 0) {
                                arrayList.add(Driver(name, phones[i]))
                            }
                            i = next
                        }
                    }
                }
                // With two or more drivers the user picks from a popup anchored on the window's
                // decor view; with exactly one, that driver's phone is dialled straight away.
                if (arrayList.size > 1) {
                    // The screen keeps no drivers popup of its own, so one is built for this tap.
                    val popup = DriversPopup(target)
                    val decorView: View = target.window.decorView
                    popup.showDriversPopup(decorView, arrayList)
                    return
                }
                val phone: String? = arrayList.firstOrNull()?.driverPhone
                if (phone != null && phone.length != 0) {
                    // ACTION_DIAL opens the dialer with the number filled in; the user still has
                    // to place the call.
                    target.startActivity(
                        Intent(
                            "android.intent.action.DIAL",
                            Uri.parse("tel:$phone")
                        )
                    )
                } else {
                    // Reached when no driver was parsed or the only driver has an empty phone.
                    com.bumptech.glide.AppSession.showToast(R.string.no_owner_phone, target)
                }
                return
            }

            6 -> {
                CustomerActivity.defaultIndex
                val target: CustomerActivity = owner as CustomerActivity
                val item: ContactUs =
                    (target.adapter as CustomerAdapter).data[position] as ContactUs
                // The tapped child's id picks the action: the phone view dials, the tv_wechat and
                // tv_qq views copy that contact's handle to the clipboard, and any other child
                // does nothing.
                val id: Int = view.id
                if (id == com.qc31.amap.R.id.tv_phone) {
                    target.startActivity(
                        Intent(
                            "android.intent.action.DIAL",
                            Uri.parse("tel:" + item.phone)
                        )
                    )
                } else if (id == com.qc31.amap.R.id.tv_wechat) {
                    com.bumptech.glide.AppHelpers.copyToClipboard(target, item.wechat)
                } else if (id == com.qc31.amap.R.id.tv_qq) {
                    com.bumptech.glide.AppHelpers.copyToClipboard(target, item.qq)
                }
                return
            }

            17 -> {
                // StopLineClickListener handles child taps in the stop list of the map screen.
                StopLineClickListener(owner as StopFragment).onItemChildClick(adapter, view, position)
                return
            }

            22 -> {
                // AlarmMediaOpener handles child taps for this fragment's list.
                AlarmMediaOpener(owner as MathRecyclerFragment).onItemChildClick(adapter, view, position)
                return
            }

            else -> {
                // Any child-click kind without its own branch must have an ItineraryFragment
                // target.
                ItineraryClickListener(owner as ItineraryFragment).onItemChildClick(adapter, view, position)
                return
            }

        }
    }

    /**
     * Row taps are routed by kind. Kinds 1 and 2 change menu choices, 4 and 20 to 21 open other
     * screens, 16 switches the detail page, and the rest go to per-screen listeners.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val owner = target
        when (kind) {
            1 -> {
                val defaultPosition = FastChooseActivity.defaultPosition
                val activity = owner as FastChooseActivity
                // In this list a tap unselects the row's menu: it is removed from the view model's
                // selected items, and the updated collection is pushed to countLiveData so
                // observers refresh.
                val menuNo = activity.chooseItemAdapter.data[position] as MenuNo
                val viewModel = activity.viewModel
                val selectedItems = viewModel.selectedItems
                selectedItems.remove(menuNo)
                viewModel.countLiveData.setValue(selectedItems)
                activity.viewModel
                val key = menuNo.key
                // Clear the choice flag on the matching entry of the full menu list
                val iterator = MenuManager.allMenus.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as MenuNo
                    if (item.key == key) {
                        item.isChoose = false
                        break
                    }
                }
            }

            2 -> {
                val defaultPosition = SimpleChooseActivity.defaultPosition
                val simpleChooseActivity = owner as SimpleChooseActivity
                val viewModel = simpleChooseActivity.viewModel
                val menus = viewModel.menus
                val menuNo = menus[position] as MenuNo
                val choose = menuNo.isChoose
                val selectedMenus = viewModel.selectedMenus
                // A tap toggles the menu. A chosen one is dropped, and an unchosen one is added
                // only while at most 7 are selected. With 7 selected a tap adds an eighth; with 8
                // the max_menus message shows and nothing changes.
                if (choose) {
                    selectedMenus.remove(menuNo)
                    menuNo.isChoose = false
                    // The whole menu list is re-emitted after each change so subscribers see the
                    // new flags; the refused case emits nothing.
                    viewModel.menusSubject.onNext(menus)
                } else if (selectedMenus.size > 7) {
                    viewModel.showMessage(R.string.max_menus)
                } else {
                    menuNo.isChoose = true
                    selectedMenus.add(menuNo)
                    viewModel.menusSubject.onNext(menus)
                }
                // The adapter redraws in all three cases, including the refused one.
                simpleChooseActivity.simpleChooseAdapter.notifyDataSetChanged()
            }

            4 -> {
                val programVersionCode = VersionListActivity.defaultCode
                val versionListActivity = owner as VersionListActivity
                // The version string at the tapped position becomes the title extra of the version
                // detail screen.
                Intent(
                    versionListActivity,
                    VersionInfoActivity::class.java
                )
                    .putExtra(
                        "title",
                        (versionListActivity.versionListAdapter as VersionListAdapter).data[position] as String
                    )
                    .also { it: Intent? -> versionListActivity.startActivity(it) }
            }

            // DriverPickListener handles the row picked in the drivers list.
            11 -> DriverPickListener(owner as DriversActivity).onItemClick(adapter, view, position)

            16 -> {
                val detailActivity = HistoryLineInfoActivity.DEFAULT_STATE
                val detailActivity1 = owner as HistoryLineInfoActivity
                // The highlighted row, the adapter and the pager page all follow the tapped
                // position.
                detailActivity1.listAdapter.selectedPosition = position
                detailActivity1.listAdapter.notifyDataSetChanged()
                with(detailActivity1.binding as HistoryLineInfoBinding) {
                    viewPager.setCurrentItem(position)
                }
                // Page 0 leaves track playback alone. Any other page marks the playback fragment
                // finished, pauses a moving controller and resets the icon to play; for example,
                // tapping row 2 while the track is moving sets the state to PAUSE.
                if (position != 0) {
                    val trackPlaybackFragment: TrackPlaybackFragment =
                        detailActivity1.mapFragment
                    trackPlaybackFragment.finished = true
                    val playbackController =
                        trackPlaybackFragment.playbackController
                    // A null controller is skipped, and only the MOVING state is changed; other
                    // states stay as they are.
                    if (playbackController != null) {
                        if (playbackController.state == PlaybackState.MOVING) {
                            playbackController.state = PlaybackState.PAUSE
                        }
                    }
                    with(trackPlaybackFragment.binding as StatsPanelBinding) {
                        playIcon.setImageResource(R.mipmap.ic_track_play)
                    }
                }
            }

            // AlarmStateItemListener handles row taps in the alarm state list.
            18 -> AlarmStateItemListener(owner as AlarmStateFragment).onItemClick(adapter, view, position)

            // StopCarInfoItemListener handles row taps on the stop-car info screen.
            19 -> StopCarInfoItemListener(owner as StopCarInfoActivity).onItemClick(adapter, view, position)

            // Both photo lists open the photo viewer on the whole list at the tapped photo.
            20 -> {
                val well: CarPhotosFragment = owner as CarPhotosFragment
                // The adapter's data must be a list of strings; it is copied into a new ArrayList
                // and passed to the viewer with the tapped index.
                PhotoViewActivity.start(well.requireContext(), ArrayList(adapter.data as List<String>), position)
            }

            21 -> {
                val photoFragment = owner as CarInfoPhotoFragment
                PhotoViewActivity.start(photoFragment.requireContext(), ArrayList(adapter.data as List<String>), position)
            }

            else -> AlarmSubClickListener(owner as AlarmChooseActivity2).onItemClick(adapter, view, position)

        }
    }

    /**
     * Month picks ignore kind, so the target here must always be a CalendarPopup;
     * MonthTitleListener handles the year and month.
     */
    override fun onMonthSelected(year: Int, month: Int) {
        MonthTitleListener(target as CalendarPopup).onMonthSelected(year, month)
    }

    /**
     * Kinds 8 to 10 are settings screens that read only the granted flag; the granted and denied
     * lists reach only the monitor list's permission callback in the else branch.
     */
    override fun onResult(granted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
        val handler = target
        when (kind) {
            8 -> {
                val defaultIndex = AlarmSetActivity.defaultIndex
                val alarmSetActivity = handler as AlarmSetActivity
                if (granted) {
                    alarmSetActivity.startForegroundService(alarmSetActivity.serviceIntent)
                } else {
                    // A refusal leaves the service unstarted and shows the push_not_ready toast;
                    // kinds 9 and 10 repeat the same pattern for their own screens.
                    com.bumptech.glide.AppSession.showToast(R.string.push_not_ready, alarmSetActivity)
                }
            }

            9 -> {
                val indexA = MapSetActivity.defaultIndex
                val mapSetActivity = handler as MapSetActivity
                if (granted) {
                    mapSetActivity.startForegroundService(mapSetActivity.serviceIntent)
                } else {
                    com.bumptech.glide.AppSession.showToast(R.string.push_not_ready, mapSetActivity)
                }
            }

            10 -> {
                val requestCode = SystemSetActivity.REQUEST_CODE
                val systemSetActivity = handler as SystemSetActivity
                if (granted) {
                    // Here serviceIntent is cast to Intent before the service is started.
                    systemSetActivity.startForegroundService(systemSetActivity.serviceIntent as Intent)
                } else {
                    com.bumptech.glide.AppSession.showToast(R.string.push_not_ready, systemSetActivity)
                }
            }

            else -> CarMonitorPermissionCallback(handler as MonitorListFragment).onResult(granted, grantedList, deniedList)
        }
    }

}
