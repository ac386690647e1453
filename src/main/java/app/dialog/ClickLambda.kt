/*
 * Routes a single callback to one of many screen-specific actions, picking the branch by switchId
 * and treating captured as whatever object that branch needs: a dialog, popup, fragment, activity
 * or plain function. The incoming value is also cast per branch, to a String, Boolean, View, list
 * or UserInfo. Several branches forward to small action classes, and others update adapters or
 * view visibility directly. Three branches build a network query: each schedules an ApiManager
 * request, maps it with a ResultMappers function and subscribes within the view model's scope.
 * Only branch 22 yields a real result, and every other branch returns Unit.
 */
package app.dialog

import android.content.Intent
import android.view.View
import app.choose.ChooseTeamFragment
import app.common.CommonConsumer
import app.addcar.OptionsPopup
import app.api.ApiManager
import app.api.ResultMappers
import app.core.ActivityRegistry
import app.location.LocationFragment
import app.tmn.ui.TmnDetailPopup
import app.query.TimeQueryFragment
import app.analog.AnalogBaseActivity
import app.request.RequestConsumer
import app.rx.RxOutlines
import app.rx.ScopedObservable
import app.scope.ScopeUtils
import app.teams.TeamCarsFragment
import app.util2.AppUtils
import app.util.TimeUtils
import app.alarm2.ControllerFragment
import app.alarm2.VideoAlarmFragment
import com.bumptech.glide.showToast
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.ArrearsNotice
import com.qc31.gd_gps.entity.CmdInfo
import com.qc31.gd_gps.entity.LogTypeInfo
import com.qc31.gd_gps.entity.UserInfo
import com.qc31.gd_gps.entity.VerCode
import com.qc31.gd_gps.test_node.NodeActivity
import com.qc31.gd_gps.ui.main.home.arrears.ArrearsFragment
import com.qc31.gd_gps.ui.main.other.device.DeviceErrorActivity
import com.qc31.gd_gps.ui.main.other.device.DeviceInfoActivity
import com.qc31.gd_gps.ui.main.report.check.CheckHistoryActivity
import com.qc31.gd_gps.ui.main.report.identity.IdentityActivity
import com.qc31.gd_gps.ui.main.report.identity.IdentityListActivity
import com.qc31.gd_gps.ui.main.report.insure.InsureActivity
import com.qc31.gd_gps.ui.main.report.logcmd.CmdActivity
import com.qc31.gd_gps.ui.main.report.logcmd.LogsActivity
import com.qc31.gd_gps.ui.main.report.paperwork.CardsActivity
import com.qc31.gd_gps.ui.main.report.points.PointsActivity
import com.qc31.gd_gps.ui.videos.players.OnePlayer
import com.qc31.gd_gps.ui.videos.players.RealPlayer
import kotlin.concurrent.thread

/**
 * This suppression covers unchecked casts such as value as List<Nothing>. A mismatched switchId
 * and captured pair surfaces as a ClassCastException at the cast, not at construction.
 */
@Suppress("UNCHECKED_CAST")
class ClickLambda(@JvmField val captured: Any?, @JvmField val switchId: Int) : (Any?) -> Any {

    /**
     * Both captured and value are cast only inside the chosen branch, so the pair given to the
     * constructor must match the switchId it will be used with.
     */
    override fun invoke(value: Any?): Any {
        val captured = this.captured
        // Ids 0 to 28 have explicit branches, and any other id, including a negative one, falls
        // through to the PointsActivity query at the end.
        when (this.switchId) {
            0 -> {
                val text = value as String
                if (text.length > 0) {
                    captured as RefreshTimePopup
                }
            }
            1 -> (captured as android.app.Dialog).dismiss()
            2 -> {
                val fragment = captured as LocationFragment
                fragment.requireActivity()
                // The activity class is looked up by name in ActivityRegistry rather than
                // referenced directly, and the fragment's current lat and lng travel along as
                // extras.
                val activityClass = ActivityRegistry.getInstance().getActivityClass("LocationDialogActivity")
                val context = fragment.requireContext()
                val intent = Intent(context, activityClass)
                intent.putExtra("lat", fragment.lat)
                intent.putExtra("lng", fragment.lng)
                context.startActivity(intent)
            }
            3 -> (captured as android.widget.PopupWindow).dismiss()
            // Ids 4, 12 and 17 all hand off to CallbackAction, so they behave identically for the
            // same captured object.
            4 -> CallbackAction(captured).invoke(value)
            5 -> OnePlayer.onActionClick(captured as OnePlayer, value as View)
            6 -> RealPlayer.onActionClick(captured as RealPlayer, value as View)
            7 -> {
                val fragment = captured as ControllerFragment
                val data = fragment.viewModel.actionData
                // Each toggle is selected only when the view model reports exactly 1, so any other
                // value, not just 0, shows it as off; the wiper flag drives two views.
                fragment.binding!!.lightButton.isSelected = data.light == 1
                fragment.binding!!.wiperButton.isSelected = data.wiper == 1
                fragment.binding!!.wiperState.isSelected = data.wiper == 1
            }
            8 -> (captured as VideoAlarmFragment).alarmAdapter.setList(value as List<Nothing>)
            9 -> (captured as DeviceErrorActivity).deviceAdapter.setList(value as List<Nothing>)
            10 -> (captured as DeviceInfoActivity).deviceInfoAdapter.setList(value as List<Nothing>)
            11 -> PopupDismissAction(captured as OptionsPopup).invoke(value)
            12 -> CallbackAction(captured).invoke(value)
            13 -> {
                val hidden = value as Boolean
                val fragment = captured as ChooseTeamFragment
                // Both views follow the flag together: true hides both with GONE, and false shows
                // both, so a value of false leaves viewB and viewC VISIBLE.
                fragment.mTeamVB.viewB.visibility = if (!hidden) View.VISIBLE else View.GONE
                fragment.mTeamVB.viewC.visibility = if (hidden) View.GONE else View.VISIBLE
            }
            14 -> {
                val list = value as ArrayList<Nothing>
                val fragment = captured as TeamCarsFragment
                // An empty list leaves the adapter's current rows untouched and only shows a
                // toast, while a non-empty list replaces them.
                if (list.isEmpty()) {
                    val context = fragment.requireContext()
                    showToast(R.string.no_team_data, context)
                } else {
                    fragment.teamsAdapter.setList(list)
                }
            }
            // Here captured is itself a String callback, and its own return value is discarded in
            // favour of Unit.
            15 -> (captured as (String) -> Any?).invoke(value as String)
            16 -> PopupDismissAction(captured as TmnDetailPopup).invoke(value)
            17 -> CallbackAction(captured).invoke(value)
            18 -> {
                // Taps that AppUtils reports as throttled are dropped, so a double
                // tap does not start two searches.
                if (!AppUtils.instance.isThrottled()) {
                    val fragment = captured as TimeQueryFragment
                    // viewC supplies the start and viewB the end, so swapping them would send a
                    // reversed range to search.
                    val startTime = (fragment.binding.viewC as LeftRightTextView).rightText
                    val endTime = (fragment.binding.viewB as LeftRightTextView).rightText
                    fragment.viewModel.search(startTime, endTime)
                }
            }
            19 -> AnalogQueryAction(captured as AnalogBaseActivity).invoke(value)
            20 -> (captured as NodeActivity).adapter.setList(value as List<Nothing>)
            21 -> {
                val activity = captured as CheckHistoryActivity
                // Here the start comes from viewD and the end from viewC, a different pairing from
                // the TimeQueryFragment branch.
                val startTime = (activity.mTimeVB.viewD as LeftRightTextView).rightText
                val endTime = (activity.mTimeVB.viewC as LeftRightTextView).rightText
                val viewModel = activity.viewModel
                // When the range is rejected, nothing further happens: no loading indicator is
                // shown and no request is sent.
                if (!viewModel.isTimeInvalid(startTime, endTime)) {
                    // Loading is switched on before the request is built, and nothing in this
                    // branch switches it off again.
                    viewModel.showLoading(true)
                    val client = ApiManager.client
                    // Both times are normalised through toStartTime and toEndTime before they
                    // reach queryCheckHistory.
                    val start = TimeUtils.instance.toStartTime(startTime)
                    val end = TimeUtils.instance.toEndTime(endTime)
                    val request = client.service.queryCheckHistory(start, end)
                    val mapped = RxOutlines.schedule(request, request).map(ResultMappers.checkHistory)
                    val scope = ScopeUtils.scopeOf(viewModel)
                    val consumer = CommonConsumer(viewModel, 25)
                    val errorConsumer = viewModel.errorConsumer()
                    // The subscription is tied to the view model's scope source, with success
                    // handled by CommonConsumer and failures by the view model's error consumer.
                    ScopedObservable(mapped, scope.source, 5).subscribe(consumer, errorConsumer)
                }
            }
            22 -> {
                val info = value as UserInfo
                val code = captured as VerCode
                // This is the only branch that returns a real value: true when the user's ip and
                // port both equal the code's.
                return info.ip == code.ip && info.port == code.port
            }
            23 -> {
                val confirmed = value as Boolean
                // A false confirmation does nothing, while true opens the identity list carrying
                // the view model's current title.
                if (confirmed) {
                    val activity = captured as IdentityActivity
                    val intent = Intent(activity, IdentityListActivity::class.java)
                    intent.putExtra("title", activity.viewModel.title)
                    activity.startActivity(intent)
                }
            }
            24 -> {
                if (!AppUtils.instance.isThrottled()) {
                    val activity = captured as InsureActivity
                    val carId = activity.viewModel.carId
                    // A null or empty carId skips the query and shows the enter_car_id toast
                    // instead.
                    if (carId != null && carId.length != 0) {
                        val viewModel = activity.viewModel
                        viewModel.showLoading(true)
                        val client = ApiManager.client
                        // The two empty strings are passed unchanged as the remaining query
                        // arguments.
                        val request = client.service.queryInsure(viewModel.carId!!, "", "")
                        val mapped = RxOutlines.schedule(request, request).map(ResultMappers.insure)
                        val scope = ScopeUtils.scopeOf(viewModel)
                        val consumer = RequestConsumer(viewModel, 3)
                        val errorConsumer = viewModel.errorConsumer()
                        ScopedObservable(mapped, scope.source, 5).subscribe(consumer, errorConsumer)
                    } else {
                        showToast(R.string.enter_car_id, activity)
                    }
                }
            }
            25 -> {
                val keyword = value as String
                val viewModel = (captured as CmdActivity).viewModel
                val cmdList = viewModel.cmdList
                // With no loaded commands, filterSubject receives nothing.
                if (cmdList != null && !cmdList.isEmpty()) {
                    val list = ArrayList<CmdInfo>()
                    val iterator = viewModel.cmdList!!.iterator()
                    while (iterator.hasNext()) {
                        val info = iterator.next()
                        // The match is a case-sensitive substring test on name, and an empty
                        // keyword matches every entry, so the full list is emitted.
                        if (info.name.contains(keyword)) {
                            list.add(info)
                        }
                    }
                    viewModel.filterSubject.onNext(list)
                }
            }
            26 -> {
                val keyword = value as String
                val viewModel = (captured as LogsActivity).viewModel
                val logList = viewModel.logList
                if (logList != null && !logList.isEmpty()) {
                    val list = ArrayList<LogTypeInfo>()
                    val iterator = viewModel.logList!!.iterator()
                    while (iterator.hasNext()) {
                        val info = iterator.next()
                        // An entry is kept when either res or action contains the keyword; for
                        // example, keyword "on" keeps an entry whose action contains it even if
                        // res does not.
                        if (!info.res.contains(keyword) && !info.action.contains(keyword)) {
                            continue
                        }
                        list.add(info)
                    }
                    viewModel.filterSubject.onNext(list)
                }
            }
            27 -> ArrearsNoticeObserver(captured as ArrearsFragment).invoke(value)
            28 -> {
                if (!AppUtils.instance.isThrottled()) {
                    val viewModel = (captured as CardsActivity).viewModel
                    // An empty carId produces a toast through the view model instead of a query.
                    if (viewModel.carId.length == 0) {
                        viewModel.toast(R.string.enter_car_id)
                    } else {
                        viewModel.showLoading(true)
                        val client = ApiManager.client
                        val carId = viewModel.carId
                        val type = viewModel.type
                        // The carId and type read just above are passed to queryCards, with empty
                        // strings in the middle two positions.
                        val request = client.service.queryCards(carId, "", "", type)
                        val mapped = RxOutlines.schedule(request, request).map(ResultMappers.cards)
                        val scope = ScopeUtils.scopeOf(viewModel)
                        val consumer = RequestConsumer(viewModel, 14)
                        val errorConsumer = viewModel.errorConsumer()
                        ScopedObservable(mapped, scope.source, 5).subscribe(consumer, errorConsumer)
                    }
                }
            }
            else -> PointsQueryAction(captured as PointsActivity).invoke(value)
        }
        // Every branch except 22 ends here with Unit.
        return Unit
    }
}
