/*
 * Holds the car detail screen state: three row lists built once from string arrays, the driver
 * list, the three terminal summaries, and the LiveData the screen observes. refresh resets the
 * per-load state, marks loading and subscribes to queryCarDetail. Results go to CarInfoLoadHandler
 * with kind 0 and failures go to the inherited error handler. The GPS rows and gpsLive are filled
 * only by the handler's other kind, which refresh does not start.
 */
package app.carinfo.ui

import androidx.lifecycle.MutableLiveData
import app.api.ApiConfig
import app.history.ToastViewModel
import app.listener2.AppContextHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.BaseTmn
import com.qc31.gd_gps.entity.ComTmn
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.OnlyCarInfo

import autodispose2.AutoDispose
import autodispose2.Scopes
internal class CarInfoViewModel : ToastViewModel() {
    /**
     * Resolved lazily on first use by buildKeyValues. It needs at least eight entries, because
     * index 7 is read whenever a terminal has a type.
     */
    val keyNames: Array<String> by lazy {
        (AppContextHolder.appContext ?: throw Exception("appContext  not initialized"))
            .resources.getStringArray(R.array.tmn_key_names)
    }
    var mainTmn: ComTmn? = null
    var videoTmn: ComTmn? = null
    var adasTmn: ComTmn? = null
    var emptyText: String = ""
    val baseItems = ArrayList<OnlyCarInfo>()
    val ownerItems = ArrayList<OnlyCarInfo>()
    val gpsItems = ArrayList<OnlyCarInfo>()
    val infoLive = MutableLiveData<ArrayList<OnlyCarInfo>>()
    /**
     * info, owner, gps and photos refer to the same LiveData objects as their Live counterparts,
     * so they are just as writable.
     */
    val info = infoLive
    val ownerLive = MutableLiveData<ArrayList<OnlyCarInfo>>()
    val owner = ownerLive
    val gpsLive = MutableLiveData<ArrayList<OnlyCarInfo>>()
    val gps = gpsLive
    val photoLive = MutableLiveData<ArrayList<String>?>()
    val photos = photoLive
    val drivers = ArrayList<Driver>()
    var driverPhone: String = ""

    /**
     * Each row takes its position in the array as its index and the string as its label, and the
     * load handler writes values by those positions. appContext must be set before construction,
     * or each block throws.
     */
    init {
        (AppContextHolder.appContext ?: throw Exception("appContext  not initialized"))
            .resources.getStringArray(R.array.car_info)
            .forEachIndexed { index: Int, s: String ->
                baseItems.add(OnlyCarInfo(index, s))
            }
        (AppContextHolder.appContext ?: throw Exception("appContext  not initialized"))
            .resources.getStringArray(R.array.mobile_driver)
            .forEachIndexed { index: Int, s: String ->
                ownerItems.add(OnlyCarInfo(index, s))
            }
        (AppContextHolder.appContext ?: throw Exception("appContext  not initialized"))
            .resources.getStringArray(R.array.car_location)
            .forEachIndexed { index: Int, s: String ->
                gpsItems.add(OnlyCarInfo(index, s))
            }
    }

    fun refresh() {
        setLoading(true)
        // Per-load state is reset before the request, because the handler appends drivers and
        // leaves a terminal unset when the response lacks it.
        drivers.clear()
        mainTmn = null
        videoTmn = null
        adasTmn = null
        @Suppress("UNCHECKED_CAST")
        val observable = ApiConfig.service().queryCarDetail(emptyText) as io.reactivex.rxjava3.core.Observable<Any>
        // The scope is derived from this view model, and AutoDispose disposes the subscription
        // when that scope ends.
        val scope = Scopes.completableOf(this)
        observable.to(AutoDispose.autoDisposable(scope)).subscribe(CarInfoLoadHandler(this, 0), getErrorHandler())
    }

    companion object {
        /**
         * Returns an empty list for a null terminal. The keyNames[7] entry is added only when
         * type is non-null and sits before the simMeal entry. Every other field is always
         * added, with an empty string when null.
         */
        fun buildKeyValues(viewModel: CarInfoViewModel, carSim: BaseTmn?): ArrayList<KeyValue> {
            val keyValues = ArrayList<KeyValue>()
            if (carSim != null) {
                keyValues.add(KeyValue(viewModel.keyNames[0], carSim.tmnKey ?: ""))
                keyValues.add(KeyValue(viewModel.keyNames[1], carSim.tmnNo ?: ""))
                keyValues.add(KeyValue(viewModel.keyNames[2], carSim.sim ?: ""))
                keyValues.add(KeyValue(viewModel.keyNames[3], carSim.makerModel ?: ""))
                if (carSim.type != null) {
                    keyValues.add(KeyValue(viewModel.keyNames[7], carSim.type))
                }
                keyValues.add(KeyValue(viewModel.keyNames[4], carSim.simMeal ?: ""))
                keyValues.add(KeyValue(viewModel.keyNames[5], carSim.simType ?: ""))
                keyValues.add(KeyValue(viewModel.keyNames[6], carSim.expirTime ?: ""))
            }
            return keyValues
        }
    }
}
