/*
 * Handles taps on the single-map screen's function menu, the result of a car-selection screen, and
 * the microphone permission result. onItemClick reads the tapped entry from operInfoAdapter and
 * rejects entries that are not checkable. It then routes by key to car details, dialing,
 * navigation or talk, and any other key goes to FunInfoRegistry.start. The talk path runs through
 * a permission request whose result reaches onPermissionResult. onActivityResult switches the
 * shown car by writing its id into viewModel.url, which the details and talk paths read later.
 */
package app.singlemap

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.callbacks.FunInfoRegistry
import app.permission.PermissionCallback
import app.realvideo.TalkManager
import app.util2.AppUtils
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.NaviActivity
import com.qc31.amap.ui.singlemap.SingleMapActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity

/**
 * 功能菜单项点击监听器。
 *
 * 实现三个接口：
 * - OnItemClickListener — 处理功能项点击（根据key分发到不同组件）
 * - ActivityResultCallback<ActivityResult> — 处理车辆选择回调，更新地图单车模式
 * - PermissionCallback — 处理对讲录音权限申请结果
 *
 * 各功能key与行为映射：
 * - "FunTalk"(对讲) -> 检查适配器状态 -> 申请RECORD_AUDIO权限 -> 开始对讲
 * - "FunCall"(电话) -> 检查驾驶员列表 -> 拨打司机电话 / 多司机选择列表
 * - "FunNavi"(导航) -> 传递车辆坐标，启动导航Activity
 * - "916"(详情) -> 启动车辆详情Activity（传入carId）
 * - 默认 -> 分发给FunInfoRegistry.start() 处理
 */
class FunctionItemListener(
    private val activity: SingleMapActivity,
) : OnItemClickListener, ActivityResultCallback<ActivityResult>, PermissionCallback {
    // 权限申请结果回调（RECORD_AUDIO）
    override fun onPermissionResult(
        granted: Boolean,
        successList: ArrayList<String>,
        failList: ArrayList<String>,
    ) {
        // Only the granted flag matters here; successList and failList are not read. A null url is
        // replaced by an empty string, so startTalk never gets null.
        if (granted) {
            // 权限通过，开始对讲
            TalkManager.startTalk(
                activity,
                activity.viewModel.url ?: "",
                activity.viewModel.videoChannel,
                false,
            )
            return
        }
        // 权限被拒绝，提示用户
        val string = activity.getString(R.string.permission_denied_format, activity.getString(R.string.permission_microphone_name))
        // The denial text is built from a format resource with the microphone permission name
        // inserted into it.
        AppSession.showToast(string, activity)
    }

    // 车辆选择回调：接收返回的车辆ID和车辆名称
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // When the returned intent is null, nothing changes: the map, title and selected car stay
        // as they were.
        if (data != null) {
            // 清除地图
            activity.map.clear()
            // 从Intent中提取车辆ID和车辆名称
            val carId = data.getStringExtra("carId")
            // A missing carName becomes empty title text. A missing carId is stored as null in
            // url, and the refresh button then treats it as empty.
            val carName = data.getStringExtra("carName") ?: ""
            activity.binding.title.setRightText(carName)
            activity.viewModel.url = carId
            // These steps reset the screen to follow mode for the new car: the camera follows,
            // isFlagSet is cleared, btnSet is selected and the state label shows state_detail. A
            // marker tap sets the same follow state and label.
            activity.isCameraFollowing = true
            activity.isFlagSet = false
            activity.binding.btnSet.isSelected = true
            (activity.mMapStateVB.secondaryView as TextView).setText(R.string.state_detail)
        }
    }

    /**
     * Every matched key returns after it acts, so FunInfoRegistry.start receives only keys the
     * when does not list, together with currentDetail, which may be null.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // position indexes operInfoAdapter.data, not the adapter parameter, so this listener must
        // be attached to that adapter.
        val funInfo = activity.operInfoAdapter.data[position]
        // 检查功能项是否可用
        if (!funInfo.isCheckable) {
            AppSession.showToast(R.string.function_unavailable, activity)
            return
        }
        when (funInfo.key) {
            // 功能类型：打开车辆详情
            "916" -> {
                val intent = Intent(activity, CarInfoActivity::class.java)
                // url is passed as it is, so the extra can be null if no car was selected.
                intent.putExtra("carId", activity.viewModel.url)
                activity.startActivity(intent)
                return
            }

            // 功能类型：拨打电话
            "FunCall" -> {
                // The driver count picks the path. Zero drivers shows no_owner_phone, one driver
                // dials, and two or more open the driver popup.
                val drivers = activity.viewModel.drivers
                if (drivers.isNotEmpty()) {
                    if (drivers.size == 1) {
                        // 单个驾驶员 -> 直接拨打电话
                        val phone = drivers[0].driverPhone
                        // A single driver with a null or empty phone gets the same no_owner_phone
                        // toast as having no drivers.
                        if (!phone.isNullOrEmpty()) {
                            // Intent.ACTION_DIAL 打开拨号界面而非直拨
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))
                            activity.startActivity(intent)
                            return
                        }
                        AppSession.showToast(R.string.no_owner_phone, activity)
                        return
                    }
                    // 多个驾驶员 -> 弹出驾驶员列表选择
                    val popup = activity.markerInfoHelper
                    // The popup is anchored to the window's decor view and gets the full driver
                    // list to choose from.
                    popup.showWithDrivers(activity.window.decorView, activity.viewModel.drivers)
                    return
                }
                AppSession.showToast(R.string.no_owner_phone, activity)
                return
            }

            // 功能类型：启动导航
            "FunNavi" -> {
                // Without a current detail there are no coordinates, so the tap does nothing and
                // shows no message.
                val targetGpsDetail = activity.viewModel.currentDetail ?: return
                val intent = Intent(activity, NaviActivity::class.java)
                // 传递车牌号和两组经纬度信息
                intent.putExtra("plate", targetGpsDetail.carPlate)
                // Two coordinate pairs are copied without conversion: glat and glng become eLat
                // and eLng, and blat and blng become bLat and bLng.
                intent.putExtra("eLat", targetGpsDetail.glat)
                intent.putExtra("eLng", targetGpsDetail.glng)
                intent.putExtra("bLat", targetGpsDetail.blat)
                intent.putExtra("bLng", targetGpsDetail.blng)
                activity.startActivity(intent)
                return
            }

            // 功能类型：对讲功能
            "FunTalk" -> {
                // When talk is disabled on the adapter, no permission is requested. Otherwise
                // RECORD_AUDIO is requested, and the result goes to a new FunctionItemListener for
                // the same activity. That listener holds no state besides activity, so
                // onPermissionResult behaves as it would on this one.
                if (!activity.operInfoAdapter.talkEnabled) {
                    AppSession.showToast(R.string.talk_disabled, activity)
                    return
                }
                // 申请RECORD_AUDIO权限
                AppUtils.permissions(activity)
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .request(FunctionItemListener(activity))
                return
            }
        }
        // 默认处理：委托给FunInfoRegistry分发
        FunInfoRegistry.start(activity, funInfo.key, activity.viewModel.currentDetail)
    }
}
