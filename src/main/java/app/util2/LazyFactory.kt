/*
 * Maps an integer type code to a default object: empty lists and maps, RxJava subjects, list
 * adapters, a session, persisted history cars or a string resource. As a () -> Any, an instance
 * can be passed to anything that takes a zero-argument factory. The code is fixed at construction,
 * and each invoke runs the matching branch again, caching nothing itself.
 */
package app.util2

import app.listener2.AppContextHolder
import app.login.UserSession
import app.storage.MmkvHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.HistoryCarAdapter
import com.qc31.gd_gps.choose.car.TypeChooseAdapter
import com.qc31.gd_gps.entity.HistoryCars
import com.qc31.gd_gps.ui.adapter.ChooseTeamAdapter
import com.qc31.gd_gps.ui.main.other.addcar.PhotoCarAdapter
import com.qc31.gd_gps.ui.main.other.addcar.PhotoCarTmnAdapter
import com.qc31.gd_gps.ui.main.other.newaddcar.PassAdapter
import com.qc31.gd_gps.utils.chart.PopupAdapter

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
class LazyFactory(private val type: Int) : () -> Any {
    override fun invoke(): Any = when(type) {
        0 -> ArrayList<Any>()
        1 -> ArrayList<Any>()
        2 -> UserSession()
        3 -> ArrayList<Any>()
        4 -> ArrayList<Any>()
        5 -> BehaviorSubject.create<Any>()
        6 -> BehaviorSubject.create<Any>()
        // Reads the parcelable saved under "history_car" from the default MMKV store. When nothing
        // decodes, an empty HistoryCars is returned instead of null.
        7 -> MmkvHolder.defaultMMKV.decodeParcelable("history_car", HistoryCars::class.java) ?: HistoryCars()
        8 -> BehaviorSubject.create<Any>()
        9 -> HistoryCarAdapter()
        10 -> BehaviorSubject.create<Any>()
        11 -> PublishSubject.create<Any>()
        12 -> TypeChooseAdapter()
        13 -> PhotoCarAdapter()
        14 -> PhotoCarAdapter()
        15 -> PhotoCarAdapter()
        16 -> PhotoCarTmnAdapter()
        17 -> PassAdapter()
        18 -> {
            // Application context must have been set before this lazy value is read
            val context = AppContextHolder.context ?: throw Exception("appContext  not initialized")
            context.getString(R.string.channel_prefix)
        }
        19 -> PopupAdapter()
        20 -> ArrayList<Any>()
        21 -> ChooseTeamAdapter()
        22 -> ArrayList<Any>()
        23 -> ArrayList<Any>()
        24 -> ArrayList<Any>()
        25 -> ArrayList<Any>()
        26 -> HashMap<Any, Any>()
        27 -> HashMap<Any, Any>()
        28 -> PublishSubject.create<Any>()
        else -> PublishSubject.create<Any>()
    }
}
