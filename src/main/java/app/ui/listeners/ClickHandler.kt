/*
 * Routes many unrelated clicks through one listener: kind picks a branch, and first and second
 * carry that branch's two collaborators, which are cast to the types the branch expects. A kind
 * paired with objects of other types fails with ClassCastException at the first cast. Many
 * branches read state from a popup, adapter or activity, then act on it by starting an activity,
 * changing a list or calling a callback, and some then dismiss the popup that raised the click.
 * Kind 0 passes the tyre popup's chosen units to a TwoArgAction.
 */
package app.ui.listeners

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.snackbar.Snackbar
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.qc31.amap.maplib.navigation.PoiAdapter
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.SearchFragment
import app.binding3.FlowFormBinding
import com.qc31.gd_gps.entity.Admin
import com.qc31.gd_gps.entity.AlarmType
import com.qc31.gd_gps.entity.OnlyCarInfo
import com.qc31.gd_gps.ui.adapter.ChooseAlarmAdapter
import com.qc31.gd_gps.ui.login.PlatFromActivity
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity
import com.qc31.gd_gps.ui.main.monitor.teamvideos.OneVideoActivity
import com.qc31.gd_gps.ui.main.other.carinfo.CarInfoAdapter
import com.qc31.gd_gps.ui.main.other.carinfo.OwnerAdapter
import com.qc31.gd_gps.ui.main.other.sms.SMSSendActivity
import com.qc31.gd_gps.ui.main.report.region.AdminRightAdapter
import com.qc31.gd_gps.ui.popup.SMSCmdPopup
import com.qc31.gd_gps.ui.popup.StopPopup
import com.qc31.gd_gps.ui.videos.players.OnePlayer
import app.monitor.simple.GpsDetailAdapter
import alarm.ui.GpsDetailAdapter as AlarmGpsDetailAdapter
import app.dialog.MessagePopup2
import app.dialog.ActivityPresenter
import app.analytics.MessageDialog
import app.realvideo.RealVideoAction
import app.update.UpdateBootHub
import app.handlers.HostSelectPopup
import app.login.PopupDialog
import java.util.Locale
import java.util.regex.Pattern

/**
 * first and second are untyped, and only kind gives them meaning, so whoever creates an instance
 * must pass them in the order the matching branch casts them.
 */
class ClickHandler(val first: Any?, val second: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val firstArg = first
        val secondArg = second
        when (kind) {
            0 -> { // TyreAdapter – invoke callback with dialog's selected values, then dismiss
                val adapter = secondArg as TyreAdapter
                val result = firstArg as TwoArgAction
                val unitType = adapter.unitType
                val celsius = adapter.celsius
                // The callback runs before dismiss, so it receives the unit type and celsius flag
                // the popup holds at the moment of the click.
                result.invoke(unitType, celsius)
                adapter.dismiss()
            }
            1 -> { // GpsDetailAdapter – remove item on click
                val adapter = firstArg as GpsDetailAdapter
                val data = adapter.data
                val viewHolder = secondArg as BaseViewHolder
                // The item is removed from the backing list before notifyItemRemoved, so the
                // adapter's count already matches the notification; both steps use the same
                // layoutPosition.
                data.removeAt(viewHolder.layoutPosition)
                adapter.notifyItemRemoved(viewHolder.layoutPosition)
                // resetStatus returns this holder's swipe menu, which RecyclerView may bind to
                // another row, to its default state.
                val swipeMenu = viewHolder.getView(R.id.id_click_handler) as EasySwipeMenuLayout
                swipeMenu.resetStatus()
            }
            2 -> { // OneVideoActivity – open/close team video playback
                val player = firstArg as OnePlayer
                val activity = secondArg as OneVideoActivity
                // Acts as a toggle: while playing, the player is released and the activity is
                // asked to close the stream; otherwise a PLAY url is built and playback starts.
                if (player.isInPlayingState) {
                    val playInfo = activity.playInfo
                    player.release()
                    activity.binding.statusText.visibility = View.GONE
                    // The CLOSE request reuses the playInfo that was read before release.
                    activity.startPlayback(playInfo, RealVideoAction.CLOSE)
                } else {
                    activity.binding.statusText.visibility = View.GONE
                    val playInfo = activity.playInfo
                    val url = activity.buildPlayUrl(playInfo, RealVideoAction.PLAY)
                    player.setUp(url, false, playInfo.videoName)
                    activity.binding.statusText.visibility = View.GONE
                    player.startPlayLogic()
                }
            }
            3 -> { // MessageDialog – dismiss then invoke custom listener
                val dialogI = firstArg as MessageDialog
                // Dismiss is guarded by isShowing, but the wrapped listener runs in either case
                // and receives the same clicked view.
                if (dialogI.isShowing) {
                    dialogI.dismiss()
                }
                (secondArg as View.OnClickListener).onClick(v)
            }
            4 -> { // AlarmGpsDetailAdapter – remove item on click
                val adapter = firstArg as AlarmGpsDetailAdapter
                val data = adapter.data
                val viewHolder = secondArg as BaseViewHolder
                data.removeAt(viewHolder.layoutPosition)
                adapter.notifyItemRemoved(viewHolder.layoutPosition)
                val swipeMenu = viewHolder.getView(R.id.id_click_handler) as EasySwipeMenuLayout
                swipeMenu.resetStatus()
            }
            5 -> { // MessagePopup2 – dismiss then invoke stored click listener
                (firstArg as MessagePopup2).dismiss()
                // The nullable cast allows a popup with no listener; then the click only dismisses
                // it.
                val listener = secondArg as View.OnClickListener?
                listener?.onClick(v)
            }
            6 -> { // SMSCmdPopup – start SMSSendActivity with selected cmd
                val action = firstArg as Context
                val intent = Intent(action, SMSSendActivity::class.java)
                val popup = secondArg as SMSCmdPopup
                val selectedCmd = popup.selectedCmd
                // The extras tolerate no selection: if selectedCmd or titleView is null, the
                // matching extra is put as null.
                intent.putExtra("other", selectedCmd?.desc)
                val titleView = popup.titleView
                intent.putExtra("type", titleView?.text)
                val cmd = popup.selectedCmd
                intent.putExtra("data", cmd?.cmd ?: null)
                // The activity is started from the passed context before the popup is dismissed.
                action.startActivity(intent)
                popup.dismiss()
            }
            // Closing the popup also cancels the animator passed with it.
            7 -> { // StopPopup – dismiss dialog and cancel animator
                (firstArg as StopPopup).dismiss()
                (secondArg as ObjectAnimator).cancel()
            }
            8 -> { // ActivityPresenter update dialog – open store or fall back
                val presenter = firstArg as ActivityPresenter
                // A welcomeListener, when set, takes over the whole click, and the store logic
                // runs only when it is null; the presenter is dismissed in both cases.
                val wrapper = presenter.welcomeListener
                if (wrapper != null) {
                    wrapper.onClick(v)
                } else {
                    val updateResult = presenter.updateResult
                    val contextHub = secondArg as Context
                    val ctx = contextHub
                    // Every package except the one compared here goes through store selection;
                    // that one package opens its web store page instead.
                    if (!ctx.getPackageName().equals("com.qc31.gps_vvms")) {
                        try {
                            val packageName = ctx.getApplicationContext().getPackageName()
                            // The market URI names this app's own package, so a store that
                            // resolves it opens this app's page.
                            val uri2 = Uri.parse("market://details?id=$packageName")
                            val intent = Intent("android.intent.action.VIEW", uri2)
                            intent.addFlags(268435456)
                            val resolveInfoList = ctx.getPackageManager().queryIntentActivities(intent, 0)
                            val brand = Build.BRAND
                            // The default store package holds unless updateResult lists a link
                            // whose brand equals Build.BRAND, and the first such link wins.
                            // Example: with brand B and links (A,p1), (B,p2), (B,p3), storePackage
                            // becomes p2.
                            var storePackage: String? = "com.tencent.android.qqdownloader"
                            if (updateResult != null) {
                                val iterator = updateResult.links.iterator()
                                while (iterator.hasNext()) {
                                    val link = iterator.next()
                                    if (brand != link.brand) continue
                                    storePackage = link.pack
                                    break
                                }
                            }
                            var selectedPackage = storePackage
                            // A matching link with a null or empty pack also falls back to the
                            // default store package.
                            if (selectedPackage == null || selectedPackage.length == 0) {
                                selectedPackage = "com.tencent.android.qqdownloader"
                            }
                            // Falls back when no installed store matches the chosen package
                            var opened = false
                            // Searches the activities that resolve the market intent, comparing
                            // each package name in lowercase with the chosen package; the first
                            // match gets a fresh intent pinned to it with setPackage.
                            if (resolveInfoList.size > 0) {
                                val infoList = resolveInfoList
                                val count = resolveInfoList.size
                                var index = 0
                                while (index < count) {
                                    val pkg = infoList.get(index).activityInfo.packageName
                                    val pkgLower = pkg.lowercase(Locale.getDefault())
                                    if (pkgLower.equals(selectedPackage)) {
                                        val launch = Intent("android.intent.action.VIEW", uri2)
                                        launch.setPackage(selectedPackage)
                                        ctx.startActivity(launch)
                                        opened = true
                                        break
                                    }
                                    index += 1
                                }
                            }
                            // If no resolving activity matched, or the query returned none,
                            // openFallback is used.
                            if (!opened) {
                                UpdateBootHub.openFallback(ctx)
                            }
                        } catch (e: Exception) {
                            // An exception during store lookup or launch also leads to
                            // openFallback.
                            e.printStackTrace()
                            UpdateBootHub.openFallback(ctx)
                        }
                    } else {
                        try {
                            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.qc31.gps_vvms")
                            val intent = Intent("android.intent.action.VIEW", uri)
                            intent.addFlags(268435456)
                            // Here a failure is only printed, and no fallback is tried.
                            ctx.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Dismissal follows every path above, including the delegated listener and caught
                // failures.
                presenter.dismiss()
            }
            9 -> { // CarInfoAdapter – dial the number or show a hint
                val activity = firstArg as CarInfoAdapter
                val ctx = activity.context
                val value = (secondArg as OnlyCarInfo).value
                // A null or empty number shows a toast instead of a dial intent; ACTION_DIAL only
                // opens the dialer with the number filled in and places no call.
                if (value == null || value.isEmpty()) {
                    com.bumptech.glide.AppSession.showToast(R.string.no_owner_phone, ctx)
                } else {
                    ctx.startActivity(Intent("android.intent.action.DIAL", Uri.parse("tel:" + value)))
                }
            }
            10 -> { // OwnerAdapter – dial the number or show a hint
                val activity = firstArg as OwnerAdapter
                val ctx = activity.context
                val value = (secondArg as OnlyCarInfo).value
                // Same rule as the car-info branch, applied to the owner list.
                if (value == null || value.isEmpty()) {
                    com.bumptech.glide.AppSession.showToast(R.string.no_owner_phone, ctx)
                } else {
                    ctx.startActivity(Intent("android.intent.action.DIAL", Uri.parse("tel:" + value)))
                }
            }
            11 -> { // SearchFragment – fill search text and load result
                val fragment = firstArg as SearchFragment
                val keyword = secondArg as String
                // binding!! throws if the fragment's binding is null, so this click must arrive
                // while the fragment's view exists.
                val searchText = (fragment.binding!! as FlowFormBinding).inputField
                searchText.setText(keyword)
                val editText = (fragment.binding!! as FlowFormBinding).inputField
                val cursor = (fragment.binding!! as FlowFormBinding).inputField
                // Puts the cursor at the end of the text just set, so further typing appends to
                // the keyword.
                editText.setSelection(cursor.text.length)
                // firstLoad3 is set before searchPlate starts the query, so the flag is already
                // set when the result arrives.
                fragment.firstLoad3 = true
                fragment.viewModel.searchPlate(keyword, fragment.singleChoice)
            }
            12 -> { // Snackbar – invoke supplied listener
                val snackbar = firstArg as Snackbar
                val liveActivity = secondArg as View.OnClickListener
                // Unlike kinds 3 and 5, the listener runs before the snackbar is dismissed.
                liveActivity.onClick(v)
                snackbar.dismiss()
            }
            13 -> { // ChooseAlarmAdapter – toggle all children selected + notify
                val adapter = firstArg as AlarmType
                val children = adapter.children
                // The group flag flips first and every child copies the new value, so a partly
                // selected group becomes fully selected or fully cleared. Example: isAllChoose
                // false with children (true, false) ends as true with both children true.
                adapter.isAllChoose = !adapter.isAllChoose
                for (child in children) {
                    child.isChoose = adapter.isAllChoose
                }
                (secondArg as ChooseAlarmAdapter).notifyDataSetChanged()
            }
            14 -> { // PlatFromActivity popup – invoke selected platform callback
                val activity = firstArg as PlatFromActivity
                val popup = secondArg as PopupDialog
                val callback = activity.platformPopup
                // With no platformPopup callback, the selection is dropped, but the popup still
                // closes.
                if (callback != null) {
                    callback.onSelected(popup.selectedCode, popup.selectedName, popup.selectedAddress)
                }
                popup.dismiss()
            }
            16 -> { // PoiAdapter – dial phone number from POI detail
                val poiItem = firstArg as PoiItem
                val phone = poiItem.tel
                val adapter = secondArg as PoiAdapter
                // A null or empty tel shows a toast; otherwise the same tel value is dialled.
                if (phone == null || phone.isEmpty()) {
                    com.bumptech.glide.AppSession.showToast(adapter.context, R.string.no_phone_number)
                } else {
                    adapter.context.startActivity(Intent("android.intent.action.DIAL", Uri.parse("tel:" + poiItem.tel)))
                }
            }
            17 -> { // SetHostActivity – use selected host preset
                val activity = firstArg as SetHostActivity
                val preset = secondArg as HostSelectPopup
                // Host and port are each copied into their field, and the cursor is moved to the
                // end of each.
                val host = preset.host
                activity.binding.etHost.setText(host)
                activity.binding.etHost.setSelection(activity.binding.etHost.text.length)
                val port = preset.port
                activity.binding.etPort.setText(port)
                activity.binding.etPort.setSelection(activity.binding.etPort.text.length)
                preset.dismiss()
            }
            18 -> { // open the clicked http/https/ftp URL
                val url = firstArg as String
                // An empty string is skipped before the pattern is compiled; a non-empty one opens
                // only if the whole string matches, which requires an http, https or ftp prefix in
                // any letter case.
                if (url.isNotEmpty()) {
                    val regex = Pattern.compile("^([hH][tT]{2}[pP]:/*|[hH][tT]{2}[pP][sS]:/*|[fF][tT][pP]:/*)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+(\\?{0,1}(([A-Za-z0-9-~]+\\={0,1})([A-Za-z0-9-~]*)\\&{0,1})*)\$")
                    val matcher = regex.matcher(url)
                    if (matcher.matches()) {
                        // The viewer activity is started from the context of the view passed as
                        // second.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        (secondArg as View).getContext().startActivity(intent)
                    }
                }
            }
            else -> { // AdminRightAdapter – toggle admin choice and notify callback
                // Every kind without its own branch ends up here and casts first to Admin.
                val admin = firstArg as Admin
                admin.isChoose = !admin.isChoose
                val rightAdapter = secondArg as AdminRightAdapter
                // The listener gets 0, the admin and its state after the toggle;
                // notifyDataSetChanged then redraws the list.
                rightAdapter.listener.invoke(0, admin, admin.isChoose)
                rightAdapter.notifyDataSetChanged()
            }
        }
    }
}
