/*
 * Watches one car against a circular fence. Once started, it polls the car's latest GPS record
 * every 15 seconds and takes the first fix as the fence centre. It then raises a high-priority
 * foreground notification whenever a later fix lies farther than the given radius from that
 * centre. Clients bind through FortifyBinder to call startRequest and stopRequest, and every fix
 * is also posted on the "fortify_location" bus channel.
 */
package com.qc31.amap.fortify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.qc31.amap.R
import app.bus.LiveDataBus
import com.qc31.baselibrary.utils.toast
import app.api.ApiClient
import app.util2.AppUtils
import com.qc31.gd_gps.entity.GpsDetail
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FortifyService : Service() {

    /**
     * Outer polling subscription; startRequest replaces it and stopRequest disposes it.
     */
    private var subscribe: Disposable? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Fence centre, taken from the first fix after each startRequest and compared against every
     * later fix.
     */
    private var centerLatLng: LatLng? = null
    /**
     * True until the first fix of a run arrives, telling the handler to record that fix as the
     * centre instead of testing its distance.
     */
    private var isNeedCenter: Boolean = false

    /**
     * Resolved on first use, so the string is read only when a notification is built.
     */
    private val overFortify by lazy { getString(R.string.desc_notification_fortify) }

    /**
     * Each bind returns a new binder whose getService hands back this instance.
     */
    override fun onBind(intent: Intent): IBinder? =
        FortifyBinder()

    override fun onCreate() {
        super.onCreate()
        // Cached once; showNotification dereferences it with !!, relying on onCreate having run
        // first.
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * desc  : 开始设防
     */
    fun startRequest(carId: String, radius: Int) {
        // Set before the old run is cancelled, so the first fix of the new run resets the centre.
        isNeedCenter = true
        stopRequest()
        // Ticks at once, then every 15 seconds; each tick maps to a fresh query Observable that
        // the outer handler subscribes to, running the request on io and delivering it on the main
        // thread.
        subscribe = Observable.interval(0, 15, TimeUnit.SECONDS)
            .map {
                ApiClient.queryTeamCars(AppUtils.apiClient(), "", carId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .subscribe({
                it.subscribe({
                    // The response is cast to a list without a type check, and only its first
                    // element is used.
                    val list = it as List<*>
                    if (list.isEmpty()) {
                        toast(R.string.toast_no_location_msg)
                        return@subscribe
                    }
                    val bean = list[0] as GpsDetail
                    // glat comes first because LatLng takes latitude, then longitude.
                    val lng = LatLng(bean.glat.toDouble(), bean.glng.toDouble())
                    LiveDataBus.get().with("fortify_location").postValue(bean)
                    if (isNeedCenter) {
                        //第一次以车为中心
                        isNeedCenter = false
                        centerLatLng = lng
                    } else {
                        // Alerts when the straight-line distance in metres exceeds the radius:
                        // with radius 500, a fix 620 m away gives 120 > 0 and a notification,
                        // while exactly 500 m gives none.
                        if (AMapUtils.calculateLineDistance(centerLatLng, lng) - radius > 0) {
                            showNotification(bean)
                        }
                    }
                }, {
                    // Query failures toast their message, or an empty text when the error has
                    // none.
                    toast(it.message.orEmpty())
                })
            }, {
                toast(it.message.orEmpty())
            })
    }

    fun stopRequest() {
        // Only a live subscription is disposed; the field keeps the disposed reference, so
        // repeated calls do nothing further.
        if (subscribe != null && !subscribe!!.isDisposed) {
            subscribe?.dispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the foreground state and removes its notification before polling stops.
        stopForeground(true)
        stopRequest()
        stopSelf()
    }

    //出现一条通知
    private fun showNotification(entity: GpsDetail) {
        val carName = entity.carName
        val carPlate = entity.carPlate
        // Channels exist only on API 26+, where importance and sound come from the channel; its
        // "fortify" id matches the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "fortify"
            val channel = NotificationChannel(channelId, "设防", NotificationManager.IMPORTANCE_HIGH)
            val sound = Uri.parse("android.resource://$packageName/${R.raw.notification}")
            channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            notificationManager!!.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(this, "fortify")
        //设置小图标
        builder.setSmallIcon(R.mipmap.ic_logo)
        //设置通知标题
        if (carName == carPlate) {
            builder.setContentTitle("$carPlate $overFortify")
        } else {
            builder.setContentTitle("$carPlate($carName) $overFortify")
        }
        //设置通知内容
        builder.setContentText(entity.addr)
        //设置通知点击后自动消失
        builder.setAutoCancel(true)
        //设置首次展示时显示提示消息
        builder.setOnlyAlertOnce(true)
        // 夜灯
        builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        // 状态栏优先级
        builder.priority = NotificationCompat.PRIORITY_DEFAULT
        //设置声音
        val sound = Uri.parse("android.resource://$packageName/${R.raw.notification}")
        // The sound set on the builder serves devices below API 26, where no channel carries it.
        builder.setSound(sound)
        //设置通知内容
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(entity.addr))

        val notification: Notification = builder.build()
        // Promotes the service to the foreground using this alert as its notification.
        startForeground(1, notification)
        // Every alert reuses id 1, so it replaces the previous one; setOnlyAlertOnce keeps later
        // updates silent.
        notificationManager!!.notify(1, notification)
    }

    /**
     * Lets a bound client reach the running service instance directly.
     */
    inner class FortifyBinder : Binder() {
        fun getService(): FortifyService {
            return this@FortifyService
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Asks the system to recreate the service if it is killed; the start intent itself is not
        // read.
        return START_STICKY
    }

}
