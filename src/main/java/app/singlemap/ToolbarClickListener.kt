/*
 * Handles the single-map screen's buttons. Each instance carries a fixed action code set at
 * construction, and onClick switches on that code without looking at the clicked view. Codes 0 and
 * 1 zoom the map. Code 2 toggles the car info list, 4 stops following, 5 queries the selected car,
 * and 6 may show a route popup. Code 3 and any other value open other screens. Codes 3 and 5
 * ignore rapid repeat taps through ClickUtils.isFastClick.
 */
package app.singlemap

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.callbacks.GpsColumnConfig
import app.locale.JsonUtils
import app.net.ApiHolder
import app.rx.ObservableOperator
import app.scope.ScopeUtils
import app.util2.ClickUtils
import app.util2.DictionaryCache
import com.amap.api.maps.CameraUpdateFactory
import com.bumptech.glide.AppSession
import com.google.gson.reflect.TypeToken
import com.qc31.amap.ui.singlemap.SingleMapActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.menu.InfoSet2Activity
import com.qc31.gd_gps.ui.main.monitor.TyreInfoActivity

/**
 * 单车地图页按钮点击监听器。
 *
 * [action] 编码：
 * - 0 缩小地图
 * - 1 放大地图
 * - 2 切换车辆信息列表
 * - 3 打开信息设置页面
 * - 4 停止跟随并隐藏车辆信息面板
 * - 5 按当前车辆 ID 请求数据
 * - 6 初始化微信，已安装时显示弹窗
 * - 其他 打开轮胎信息页面
 */
class ToolbarClickListener(
    private val activity: SingleMapActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // 地图缩小一级
            0 -> activity.map.animateCamera(CameraUpdateFactory.zoomOut(), 600, null)

            // 地图放大一级
            1 -> activity.map.animateCamera(CameraUpdateFactory.zoomIn(), 600, null)

            // 切换 info 列表显示状态
            2 -> {
                activity.showInfo = !activity.showInfo
                // 根据状态控制列表显示与隐藏
                activity.mInfoVB.icon6.isSelected = activity.showInfo
                if (activity.showInfo) {
                    // 开启列表时刷新车辆信息数据
                    activity.showCarInfoList()
                    activity.mInfoVB.recyclerCarInfo.visibility = View.VISIBLE
                } else {
                    activity.mInfoVB.recyclerCarInfo.visibility = View.GONE
                }
            }

            3 -> {
                // 跳转到信息设置配置页面
                if (!ClickUtils.isFastClick()) {
                    val intent = Intent(activity, InfoSet2Activity::class.java)
                    activity.startActivity(intent)
                }
            }

            // This undoes the follow mode set by marker taps and car selection. The label switches
            // to show_water_state and llCarInfo is hidden.
            4 -> {
                // 停止地图中心跟随当前被选中的车
                activity.isCameraFollowing = false
                (activity.mMapStateVB.secondaryView as TextView).setText(R.string.show_water_state)
                activity.mInfoVB.llCarInfo.visibility = View.GONE
            }

            5 -> {
                if (!ClickUtils.isFastClick()) {
                    val vm = activity.viewModel
                    // A null or empty url, meaning no car id, shows enter_car_id and sends no
                    // request.
                    if (!vm.url.isNullOrEmpty()) {
                        // The query passes an empty first argument and the car id. Results go to
                        // ViewModelConsumer with mode 1, and errors go to the view model's
                        // errorConsumer.
                        val source = ApiHolder.getApi().queryTeamCars("", vm.url!!)
                        val scope = ScopeUtils.scopeOf(vm)
                        val consumer = ViewModelConsumer(vm, 1)
                        val onError = vm.errorConsumer()
                        ObservableOperator(source, scope.scope, 5).subscribe(consumer, onError)
                    } else {
                        vm.showToastRes(R.string.enter_car_id)
                    }
                }
            }

            6 -> {
                val helper = AppSession.shareHelper()
                // initApi runs with the application context before the install check. If the check
                // fails, the tap shows nothing.
                helper.initApi(activity.applicationContext)
                if (AppSession.shareHelper().isWeChatInstalled) {
                    // The popup is placed at offset 0,0 with no gravity, relative to the binding
                    // root.
                    activity.routeHelper.showAtLocation(activity.binding.root, Gravity.NO_GRAVITY, 0, 0)
                }
            }

            else -> {
                val gpsDetail = activity.viewModel.currentDetail ?: return
                // The c8 entry is read out of the exts JSON. An empty result means no tyre data,
                // and the user is told so.
                val c8 = GpsColumnConfig.extractJsonValue(gpsDetail.exts, "c8")
                if (c8.isEmpty()) {
                    AppSession.showToast(R.string.no_tyre_data, activity)
                    return
                }
                val type = object : TypeToken<List<TyreItem>>() {}.type
                // A malformed c8 string makes Gson throw here, and nothing in this method catches
                // it.
                val list: List<TyreItem> = JsonUtils.gson.fromJson(c8, type)
                // The parsed list is stored in DictionaryCache before the screen starts, and only
                // the title travels in the intent.
                DictionaryCache.tyreList = list
                val intent = Intent(activity, TyreInfoActivity::class.java)
                // showPlate decides whether the title is the plate number or the car name.
                intent.putExtra("title", if (activity.viewModel.showPlate) gpsDetail.carPlate else gpsDetail.carName)
                activity.startActivity(intent)
            }
        }
    }
}
