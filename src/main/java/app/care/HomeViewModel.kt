/*
 * Holds the home screen's summary rows, ranking list and refresh countdown, and publishes them
 * through LiveData. loadHomeData fetches the data for teamId and passes success and error to
 * HomeDataConsumer kinds 0 and 1. startCountdown loads once and then drives HomeDataConsumer kind
 * 2 every second, which reloads whenever the counter runs out. publishAlarmList reads the stored
 * homeData, which the success path sets before calling it.
 */
package app.care

import app.api.ApiConfig
import app.api.EntityMapper2
import app.di.ViewUtils
import app.util2.AppUtils
import app.dispatch.StringUtils
import app.history.ToastViewModel
import app.util2.UnitStrings
import app.util3.combineSources
import com.qc31.gd_gps.entity.HomeData
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.NameValue
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import autodispose2.AutoDispose
import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
class HomeViewModel : ToastViewModel() {
    /**
     * This is the countdown subscription. It is disposed both on restart and in onCleared, so this
     * model never leaves an earlier interval running.
     */
    var timer: Disposable? = null
    var homeData: HomeData? = null

    var menuType = 0
    val countdown=MutableLiveData<Int>()
    /**
     * countdownData, itemsView and alarmView are the same LiveData objects as their sources, not
     * copies.
     */
    val countdownData=countdown
    var countdownSeconds=30

    var teamId=""

    var lastMessage=""



    val labelNames: List<String> by ViewUtils.createUnsafeLazy { LazyValueFactory(6)() as List<String> }

    val items=ArrayList<KeyValue>()
    val itemsData=MutableLiveData<ArrayList<KeyValue>>()
    val itemsView=itemsData

    val alarmData=MutableLiveData<List<NameValue>>()
    val alarmView=alarmData

    val format=DecimalFormat("#.00")

    override fun onCleared() {
        super.onCleared()
        timer?.dispose()
        timer=null
    }




    fun loadHomeData() {
        val  data= ApiConfig.instance.timedApi

        val s1 = data.getHomeData(teamId)

        val s2 = combineSources(s1, s1)
            .map( EntityMapper2.homeData)

        val lifecycle = AppUtils.wrapProvider(this)

        val successStep = HomeDataConsumer(this, 0)

        val errorStep = HomeDataConsumer(this, 1)

        s2
            .to(AutoDispose.autoDisposable(lifecycle.target))
            .subscribe( successStep, errorStep)
    }

    fun publishAlarmList() {
        val rows = ArrayList<NameValue>()
        val home = homeData

        // Without loaded data an empty list is still posted, which clears the ranking.
        if (home != null) {

            when (menuType) {

                // Mileage above 1000 is shown with two decimals plus the kilometer unit, and
                // anything else with the meter unit. Exactly 1000 therefore stays in meters here,
                // while the summary row switches at 1000.
                0 -> home.mileList.forEach {
                    rows.add(
                        NameValue(
                            it.plate,
                            if (it.mile > 1000)
                                format.format(it.mile / 1000.0) +
                                        UnitStrings. kilometer
                            else
                                StringUtils. concat(
                                    it.mile.toString(),
                                    UnitStrings. meter
                                )
                        )
                    )
                }

                1 -> home.alarmList.forEach {
                    rows.add(
                        NameValue(
                            it.plate,
                            it.alarmNums
                        )
                    )
                }

                2 -> home.safetyList.forEach {
                    rows.add(
                        NameValue(
                            it.plate ?: "",
                            it.alarmNums
                        )
                    )
                }
            }
        }

        alarmData.postValue(rows)
    }
    fun fillZeroItems() {
        items.clear()
        labelNames.forEach {
            items.add(KeyValue(it, "0"))
        }
        itemsData.postValue(items)
    }
    // Loads the data now, then ticks every second; each tick is handled by HomeDataConsumer(kind 2)
    fun startCountdown(){
        // Disposing first keeps a second call from leaving two timers ticking.
        timer?.dispose()
        loadHomeData()
        countdown.postValue(countdownSeconds)

        val unit = TimeUnit.SECONDS
        // With zero initial delay the first tick arrives at once and posts 30 again. One cycle
        // therefore posts 30, 30, 29 and so on down to 1, and then the reload tick resets the
        // counter to 30.
        val source =  Observable.interval(0L, 1L, unit, Schedulers.computation())
        val lifecycle = AppUtils.wrapProvider(this)
        val consumer = HomeDataConsumer(this, 2)
        val scheduler = source.to(AutoDispose.autoDisposable<Long>(lifecycle.target))

        timer =scheduler.subscribe( consumer)
    }

    /** Shows the safety-alarm ranking (true) or the mileage ranking (false) below the summary. */
    fun switchMode(safety: Boolean) {
        menuType = if (safety) 2 else 0
        publishAlarmList()
    }
}
