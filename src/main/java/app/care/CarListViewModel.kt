package app.care

import app.api.ApiConfig
import app.api.EntityMapper2
import app.config.AppSettings
import app.history.ToastViewModel
import app.util3.combineSources
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import java.util.concurrent.TimeUnit

class CarListViewModel : ToastViewModel() {

    // 设备列表
    val carList = androidx.lifecycle.C_2<ArrayList<GpsDetail>>()

    //重试次数
    private var retryCount = 0

    //刷新倒计时
    val countdownLive = androidx.lifecycle.C_2<Int>()

    val countdownData = countdownLive

    var countdown = AppSettings.refreshInterval

    //获取时间
    var timerDisposable: r5.b_2? = null

    //车详情
    val carDetails = ArrayList<GpsDetail>()

    //当前选中的详情
    val selectedDetail = androidx.lifecycle.C_2<GpsDetail?>()

    val selectedData = selectedDetail

    //默认选中车
    var carPlate = ""
    var carId = ""

    fun searchCars() {
        // Results go to CarListCallback mode 0, which selects the first car and loads its details.
        val cars = ApiConfig.instance.createCarGroup(carPlate, "", "", false)
        B5.a_2(cars, z.e_2.f(this).b as y5.a_2, 5)
            .n(CarListCallback(this, 0), errorConsumer())
    }

    fun loadCarDetails() {
        // With no carId nothing is queried; the user is asked to pick a car first.
        if (carId.isEmpty()) {
            showToastRes(R.string.please_select_car_first)
            return
        }
        val gps = ApiConfig.instance.service.queryGpsDetail("", carId, false, false, "")
        val details = combineSources(gps, gps).b(EntityMapper2.instance)
        B5.a_2(details, z.e_2.f(this).b as y5.a_2, 5)
            .n(CarListCallback(this, 1), errorConsumer())
    }

    fun startCountdown() {
        // Disposing the old timer first keeps repeated calls from running two tickers on the same
        // countdown.
        if (timerDisposable != null && !timerDisposable!!.f()) timerDisposable?.b()
        timerDisposable = null
        // Reset so a restart always begins from the full interval.
        countdown = AppSettings.refreshInterval
        //请求详情接口
        if (carId.isNotEmpty()) {
            loadCarDetails()
        }
        countdownLive.k(countdown)
        val timer = q5.b_2.a(1L, TimeUnit.SECONDS)
        // Each emission goes to the countdown branch of CarListCallback, because mode 3 falls into
        // its else case.
        timerDisposable = c1.b_2(timer, z.e_2.f(this).b as y5.a_2)
            .b(CarListCallback(this, 3))
    }

}
