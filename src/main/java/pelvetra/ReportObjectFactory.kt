/*
 * Maps an integer key to a value built on each call. The results are list adapters, new
 * PublishSubject<Any> instances, a CarReportEntity restored from MMKV, a Boolean host check, or a
 * value built from the application context. Keys 2, 4 to 8, 12, 14, 17, 21, 22, 24, 26 and 28, and
 * any key not listed, all give a new PublishSubject.
 */
package pelvetra

import android.content.Context
import app.callbacks.ViewMode
import app.listener2.AppContextHolder
import app.history2.DefaultAdapter
import app.storage.MmkvHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CarReportEntity
import com.qc31.gd_gps.ui.adapter.AlarmHistoryAdapter
import com.qc31.gd_gps.ui.adapter.CarInfoAdapter
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.adapter.DayMileAdapter
import com.qc31.gd_gps.ui.adapter.OperInfoAdapter
import com.qc31.gd_gps.ui.main.report.identity.IdentityAdapter
import com.qc31.gd_gps.ui.main.report.logcmd.CmdActivity
import com.qc31.gd_gps.ui.main.report.logcmd.LogsActivity

import io.reactivex.rxjava3.subjects.PublishSubject
class ReportObjectFactory(val type: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        when (type) {
            0 -> IdentityAdapter()
            1 -> ChooseTimeAdapter()
            2 -> PublishSubject.create<Any>()
            3 -> DayMileAdapter()
            4 -> PublishSubject.create<Any>()
            5 -> PublishSubject.create<Any>()
            6 -> PublishSubject.create<Any>()
            7 -> PublishSubject.create<Any>()
            8 -> PublishSubject.create<Any>()
            9 -> DefaultAdapter()
            10 -> {
                val mmkv = MmkvHolder.defaultMMKV
                // Reads the parcelable stored under SetReportEntity in the default MMKV store;
                // when that yields null, it falls back to a default-constructed CarReportEntity.
                mmkv.decodeParcelable("SetReportEntity", CarReportEntity::class.java)
                    ?: CarReportEntity()
            }
            // Keys 11 and 16 both pass R.layout.report_object to their adapter constructors.
            11 -> CmdActivity.CmdAdapter(R.layout.report_object)
            12 -> PublishSubject.create<Any>()
            13 -> ChooseTimeAdapter()
            14 -> PublishSubject.create<Any>()
            // Yields a Boolean rather than an object: true only when the current host string
            // equals this literal exactly.
            15 -> com.bumptech.glide.AppSession.host.equals("203.0.113.10")
            16 -> LogsActivity.LogAdapter(R.layout.report_object)
            17 -> PublishSubject.create<Any>()
            18 -> CarInfoAdapter()
            19 -> OperInfoAdapter(ViewMode.POPUP)
            20 -> AlarmHistoryAdapter(true)
            21 -> PublishSubject.create<Any>()
            22 -> PublishSubject.create<Any>()
            23 -> ChooseTimeAdapter()
            24 -> PublishSubject.create<Any>()
            25 -> {
                val context: Context? = AppContextHolder.appContext
                // Throws a plain Exception if the application context has not been set yet, so key
                // 25 must only be requested after AppContextHolder is populated.
                if (context != null)
                    com.bumptech.glide.AppHelpers.z(context) else throw Exception("appContext  not initialized")
            }
            26 -> PublishSubject.create<Any>()
            // A new OperationTimeAdapterFactory is created and invoked on every call.
            27 -> OperationTimeAdapterFactory().invoke()
            28 -> PublishSubject.create<Any>()
            else -> PublishSubject.create<Any>()
        }
}
