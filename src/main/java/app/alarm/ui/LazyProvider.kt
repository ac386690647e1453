/*
 * Builds one object for a target on demand, chosen by an integer type code. Each branch casts the
 * target to the class that type expects, so a mismatched target and type throws
 * ClassCastException. Most branches return a header view, an adapter, a popup, a string or a
 * lifecycle scope provider. Type 27 instead submits a car modification request and returns Unit,
 * and any unknown type reports the activity as fully drawn and returns null. Types 0, 1, 19 and 28
 * delegate to other providers and return their result.
 */
package app.alarm.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.addcar.AddCarViewModel
import app.addcar.CarResultConsumer
import app.addcar.PassPopupWindow
import app.addcar.PassSelectListener
import app.addcar.VideoPassPopup
import app.dispatch.StringUtils
import app.base.BaseActivity
import app.base.BaseBindingFragment
import app.base.BaseLoadSirFragment
import app.binding3.AlarmDetailBinding
import app.binding3.InputListBinding
import app.binding3.ListRootBinding
import app.car.picker.HistoryCarFragment
import app.car.picker.SearchClickListener
import app.car.picker.TypeChoosePopup
import app.charge.ChargeDialog
import app.di.ViewUtils
import app.dialog.KeyValuePopup
import com.qc31.gd_gps.R
import fee.CarFeeFragment
import fee.FeeDriverFragment
import fee.InsureFeeFragment
import app.history.HistoryResultHandler
import app.history.ToastViewModel
import app.text.StringSplitter
import app.locale.JsonUtils
import app.locale.Logger
import picker.AnalysisAdapter2
import app.realvideo.AlarmPlayerFragment
import app.realvideo.PassPopupWindow as RealVideoPassPopupWindow
import app.realvideo.StopVideoCallback
import app.region.PoiSearchFragment
import app.region.RegionSelectFragment
import app.region.SearchAdapter
import app.api.ApiSchedulers
import app.rx.ScopedObservable
import app.scope.ScopeUtils
import app.tempchart.TempChartFragment
import app.util2.AppUtils
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.qc31.gd_gps.choose.car.SearchFragment
import com.qc31.gd_gps.entity.DeleteJson
import com.qc31.gd_gps.entity.ModifyPhoto
import com.qc31.gd_gps.ui.main.monitor.realalarm.SubAlarmActivity2
import com.qc31.gd_gps.ui.main.monitor.region.PoiCarsFragment
import com.qc31.gd_gps.ui.main.monitor.region.RegionCarsFragment
import com.qc31.gd_gps.ui.main.monitor.teammanager.MangerAdapter
import com.qc31.gd_gps.ui.main.monitor.teamvideos.AlvaFenAdapter
import com.qc31.gd_gps.ui.main.other.device.DeviceErrorActivity
import com.qc31.gd_gps.ui.main.sensor.oil.OilInfoAdapter
import com.qc31.gd_gps.ui.main.sensor.recent.RecentOilActivity
import com.qc31.gd_gps.ui.main.sensor.tdemp.TempInfoAdapter
import com.qc31.gd_gps.ui.main.sensor.temp.TempChartActivity
import com.qc31.gd_gps.ui.main.sensor.weight.WeightInfoAdapter
import com.qc31.gd_gps.ui.videos.StopVideoActivity
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

/**
 * 按类型为目标对象延迟创建所需的对象
 */
class LazyProvider(
    private val target: Any,
    private val type: Int
) : Function0<Any?> {

    /**
     * Returns Any?, so the caller must cast the result to the type its code produces.
     */
    override fun invoke(): Any? {
        return when (type) {
            // Types 3, 5, 11, 24 and 25 inflate the same empty header with other images and casts.
            0 -> SubAlarmEmptyViewProvider(target as SubAlarmActivity2)()
            1 -> CloseConnectionTask(target)()
            // Types 2, 8 and 17 all return the same oil_unit string, read through different
            // adapters' contexts.
            2 -> {
                (target as OilInfoAdapter).context.getString(R.string.oil_unit)
            }
            3 -> {
                val fragment = target as PoiCarsFragment
                val inflater = fragment.layoutInflater
                val b = fragment.binding as InputListBinding
                // The header is inflated against the list so it gets that parent's layout params,
                // but attachToRoot is false, so it is not added to the list here.
                val header = inflater.inflate(R.layout.lazy, b.list, false)
                val iv = header.findViewById<View>(R.id.lazy_image_view) as ImageView
                ViewUtils.loadResourceImage(iv, fragment.requireContext(), R.mipmap.ic_list_header)
                val tv = header.findViewById<TextView>(R.id.lazy_text_view)
                tv.setText(R.string.alarm_list_header)
                header
            }
            // Types 4 and 6 build the same SearchAdapter and differ only in the boolean flag
            // passed to it.
            4 -> {
                val ctx = (target as PoiSearchFragment).requireContext()
                SearchAdapter(ctx, true)
            }
            5 -> {
                val fragment = target as RegionCarsFragment
                val inflater = fragment.layoutInflater
                val b = fragment.binding as InputListBinding
                val header = inflater.inflate(R.layout.lazy, b.list, false)
                val iv = header.findViewById<View>(R.id.lazy_image_view) as ImageView
                ViewUtils.loadResourceImage(iv, fragment.requireContext(), R.mipmap.ic_list_header)
                val tv = header.findViewById<TextView>(R.id.lazy_text_view)
                tv.setText(R.string.alarm_list_header)
                header
            }
            6 -> {
                val ctx = (target as RegionSelectFragment).requireContext()
                SearchAdapter(ctx, false)
            }
            7 -> {
                val a = target as RecentOilActivity
                val endTime = a.viewModel.maxDate()
                // With singleDay true, isPeriod is false and time selection is disabled. With
                // singleDay false, both range mode and time selection are on. The end bound comes
                // from the view model's maxDate().
                val isPeriod = !a.viewModel.singleDay
                val callback = a.dateCallback
                val adapter = AnalysisAdapter2(a, callback, "2000-01-01 00:00", endTime, isPeriod)
                adapter.setTimeEnabled(!a.viewModel.singleDay)
                adapter
            }
            8 -> {
                (target as TempInfoAdapter).context.getString(R.string.oil_unit)
            }
            9 -> {
                val holder = target as TempChartFragment
                TempInfoAdapter(holder.teamName)
            }
            10 -> {
                HistoryResultHandler(target as ToastViewModel, 0)
            }
            11 -> {
                val a = target as TempChartActivity
                val inflater = a.layoutInflater
                // Inflated against the time list the time adapter is attached to.
                val header = inflater.inflate(R.layout.lazy, a.timeAdapter.value.recyclerViewOrNull, false)
                val iv = header.findViewById<View>(R.id.lazy_image_view) as ImageView
                ViewUtils.loadResourceImage(iv, a, R.mipmap.ic_alarm_footer_logo)
                header
            }
            12 -> {
                // This overload binds disposal to the lifecycle's corresponding events. Types 13
                // and 14 instead always dispose at ON_DESTROY.
                val lifecycle = (target as BaseActivity<*>).lifecycle
                AndroidLifecycleScopeProvider.from(lifecycle)
            }
            13 -> {
                val lifecycle = (target as BaseBindingFragment<*>).lifecycle
                AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)
            }
            14 -> {
                val lifecycle = (target as BaseLoadSirFragment<*>).lifecycle
                AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)
            }
            // Types 15 and 16 return the same manager_title string through different adapters.
            15 -> {
                (target as MangerAdapter).context.getString(R.string.manager_title)
            }
            16 -> {
                (target as AlvaFenAdapter).context.getString(R.string.manager_title)
            }
            17 -> {
                (target as WeightInfoAdapter).context.getString(R.string.oil_unit)
            }
            18 -> {
                val f = target as AlarmPlayerFragment
                // requireActivity throws if the fragment is not attached. The binding cast means
                // the fragment's binding must be an AlarmDetailBinding holding the player view.
                val activity = f.requireActivity()
                val b = f.binding as AlarmDetailBinding
                OrientationUtils(activity, b.player)
            }
            19 -> StopVideoPassPopupProvider(target)()
            20 -> {
                val popup = target as ChargeDialog
                popup.context.getString(R.string.charge_title)
            }
            // The popup is created with the fragment's context, so the fragment must already be
            // attached.
            21 -> {
                val fragment = target as CarFeeFragment
                val ctx = fragment.requireContext()
                KeyValuePopup(ctx)
            }
            22 -> {
                // Types 22 and 23 build identical adapters with fixed date-only bounds,
                // single-date mode and time selection disabled. They differ only in which fragment
                // supplies the context and date callback.
                val fragment = target as FeeDriverFragment
                val ctx = fragment.requireContext()
                val callback = fragment.dateCallback
                val adapter = AnalysisAdapter2(ctx, callback, "2000-01-01", "2100-11-30", false)
                adapter.setTimeEnabled(false)
                adapter
            }
            23 -> {
                val fragment = target as InsureFeeFragment
                val ctx = fragment.requireContext()
                val cb = fragment.dateCallback
                val adapter = AnalysisAdapter2(ctx, cb, "2000-01-01", "2100-11-30", false)
                adapter.setTimeEnabled(false)
                adapter
            }
            24 -> {
                val a = target as DeviceErrorActivity
                val inflater = a.layoutInflater
                val binding = a.recyclerBinding
                val header = inflater.inflate(R.layout.lazy, binding.recycler, false)
                val iv = header.findViewById<View>(R.id.lazy_image_view) as ImageView
                ViewUtils.loadResourceImage(iv, a, R.mipmap.ic_alarm_footer_logo)
                header
            }
            25 -> {
                val fragment = target as HistoryCarFragment
                val inflater = fragment.layoutInflater
                val binding = fragment.binding as ListRootBinding
                val header = inflater.inflate(R.layout.lazy, binding.list, false)
                val iv = header.findViewById<View>(R.id.lazy_image_view) as ImageView
                ViewUtils.loadResourceImage(iv, fragment.requireContext(), R.mipmap.ic_alarm_footer_logo)
                header
            }
            26 -> {
                val a = target as SearchFragment
                val ctx = a.requireContext()
                // This local value shadows the class's type property and is passed to
                // SearchClickListener, not used for this dispatch.
                val type = 4
                val listener = SearchClickListener(a, type)
                TypeChoosePopup(ctx, listener)
            }
            27 -> {
                // 提交车辆修改（含图片）
                val vm = target as AddCarViewModel
                val s = vm.selectedPasses
                val list = ArrayList<String>()
                // The JSON pairs the selected passes with a new, empty string list.
                val modifyJson = JsonUtils.toJsonString(
                    DeleteJson(s, list)
                )
                // The view model's selectedPassIds list is reused to hold the upload parts. It is
                // cleared first, so a second submission does not resend parts from the first.
                val parts = vm.selectedPassIds
                parts.clear()
                val newPhoto = vm.photos
                Logger.debug("=newPhoto===========" + newPhoto.size + "  ")
                var i = 0
                for (item in newPhoto) {
                    val photo = item as ModifyPhoto
                    Logger.debug("=newPhoto==========" + i + " =" + photo + "  ")
                    // A photo without a uri is uploaded from its path only when the path is
                    // non-empty and not an http link. A photo with a uri is always uploaded as an
                    // image part.
                    if (photo.uri == null) {
                        // 仅上传本地图片
                        if (!StringSplitter.startsWith(photo.path, "http") && photo.path.length > 0) {
                            val part = AppUtils.buildFilePart("addPicFiles", StringUtils.append("car_pic_", i), photo.path)
                            parts.add(part)
                        }
                    } else {
                        val fileName = StringUtils.concat("car_pic_", i, ".jpg")
                        val uri = photo.uri!!
                        val part = AppUtils.buildImagePart("addPicFiles", fileName, uri)
                        parts.add(part)
                    }
                    // The index advances for every photo, including skipped ones, so part names
                    // can have gaps. For example, photos [http path, uri photo] give one part
                    // named car_pic_1.jpg.
                    i += 1
                }
                Logger.debug("=newPhoto=parts==========" + parts.size + "  ")
                val repository = ViewUtils.apiRepository()
                val carId = vm.carId
                val plate = vm.plate
                val carName = vm.carName
                val plateColor = vm.plateColor
                val teamId = vm.teamId
                val channelCount = vm.channelCount
                val remarkText = vm.remark
                val ownerName = vm.ownerName
                val selectAttribute = vm.passNames
                val ownerPhone = vm.ownerPhone
                val carNo = vm.carNo
                // The session id, then the view model's fields and the built JSON and parts, are
                // passed in the order modifyCar declares.
                val resp = repository.api.modifyCar(
                    com.bumptech.glide.AppSession.sessionId, carId, plate, carName, plateColor, teamId, channelCount,
                    modifyJson, remarkText, ownerName, selectAttribute, ownerPhone, carNo, parts
                )
                val obs = ApiSchedulers.applySchedulers(resp, resp)
                val scope = ScopeUtils.scopeOf(vm)
                val onResult = CarResultConsumer(vm, 2)
                val onError = CarResultConsumer(vm, 3)
                // Result and error both go to CarResultConsumer, with codes 2 and 3 to tell them
                // apart, and the subscription is tied to the scope taken from the view model.
                ScopedObservable(obs, scope.source, 5).subscribe(onResult, onError)
                // The branch returns Unit because its work is the submission itself.
                Unit
            }
            28 -> VideoPassWindowProvider(target)()
            else -> {
                // Any type not listed above, including negative codes, treats the target as a
                // FragmentActivity.
                val a = target as FragmentActivity
                a.reportFullyDrawn()
                null
            }
        }
    }
}
