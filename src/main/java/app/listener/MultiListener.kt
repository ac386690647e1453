/*
 * Routes list clicks, activity results, a permission result and banner clicks for many screens
 * through one object. Each callback casts the stored target to the host type it expects, then
 * either edits that host's view model, binding or adapter directly or hands the event to a
 * per-screen listener. For activity results and item clicks the kind number picks the host type
 * and handler. The banner, permission and child-click callbacks ignore kind and each assume a
 * single host type. A target that does not match the kind or callback fails the cast with a
 * ClassCastException.
 */
package app.listener

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.alarm4.AlarmFragment
import app.care.HomeFragment
import app.care.HomeMoreFragment
import app.care.HomeMoreViewModel
import app.care.TeamFragment
import app.dialog.KeyValuePopup
import app.locale.JsonUtils
import app.monitor.CarMapFragment
import app.util2.AppUtils
import app.util2.DictionaryCache
import app.binding3.CardsBinding
import app.binding3.OfflineStatsBinding
import binding.TeamFragmentBinding
import com.amap.api.navi.AmapNaviPage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.NaviActivity
import com.qc31.amap.ui.PopupActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.FunInfo
import com.qc31.gd_gps.entity.HistoryAlarm
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.PsiRpt
import com.qc31.gd_gps.ui.main.home.ScanQrActivity
import com.qc31.gd_gps.ui.main.home.homeset.HomeSetActivity
import com.qc31.gd_gps.ui.main.home.massage.MessagePopup
import com.qc31.gd_gps.ui.main.home.massage.ReadFragment
import com.qc31.gd_gps.ui.main.monitor.TyreInfoActivity
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import com.qc31.gd_gps.ui.main.report.alarm.AlarmDetailActivity
import com.qc31.gd_gps.ui.main.report.offline.OfflineStatsActivity
import com.qc31.gd_gps.ui.main.report.operation.OperationActivity
import com.qc31.gd_gps.ui.main.report.paperwork.CardsActivity
import com.qc31.gd_gps.ui.main.report.psirpt.PsiRptInfoActivity
import com.youth.banner.listener.OnBannerListener
import app.binding4.NaviFragmentBinding
import app.permission.PermissionCallback
import app.storage.MmkvHolder

/**
 * 收敛后的点击/回调监听器。
 *
 * 合并了多个 lambda 监听器及回调监听器的逻辑，按 kind 分派：
 *  - [onActivityResult]：3 -> [OfflineStatsActivity] 选择车队返回，4 -> [ScanQrActivity] 选图返回，
 *    5 -> [OperationActivity] 选择车队返回，8 -> [CardsActivity] 选择车辆返回，其余 -> [TeamFragment] 选择车队返回
 *  - [onItemClick]：1 -> [CarMapFragment] 功能项点击，2 -> [AlarmFragment] 报警车辆项点击，
 *    14 -> [HomeSetActivity] 选项点击，17 -> [PopupActivity] 功能项点击，其余 -> [ReadFragment] 消息项点击弹窗
 *  - 其余回调不区分 kind
 */
class MultiListener(
    val target: Any,
    val kind: Int
) : OnItemClickListener, // 列表点击
    ActivityResultCallback<ActivityResult>,// 页面返回
    PermissionCallback,//权限
    OnBannerListener<Any>,//首页头部点击跳转
    OnItemChildClickListener//列表子项点击监听器
{

    /*** 首页广告点击 */
    override fun OnBannerClick(data: Any?, position: Int) {
        // Positions 0 to 2 map to the three ad links held in AppSession; any other position opens
        // nothing.
        val host = target as HomeFragment
        when (position) {
            0 -> host.openUrl(com.bumptech.glide.AppSession.adLink1)
            1 -> host.openUrl(com.bumptech.glide.AppSession.adLink2)
            2 -> host.openUrl(com.bumptech.glide.AppSession.adLink3)
        }
    }


    /*** 权限结果回调 */
    override fun onPermissionResult(
        isSuccess: Boolean,
        denied: ArrayList<String>,
        permanentlyDenied: ArrayList<String>
    ) {
        // Only a HomeMoreFragment target works here; on success the scan screen opens with isCar
        // set to true, and on denial a toast is shown.
        val v = target as HomeMoreFragment
        if (isSuccess) {
            // If the view model holds no launcher, a granted permission opens nothing and shows no
            // message.
            val launcher = (v.viewModel.value as HomeMoreViewModel).scanLauncher
            if (launcher != null) {
                val context = v.requireContext()
                val intent = Intent(context, ScanQrActivity::class.java)
                intent.putExtra("isCar", true)
                launcher.launch(intent)
            }
        } else {
            // The camera label is passed as the format argument of the Permission_prohibit string.
            val infoMsg = v.getString(R.string.Permission_prohibit, v.getString(R.string.camera))
            com.bumptech.glide.AppSession.showToast(infoMsg, v.requireContext())
        }
    }


    // Kind values are 3 for offline stats, 4 for the scan image pick, 5 for operation and 8 for
    // cards; any other kind is treated as a TeamFragment result.
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            3 -> onOfflineTeamResult((target as OfflineStatsActivity), result)// :TeamListActivity 选择车队返回
            4 -> onScanResult((target as ScanQrActivity), result)// 选图返回
            5 -> onOperationTeamResult((target as OperationActivity), result)//:TeamListActivity 选择车队返回
            8 -> onCardsCarResult((target as CardsActivity), result)// :SelectTmnActivity 选择车辆返回
            else -> onTeamResult((target as TeamFragment), result)// :TeamListActivity 选择车队返回
        }
    }

    /*** 列表子项点击事件 [BaseQuickAdapter] */
    override fun onItemChildClick(m: BaseQuickAdapter<*, *>, v: View, p: Int) {
        // Every child click goes to a new PsiRptChildClickListener built for a PsiRptInfoActivity
        // target, created afresh on each click.
        PsiRptChildClickListener(target as PsiRptInfoActivity).onItemChildClick(m, v, p)
    }


    /*** 列表条目点击事件 [BaseQuickAdapter] */
    override fun onItemClick(m: BaseQuickAdapter<*, *>, v: View, p: Int) {
        // Kinds 1 and 17 build a fresh delegate listener on each click, 2 goes through
        // onAlarmClick, 14 updates the selection in place, and any other kind shows the message
        // popup.
        when (kind) {
            1 -> CarFunClickListener(target as CarMapFragment).onItemClick(m, v, p)
            2 -> onAlarmClick(target, m, v, p)
            14 -> onHomeSetClick(target, m, v, p)
            17 -> PopupFunClickListener(target as PopupActivity).onItemClick(m, v, p)
            else -> onMessageClick(target, m, v, p)
        }
    }

    private fun onMessageClick(
        target: Any,
        m: BaseQuickAdapter<*, *>,
        v: View,
        p: Int
    ) {
        // The popup is anchored to the activity's decor view and receives the adapter's whole data
        // list together with the clicked index p.
        val fragment = target as ReadFragment
        val popup = fragment.messagePopup.value as MessagePopup
        popup.show(fragment.requireActivity().window.decorView, fragment.messageAdapter.data, p)
    }

    private fun onHomeSetClick(
        target: Any,
        m: BaseQuickAdapter<*, *>,
        v: View,
        p: Int
    ) {
        // notifyDataSetChanged rebinds every row rather than only p, so the previously selected
        // row is rebound along with the new one.
        val host = target as HomeSetActivity
        host.adapter.selectedPosition = p
        host.adapter.notifyDataSetChanged()
    }

    private fun onAlarmClick(
        target: Any,
        m: BaseQuickAdapter<*, *>,
        v: View,
        p: Int
    ) {
        AlarmCarClickListener(target as AlarmFragment).onItemClick(m, v, p)
    }

    // A result with no Intent is ignored, and missing extras become empty strings, so a blank team
    // name still overwrites the label and the stored choice.
    private fun onTeamResult(t: TeamFragment, r: ActivityResult) {
        val data = r.data ?: return
        val oid = data.getStringExtra("teamId") ?: ""
        val oname = data.getStringExtra("teamName") ?: ""// 获取返回参数
        t.viewModel.teamId = oid//当前选中车队ID
        t.viewModel.teamName = oname//当前选中车队名字
        (t.binding!! as TeamFragmentBinding).tvTeamName.text = oname
        // The current team id and name are saved as a JSON KeyValue under data_team, and refresh
        // is called only after the new id and name are in the view model.
        val enc = t.viewModel
        val bean = KeyValue(enc.teamId, enc.teamName)
        val str = JsonUtils.toJsonString(bean)
        MmkvHolder.save(str, "data_team")
        t.viewModel.refresh()
    }

    // Delegates to TeamPickResultCallback with kind 3, the same value that routed this result
    // here.
    private fun onOfflineTeamResult(w: OfflineStatsActivity, r: ActivityResult) {
        TeamPickResultCallback(w, 3).onActivityResult(r)
    }

    // A missing Intent returns early, and missing extras become empty strings. The label shows
    // carName and the view model keeps both id and name, but nothing is persisted or refreshed.
    private fun onCardsCarResult(w: CardsActivity, r: ActivityResult) {
        val data = r.data ?: return
        val carId = data.getStringExtra("carId") ?: ""
        val carName = data.getStringExtra("carName") ?: ""
        (w.binding as CardsBinding).carItem.setRightText(carName)
        w.viewModel.carName = carName
        w.viewModel.carId = carId
    }

    // Delegates to TeamPickResultCallback with kind 5, the same value that routed this result
    // here.
    private fun onOperationTeamResult(w: OperationActivity, r: ActivityResult) {
        TeamPickResultCallback(w, 5).onActivityResult(r)
    }

    /*** ScanQrActivity 选图返回 */
    private fun onScanResult(s: ScanQrActivity, r: ActivityResult) {
        // 返回图片时在线程池中解析，取消时置位扫描标志
        when (r.resultCode) {
            // The picked image is decoded on the calling thread. A DeferredAction carrying the
            // bitmap, the activity and 22 then runs on the activity's executor. OK with no Intent
            // does nothing.
            android.app.Activity.RESULT_OK -> {
                val data = r.data
                if (data != null) {
                    try {
                        val bitmap = MediaStore.Images.Media.getBitmap(s.contentResolver, data.data)
                        s.executor.execute(androidx.media3.common.audio.DeferredAction(bitmap, s, 22))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Cancelling sets resumeScan to true; result codes other than OK and CANCELED change
            // nothing.
            android.app.Activity.RESULT_CANCELED -> s.scanner.resumeScan = true
        }
    }
}
