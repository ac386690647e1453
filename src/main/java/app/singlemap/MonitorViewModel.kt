/*
 * Holds the state for monitoring one vehicle: the url to query, the latest detail, its drivers,
 * its video channel and a repeating countdown. startCountdown resets the counter, loads at once
 * and starts a one-second timer whose ticks go to DriverListConsumer, which reloads each time the
 * counter reaches 1. Each load's result passes through DriverListConsumer into bindDetail, which
 * rewrites drivers and videoChannel in place; url must be set before loading does anything.
 */
package app.singlemap

import app.api.ApiConfig
import app.history.ToastViewModel
import app.locale.JsonUtils
import app.map.MarkerStyles
import app.config.AppSettings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.VideosPass
import java.util.concurrent.TimeUnit

import autodispose2.AutoDispose
import autodispose2.Scopes
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.ObjectHelper
/**
 * Loads the vehicle detail on a countdown and keeps its drivers and video channel.
 */
class MonitorViewModel : ToastViewModel()
{
     var currentDetail: GpsDetail? = null
     /**
      * Holds the one active timer subscription; startCountdown disposes the previous one before
      * replacing it.
      */
     var timerDisposable: Disposable? = null
     var url: String? = null
     /**
      * Read once at construction from the saved marker style, so later changes to that style do
      * not reach this instance.
      */
     var showPlate: Boolean = MarkerStyles.savedMarker.showPlate
     val countdownSubject: PublishSubject<GpsDetail> = PublishSubject.create<GpsDetail>()
     val emptyState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
     /**
      * Value the countdown restarts from, taken from AppSettings.pageSize when the view model is
      * created.
      */
     val countdownStart: Int = AppSettings.pageSize
     val drivers: ArrayList<Driver> = ArrayList<Driver>()
     var countdown: Int = 5
     val countdownSource: Lazy<PublishSubject<Int>> = lazy { PublishSubject.create<Int>() }
     /**
      * Empty means no video channel was found; bindDetail overwrites it on every detail.
      */
     var videoChannel: String = ""

     fun loadVideos() {
        val url = this.url
        // Without a non-empty url nothing is requested and only a prompt toast is shown.
        if (url != null && url.length != 0) {
            val request = ApiConfig.apiService().queryTeamCars("", url)
            val scope = Scopes.completableOf(this)
            // The request is bound to this view model's AutoDispose scope, and its list result
            // goes to DriverListConsumer kind 0.
            request.to(AutoDispose.autoDisposable(scope)).subscribe(
                DriverListConsumer(this, 0), errorHandler)
            return
        }
        showToastRes(R.string.enter_car_id)
    }

     fun startCountdown() {
        setLoading(true)
        countdown = countdownStart
        loadVideos()
        // The start value is emitted immediately so observers have it before the first tick
        // arrives a second later.
        countdownSource.value.onNext(countdown)
        val disposable: Disposable? = timerDisposable
        if (disposable != null) {
            disposable.dispose()
        }

        // Tick once a second on the main scheduler
        val interval = Flowable.interval(1L, TimeUnit.SECONDS)
        val scheduler = AndroidSchedulers.mainThread()
        val bufferSize: Int = Flowable.bufferSize()
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        val observed = interval.observeOn(scheduler, false, bufferSize)
        val scope = Scopes.completableOf(this)
        // Kind 2 falls to DriverListConsumer's countdown branch.
        val tickConsumer: DriverListConsumer = DriverListConsumer(this, 2)
        timerDisposable = observed.to(AutoDispose.autoDisposable(scope)).subscribe(tickConsumer)
    }

     companion object {
         @JvmStatic
         fun bindDetail(viewModel: MonitorViewModel, detail: GpsDetail) {
            val drivers: ArrayList<Driver> = viewModel.drivers
            // drivers is cleared first, so a detail lacking phones or names leaves the list empty.
            drivers.clear()
            val drvPhone: String = detail.drvPhone
            var channel: String = ""
            // Pair each phone number with the driver name at the same position
            if (drvPhone.length > 0 && detail.drvName.length > 0)
            {
                drivers.clear()
                val phones: List<String> = drvPhone.split(",")
                val names: List<String> = detail.drvName.split(",")
                val nameCount: Int = names.size

                var index: Int = 0
                while (index < phones.size)
                {
                    // Phones set the count: for phones "111,222,333" and names "A,B" the pairs are
                    // A/111, B/222 and an empty name with 333; extra names are ignored.
                    val name: String = if (index + 1 > nameCount) "" else names.get(index)
                    drivers.add(Driver(name, phones.get(index)))
                    index = index + 1
                }
            }

            if (detail.videos != null)
            {
                val videos: String = detail.videos
                val pass: VideosPass = JsonUtils.gson.fromJson(videos, VideosPass::class.java)
                val tc: String? = pass.tc
                // Use tc when present, else the part before ':' of the first vs entry
                if (tc != null && tc.length != 0)
                {
                    channel = tc
                }
                else
                {
                    val vs: String? = pass.vs
                    val channels: List<String>?
                    if (vs != null)
                    {
                        channels = vs.split(",")
                    }
                    else
                    {
                        channels = null
                    }

                    if (channels != null && !channels.isEmpty())
                    {
                        // For vs "3:front,4:rear" the channel is "3".
                        channel = channels.get(0).split(":").get(0)
                    }
                }
            }

            // Assigned even when empty, so a detail without videos clears the previous channel.
            viewModel.videoChannel = channel
        }
    }
}
