/*
 * Dispatches on kind to one of many small deferred bodies; each casts target to the type its kind
 * expects, then either performs a side effect and returns Unit or builds and returns an object
 * such as an adapter, popup, view, scope provider or system service. Several kinds hand off to
 * other function objects built from the same target. Kinds 3 and 22 call the network, apply
 * RxHelper's schedulers and bind the subscription to an AutoDispose scope. Pairing a kind with the
 * wrong target type fails with a ClassCastException.
 */
package choose.team

import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import app.api.ResponseMapper
import app.binding3.FragmentMainAllBinding
import app.binding3.WrappedContentBinding
import app.callbacks.FastCodeCallback
import app.care.HomeMoreFragment
import com.qc31.gd_gps.R
import provider.CarSettingProvider
import app.choose2.ChooseTeamFragment2
import app.util3.CommonUtils
import app.core.BaseApplication
import app.di.ViewUtils
import app.dialog.KeyValuePopup
import app.handlers.MoreCodeAdapter
import app.handlers.SetHostLoadCallback
import app.handlers.SetHostViewModel
import app.history2.HistoryFragment
import app.listener2.AppContextHolder
import app.login.UserSession
import app.map2.BaseMapFragment
import app.map2.LocationMapActivity
import app.netstate.NetworkChangeReceiver
import app.points.HourPoint
import points.HourPointConsumer
import app.region.AdminCheckCallback
import app.region2.RegionSelectViewModel
import app.repair.RepairInfoViewModel
import app.repair.RepairUpdateHandler
import app.repair.submit.RepairResultHandler
import app.repair.submit.SubmitRepairViewModel
import rx.RxHelper
import app.util2.AppUtils
import app.ui.loadsir.EmptyStateCallback
import app.util.MultipartPart
import app.util2.AppFlags

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.kingja.loadsir.core.LoadSir
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.entity.Admin
import com.qc31.gd_gps.ui.adapter.PhotosHistoryAdapter
import com.qc31.gd_gps.ui.main.carset.SydeMexActivity
import com.qc31.gd_gps.ui.main.home.arrears.ArrearsFragment
import com.qc31.gd_gps.ui.main.home.home.SearchAllAdapter
import com.qc31.gd_gps.ui.main.home.host.FastCodeActivity
import com.qc31.gd_gps.ui.main.home.massage.MessagePopup
import com.qc31.gd_gps.ui.main.home.massage.ReadFragment
import com.qc31.gd_gps.ui.main.other.tmnmanager.ChooseTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnCarActivity
import com.qc31.gd_gps.ui.main.report.identity.IdentityListActivity
import com.qc31.gd_gps.ui.main.report.insure.InsureActivity
import com.qc31.gd_gps.ui.main.report.logcmd.CmdActivity
import com.qc31.gd_gps.ui.main.report.logcmd.LogsActivity
import com.qc31.gd_gps.ui.main.report.operation.OperationActivity
import com.qc31.gd_gps.ui.main.report.paperwork.CardsActivity
import com.qc31.gd_gps.ui.main.report.photo.PhotoInfoActivity
import com.qc31.gd_gps.ui.main.report.psirpt.PsiRptInfoActivity
import com.qc31.gd_gps.ui.main.report.region.AdminRightAdapter
import com.qc31.gd_gps.ui.main.report.region.ChooseRegionsActivity

import java.io.File
import java.util.ArrayList

import io.reactivex.rxjava3.core.CompletableSource
import autodispose2.AutoDispose
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
/** Runs the deferred body selected by [kind] against [target]. */
class TaskInvoker(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0, 1 and 27 all go to TeamPickerParts, passing their own number as its second
            // argument.
            0 -> TeamPickerParts(target, 0)()
            1 -> TeamPickerParts(target, 1)()
            2 -> RepairUploadTask(target as SubmitRepairViewModel)()
            3 -> {
                val viewModel = target as RepairInfoViewModel
                val parts = viewModel.parts
                // Clearing first keeps a repeated upload from resending parts built by an earlier
                // call.
                parts.clear()
                val photos = viewModel.photos
                // No photos yields null, so nothing is added below.
                val list: ArrayList<MultipartBody.Part>? = if (photos.isEmpty()) {
                    null
                } else {
                    val photoParts = ArrayList<MultipartBody.Part>()
                    // Each photo becomes a part under the field "files": one without a uri is read
                    // from its path and named fee_pic_<index> with no extension, one with a uri is
                    // named fee_pic_<index>.jpg; e.g. two uri photos give fee_pic_0.jpg and
                    // fee_pic_1.jpg.
                    photos.forEachIndexed { index, photo ->
                        if (photo.uri == null) {
                            photoParts.add(MultipartPart.fromPath("files", "fee_pic_$index", photo.path))
                        } else {
                            val name = "fee_pic_$index.jpg"
                            val uri = photo.uri!!
                            photoParts.add(MultipartPart.fromUri("files", name, uri))
                        }
                    }
                    photoParts
                }
                if (list != null) {
                    parts.addAll(list)
                }
                val videoPath = viewModel.videoPath
                var videoPart: MultipartBody.Part? = null
                if (videoPath != null && videoPath.length != 0) {
                    val file = File(videoPath)
                    val mediaType = CommonUtils.toMediaType("video/*")
                    val body = file.asRequestBody(mediaType)
                    videoPart = MultipartBody.Part.createFormData("files", file.name, body)
                }
                if (videoPart != null) {
                    parts.add(videoPart)
                }
                val client = ViewUtils.apiClient()
                val modifyId = viewModel.modifyId
                val desc = viewModel.desc
                // Sends the session id, modifyId, desc and every collected part in one request.
                val call = client.uploadApi.updateRoadRepair(com.bumptech.glide.AppSession.sessionId, modifyId, desc, parts)
                val observable = RxHelper.applySchedulers(call, call)
                val holder = AppUtils.autoDisposable(viewModel)
                // One handler class serves both outcomes: the one built with 0 is the success
                // callback and the one built with 1 the error callback.
                val onNext = RepairUpdateHandler(viewModel, 0)
                val onError = RepairUpdateHandler(viewModel, 1)
                // The subscription is disposed when the scope from AppUtils.autoDisposable
                // completes, so a later reply is not delivered.
                observable.to(AutoDispose.autoDisposable(holder.scope as CompletableSource)).subscribe(onNext, onError)
                Unit
            }
            4 -> {
                // Startup wiring: code that reads AppContextHolder.appContext, such as
                // ClickHandler's fallback label, needs this kind to have run first.
                val context = target as BaseApplication
                AppContextHolder.appContext = context
                AppContextHolder.application = context
                // Registers the shared receiver for connectivity-change broadcasts on the
                // application context, then registers both empty-state callbacks globally with
                // LoadSir through commit().
                context.registerReceiver(NetworkChangeReceiver.INSTANCE, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
                LoadSir.beginBuilder().addCallback(EmptyStateCallback(0)).addCallback(EmptyStateCallback(1)).commit()
                Unit
            }
            // Kinds 5 and 6 share TmnEmptyViewFactory, which receives the kind.
            5, 6 -> TmnEmptyViewFactory(target, kind)()
            7 -> (target as UserSession).userInfo().list
            8 -> CarSettingProvider(target as SydeMexActivity, 8).invoke()
            // Returns null when the launching intent carries no title extra.
            9 -> (target as IdentityListActivity).intent.getStringExtra("title")
            10 -> {
                // Kinds 10 and 18 behave alike: with teams the team-and-car picker opens,
                // otherwise the plain car chooser, both through the activity's launcher so the
                // choice returns to it.
                val hasTeams = AppFlags.hasTeams
                val activity = target as InsureActivity
                if (hasTeams) {
                    activity.launcher.launch(Intent(activity, TeamsCarsActivity::class.java))
                } else {
                    activity.launcher.launch(Intent(activity, ChooseCarActivity::class.java))
                }
                Unit
            }
            11 -> {
                val context = (target as HistoryFragment).requireContext()
                PhotosHistoryAdapter(context)
            }
            12 -> {
                val activity = target as CmdActivity
                // Inflated against the recycler view for its layout parameters but not attached,
                // so the caller decides where this footer goes; kind 13 builds the same footer for
                // LogsActivity.
                val view = activity.layoutInflater.inflate(R.layout.lazy, activity.binding.recyclerView, false)
                val imageView: ImageView = view.findViewById(R.id.lazy_image_view)
                ViewUtils.setImage(imageView, activity, R.mipmap.ic_alarm_footer_logo)
                view
            }
            13 -> {
                val activity = target as LogsActivity
                val view = activity.layoutInflater.inflate(R.layout.lazy, activity.binding.recyclerView, false)
                val imageView: ImageView = view.findViewById(R.id.lazy_image_view)
                ViewUtils.setImage(imageView, activity, R.mipmap.ic_alarm_footer_logo)
                view
            }
            14 -> OperationTimePickerFactory(target as OperationActivity).invoke()
            15 -> {
                // The returned provider ends scoped subscriptions at the fragment lifecycle's
                // ON_DESTROY.
                val lifecycle = (target as BaseMapFragment<*>).lifecycle
                AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)
            }
            16 -> {
                // "location" is the location service name, so the result is cast to
                // LocationManager.
                val systemService = (target as LocationMapActivity<*>).getSystemService("location")
                systemService as LocationManager
            }
            17 -> {
                val fragment = target as ArrearsFragment
                // ExpireAdapter is an inner class, so it is created from the fragment instance.
                fragment.ExpireAdapter()
            }
            18 -> {
                val hasTeams = AppFlags.hasTeams
                val activity = target as CardsActivity
                if (hasTeams) {
                    activity.launcher.launch(Intent(activity, TeamsCarsActivity::class.java))
                } else {
                    activity.launcher.launch(Intent(activity, ChooseCarActivity::class.java))
                }
                Unit
            }
            19 -> {
                val fragment = target as HomeMoreFragment
                val layoutInflater = fragment.layoutInflater
                // The !! throws if the fragment has no binding at that moment, and the cast below
                // requires it to be a FragmentMainAllBinding.
                val binding = fragment.binding!!
                // Built like the footers of kinds 12 and 13, but with the list-header image and
                // the team list header text.
                val view = layoutInflater.inflate(R.layout.lazy, (binding as FragmentMainAllBinding).recyclerView, false)
                val imageView: ImageView = view.findViewById(R.id.lazy_image_view)
                val context = fragment.requireContext()
                ViewUtils.setImage(imageView, context, R.mipmap.ic_list_header)
                view.findViewById<TextView>(R.id.lazy_text_view).setText(R.string.team_list_header)
                view
            }
            // Returns the alarm count color as an int, read through the adapter's context
            // resources.
            20 -> (target as SearchAllAdapter).context.resources.getColor(R.color.alarm_count_color)
            21 -> {
                val activity = target as PhotoInfoActivity
                PhotosHistoryAdapter(activity)
            }
            22 -> {
                val client = ViewUtils.apiClient()
                // Fetches points for one car on hourPoint's date, formatted by the shared
                // date-time utility; replies pass through ResponseMapper.DEFAULT before reaching
                // HourPointConsumer, errors go to hourPoint's own consumer, and the subscription
                // is tied to hourPoint's scope.
                val hourPoint = target as HourPoint
                val carId = hourPoint.carId
                val dateTimeUtil = CommonUtils.dateTimeUtil()
                val date = dateTimeUtil.format(hourPoint.date)
                val call = client.api.getHourPoint(carId, date)
                val observable = RxHelper.applySchedulers(call, call).map(ResponseMapper.DEFAULT)
                val holder = AppUtils.autoDisposable(hourPoint)
                val onNext = HourPointConsumer(hourPoint)
                val onError = hourPoint.errorConsumer()
                observable.to(AutoDispose.autoDisposable(holder.scope as CompletableSource)).subscribe(onNext, onError)
                Unit
            }
            23 -> {
                val callback = FastCodeCallback(15)
                val activity = target as FastCodeActivity
                MoreCodeAdapter(activity, false, callback)
            }
            24 -> HostCheckTask(target as SetHostViewModel)()
            25 -> {
                val activity = target as PsiRptInfoActivity
                KeyValuePopup(activity)
            }
            26 -> {
                val context = (target as ReadFragment).requireContext()
                MessagePopup(context)
            }
            27 -> TeamPickerParts(target, 27)()
            else -> {
                // Any kind not listed, including negatives and numbers above 27, builds the region
                // admin adapter, so such a kind needs a ChooseRegionsActivity target.
                val activity = target as ChooseRegionsActivity
                val callback = AdminCheckCallback(activity)
                AdminRightAdapter(callback)
            }
        }
    }
}
