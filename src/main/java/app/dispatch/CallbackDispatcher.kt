/*
 * Routes one delivered value to one of thirty fixed reactions, chosen by the integer kind passed
 * at construction, so a single Consumer2 class serves many screens and view models. Every branch
 * casts target to the one screen or view model it expects, and most branches also cast the value.
 * Pairing a kind with the wrong target or value type throws ClassCastException. A branch either
 * hands the value to a helper consumer, posts it to a LiveData, clears a loading state and shows a
 * toast, or starts a follow-up activity. Kinds outside 0 to 28, negatives included, fall through
 * to the TeamAnalyzeActivity branch.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import around.CarInfoViewModel
import app.monitor.alldata.CarStateViewModel
import app.monitor.alldata.OfflineStateInfoViewModel
import app.remind.RemindViewModel
import app.velrotec.VelroTecViewModel
import app.ui.factory.DriversViewModel
import app.ui.factory.HistoryTrackViewModel
import app.util2.DictionaryCache
import app.ui.caruser.CarUserViewModel
import com.qc31.gd_gps.R
import ui.runstate.CarRunStateLoader
import app.ui.customer.CustomerViewModel
import zentetro.ZenteTroRecordsFragment
import app.ui.modify.ModifyPwdViewModel
import app.report.signcar.SignCarViewModel
import app.rx.Consumer2
import app.subject.EmptyPlaceholder
import com.qc31.amap.ui.around.AroundCarsActivity
import com.qc31.amap.ui.zalleno.CarAroundActivity
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.entity.CarAround
import com.qc31.gd_gps.entity.CarInfo
import com.qc31.gd_gps.entity.ContactUs
import com.qc31.gd_gps.entity.OfflineState
import com.qc31.gd_gps.entity.VelroTec
import com.qc31.gd_gps.entity.CarSign
import com.qc31.gd_gps.entity.DriverSign
import com.qc31.gd_gps.entity.ZenteTro
import com.qc31.gd_gps.ui.main.home.simple.HomeChooseActivity
import com.qc31.gd_gps.ui.main.menu.LoginHistoryActivity
import com.qc31.gd_gps.ui.main.menu.VersionActivity
import com.qc31.gd_gps.ui.main.menu.modify.ModifyPwdActivity
import com.qc31.gd_gps.ui.main.monitor.alldata.CarStateInfoActivity
import com.qc31.gd_gps.ui.main.monitor.alldata.OfflineStateInfoActivity
import com.qc31.gd_gps.ui.main.monitor.analyze.TeamAnalyzeActivity
import com.qc31.gd_gps.ui.main.report.remind.RemindActivity
import com.qc31.gd_gps.ui.main.report.runstate.RunStateActivity
import com.qc31.gd_gps.ui.main.report.runstate.RunStateInfoActivity
import com.qc31.gd_gps.ui.main.report.signcar.SignCarActivity
import com.qc31.gd_gps.ui.main.report.signcar.SignCarInfoActivity
import com.qc31.gd_gps.ui.main.report.signdriver.DriversActivity
import com.qc31.gd_gps.ui.main.report.signdriver.SignDriverActivity
import com.qc31.gd_gps.ui.main.report.signdriver.SignDriversInfoActivity
import com.qc31.gd_gps.ui.main.report.speed.VelroTecInfoActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopStatisActivity

/**
 * 按 [kind] 分发的回调，[target] 为处理回调的对象。
 */
class CallbackDispatcher(val target: Any, val kind: Int) : Consumer2<Any?> {
    override fun accept(it: Any?) {
        val t = target
        when (kind) {
            // Kinds 0, 3, 8, 14, 18, 24, 26 and the fallback each build a fresh
            // ActivityToastConsumer on every call and forward the value to it unchanged, so no
            // state is kept between calls.
            0 -> ActivityToastConsumer(t as AroundCarsActivity).accept(it)
            1 -> (t as NearbyViewModel).result.postValue(it)
            2 -> (t as HomeChooseActivity).finish()
            3 -> ActivityToastConsumer(t as RemindActivity).accept(it)
            // The list cast is unchecked for its element type, so any ArrayList passes here;
            // loading is cleared before the empty check, so it ends whichever way the branch goes.
            4 -> { val list = it as ArrayList<com.qc31.gd_gps.entity.RemindInfo>; t as RemindViewModel; t.setLoading(false);
                // Example: an empty list with tab "1" shows no_reminder_1, an empty list with any
                // other tab shows no_reminder_2, and a non-empty list goes to emptyPlaceholder.e
                // with no toast.
                if (list.isEmpty()) { if (t.tab == "1") t.showToastRes(R.string.no_reminder_1) else t.showToastRes(R.string.no_reminder_2) }
                else t.emptyPlaceholder.e(list) }
            5 -> ProgressErrorConsumer(t as LoginHistoryActivity).accept(it)
            6 -> (t as VersionActivity).showProgress(false)
            // The record goes on to the view model only when checkEmpty, given the record's
            // details and the no_zentetro_data message, returns false; the view model must be an
            // EmptyPlaceholder or the cast throws.
            7 -> (t as ZenteTroRecordsFragment).run { setLoading(false); if (!checkEmpty((it as ZenteTro).details, R.string.no_zentetro_data)) (viewModel as EmptyPlaceholder<Any>).e(it) }
            8 -> ActivityToastConsumer(t as CarAroundActivity).accept(it)
            // postValue lets these branches run off the main thread; LiveData delivers the value
            // later on the main thread, and a newer post made before that delivery replaces the
            // older value.
            9 -> (t as CarInfoViewModel).aroundCars.postValue(it as List<CarAround>)
            10 -> (t as CustomerViewModel).run { setLoading(false); liveData.postValue(it as List<ContactUs>) }
            // The run-state list travels through DictionaryCache, not the Intent, which carries
            // only the title; writing the cache first puts the list in place before the new screen
            // is started.
            11 -> { DictionaryCache.runStateList = it as ArrayList<com.qc31.gd_gps.entity.ZenteTroState>; (t as RunStateActivity).let { act ->
                    val intent = Intent(act, RunStateInfoActivity::class.java).apply { putExtra("title", act.viewModel.title) }
                    act.startActivity(intent) } }
            // cache.value is cast at the call, so it must already hold an EmptyPlaceholder when a
            // non-empty list arrives.
            12 -> (t as CarRunStateLoader).run { setLoading(false); if (!checkEmpty(it as ArrayList<*>, R.string.no_car_run_state)) (cache.value as EmptyPlaceholder<Any>).e(it) }
            13 -> (t as CarUserViewModel).carInfoLiveData.postValue(it as CarInfo)
            14 -> ActivityToastConsumer(t as ModifyPwdActivity).accept(it)
            15 -> (t as ModifyPwdViewModel).run { showToastRes(R.string.no_run_state_data); resultData.postValue(true); setLoading(false) }
            16 -> (t as SignCarActivity).let { act -> val intent = Intent(act, SignCarInfoActivity::class.java).apply { putExtra("title", act.viewModel.title); putExtra("data", it as CarSign) }; act.startActivity(intent) }
            17 -> (t as SignCarViewModel).run { setLoading(false); if (!checkEmpty((it as CarSign).details, R.string.password_changed)) emptyPlaceholder.e(it) }
            18 -> ActivityToastConsumer(t as DriversActivity).accept(it)
            19 -> DriversLoadedConsumer(t as DriversViewModel).accept(it)
            20 -> (t as SignDriverActivity).startActivity(Intent(t as Context, SignDriversInfoActivity::class.java).apply { putExtra("data", it as DriverSign) })
            21 -> (t as HistoryTrackViewModel).run { setLoading(false); if (!checkEmpty((it as DriverSign).details, R.string.no_drivers)) viewModel.e(it) }
            // Kinds 22 and 28 expect a Throwable; a null message becomes an empty string, and the
            // progress indicator is hidden before the toast is shown.
            22 -> (t as VelroTecInfoActivity).run { showProgress(false); com.bumptech.glide.AppSession.showToast(this, (it as Throwable).message ?: "") }
            // Only a list that passes checkEmpty is stored in DictionaryCache.velroTecList;
            // resultLiveData then receives only true, so observers read the list from the cache.
            23 -> (t as VelroTecViewModel).run { setLoading(false); if (!checkEmpty(it as ArrayList<VelroTec>, R.string.no_sign_data)) { DictionaryCache.velroTecList = it; resultLiveData.postValue(true) } }
            24 -> ActivityToastConsumer(t as CarStateInfoActivity).accept(it)
            25 -> (t as CarStateViewModel).run { setLoading(false); listLiveData.postValue(it as ArrayList<CarInfo>) }
            26 -> ActivityToastConsumer(t as OfflineStateInfoActivity).accept(it)
            27 -> (t as OfflineStateInfoViewModel).run { setLoading(false); stateLiveData.postValue(it as MutableList<OfflineState>) }
            28 -> (t as StopStatisActivity).run { showProgress(false); com.bumptech.glide.AppSession.showToast(this, (it as Throwable).message ?: "") }
            else -> ActivityToastConsumer(t as TeamAnalyzeActivity).accept(it)
        }
    }
}
