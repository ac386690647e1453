package care

import androidx.lifecycle.MutableLiveData
import app.api.ApiConfig
import app.care.CareInfoConsumer
import app.history.ToastViewModel
import autodispose2.autoDispose
import com.qc31.gd_gps.entity.CarInfo
import com.qc31.gd_gps.entity.GpsDetail
import io.reactivex.rxjava3.disposables.Disposable

/**
 * One car's detail in care mode: its record (firstToggle), the refresh countdown (secondToggle)
 * and its latest position and state (thirdToggle), reloaded each time the countdown runs out.
 */
class CareInfoViewModel : ToastViewModel() {
    var carId = ""
    var countdown = 0
    var timerDisposable: Disposable? = null

    val carInfoData = MutableLiveData<CarInfo>()
    val countdownData = MutableLiveData<Int>()
    val gpsDetailData = MutableLiveData<GpsDetail?>()

    val firstToggle = carInfoData
    val secondToggle = countdownData
    val thirdToggle = gpsDetailData

    fun loadDetail() {
        showLoading(true)
        ApiConfig.instance.queryTeamCarsList("", carId, false, false)
            .autoDispose(this)
            .subscribe(CareInfoConsumer(this, 1), getErrorHandler())
    }

    fun showLoading(loading: Boolean) = setLoading(loading)

    fun createRequest() = observeToast()

    fun createScheduler() = getErrorHandler()
}
