/*
 * Runs as a foreground push-receiver service that turns pass-through messages of type "alarm" or
 * "onoffline" into notifications on a high-importance channel, and can play a short sound for each
 * one. onCreate sets up the channels, loads the sound into a SoundPool and starts the foreground
 * notification, so the message handlers depend on it having run first. Each client id the SDK
 * delivers is stored in AppSession.pushClientId and sent to ApiConfig.queryStatus. When tracking
 * or online/offline alerts are on, a one-shot five-minute timer, held in subscription, later calls
 * resubscribe to register the id again. onDestroy also resubscribes and then releases the sound
 * pool.
 */
package com.qc31.amap.ui.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import androidx.core.app.NotificationCompat
import app.api.ApiConfig
import com.qc31.amap.R
import app.listener2.AppContextHolder
import com.bumptech.glide.AppSession
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.qc31.gd_gps.entity.PushMsg
import com.qc31.gd_gps.ui.main.monitor.realalarm.RealAlarmActivity
import app.config.AppSettings
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.locale.JsonUtils
import app.locale.Logger

class MGTIntentService : GTIntentService() {

    /**
     * Id for alarm notifications, incremented before each post. After id 100 the increment gives
     * 101, which resets the field to 0 and posts with id 0, so the next alarm reuses id 1 and
     * replaces the old notification.
     */
    private var notificationId = 0
    /**
     * Starts at 100 so the first online/offline notification gets id 101.
     */
    private var onlineNotificationId = 100
    private val notificationManager by lazy { getSystemService(NotificationManager::class.java) }
    /**
     * These labels are read lazily from AppContextHolder.appContext rather than from the service,
     * and throw on first use if that context has not been set.
     */
    private val teamLabel by lazy {
        (AppContextHolder.appContext ?: throw Exception("appContext  not initialized")).getString(R.string.str_team)
    }
    private val onlineText by lazy {
        (AppContextHolder.appContext ?: throw Exception("appContext  not initialized")).getString(R.string.unified2)
    }
    private val offlineText by lazy {
        (AppContextHolder.appContext ?: throw Exception("appContext  not initialized")).getString(R.string.str_offline)
    }
    private var soundPool: SoundPool? = null

    /**
     * Stays -1 until onCreate loads the sound, and play is only attempted after that.
     */
    private var alarmSoundId = -1

    /**
     * Holds the pending five-minute resubscribe timer so a newer client id or resubscribe can
     * cancel it.
     */
    private var subscription: Disposable? = null

    /***  重新订阅  */
    fun resubscribe() {
        // Cancels any pending timer first, so a scheduled resubscribe does not fire again after
        // this one, then re-queries status using the last stored client id.
        subscription?.dispose()
        ApiConfig.instance.queryStatus(AppSession.pushClientId, true)
            .subscribe({}, { Logger.d("订阅clientId 失败, msg: $it") })
    }

    override fun onCreate() {
        super.onCreate()
        val notificationChannel =
            NotificationChannel(channelId, gpsAlarmChannelName, NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.enableVibration(true)
        notificationManager.createNotificationChannel(notificationChannel)
        notificationManager.createNotificationChannel(
            NotificationChannel(forChannelId, foregroundChannelName, NotificationManager.IMPORTANCE_HIGH)
        )
        // The pool is built only once per service instance, and onDestroy clears it.
        if (soundPool == null) {
            soundPool = SoundPool.Builder().setMaxStreams(10).setAudioAttributes(
                AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
            ).build()
            // The sound loads asynchronously, and the returned id is what both handlers pass to
            // play.
            alarmSoundId = soundPool!!.load(this, R.raw.msg, 1)
        }
        val notificationBuilder = NotificationCompat.Builder(this, forChannelId)
            .setContentTitle(getString(R.string.foregroundServiceTitle))
            .setContentText(getString(R.string.foregroundServiceDesc))
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        // On Android 12 and later this shows the foreground notification at once instead of
        // letting the system delay it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationBuilder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }
        val notification = notificationBuilder.build()
        // Id 99999 is outside both ranges that the message notifications cycle through, so an
        // alert never replaces it.
        startForeground(99999, notification) // 启动前台服务
    }


    override fun onDestroy() {
        super.onDestroy()
        resubscribe()
        soundPool?.release()
        soundPool = null
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. The incoming intent
     * is not used.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onReceiveServicePid(context: Context?, pid: Int) {
    }

    override fun onReceiveClientId(context: Context?, clientId: String?) {
        Logger.d("收到推送客户端ID: $clientId")
        // A null id is ignored and AppSession.pushClientId keeps its previous value.
        if (clientId == null) {
            return
        }
        AppSession.pushClientId = clientId
        // With either feature on, the id is registered now and again five minutes later. Otherwise
        // it is registered once through resubscribe.
        if (AppSettings.isTrackingOn || AppSettings.isOnOffLine) {
            // 5 分钟后重新订阅
            subscription?.dispose()
            // The timer emits once. Its callback calls resubscribe, which disposes this same
            // subscription.
            subscription = Single
                .timer(5, TimeUnit.MINUTES)
                .subscribe(
                    { resubscribe() },
                    { Logger.d("重新订阅定时器 error, ${it.message}") })

            ApiConfig.instance.queryStatus(clientId, true)
                .subscribe({}, { Logger.d("onReceiveClientId() online switch error, $it") })
        } else {
            resubscribe()
        }
    }

    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        // Ends on a null message or a null payload. Otherwise the bytes are decoded as UTF-8 and
        // logged.
        val payload =
            if (msg == null) return else String(msg.payload ?: return, Charsets.UTF_8).also {
                Logger.d("收到透传消息: $it")
            }
        // A plain substring test that skips JSON parsing for payloads with no "type" text anywhere
        // in them.
        if (!payload.contains("type")) return
        val msgInfo = JsonUtils.gson.fromJson(payload, PushMsg::class.java) ?: return
        // Types other than "alarm" and "onoffline" are dropped without a notification.
        when (msgInfo.type) {
            "alarm" -> {
                val content = msgInfo.content
                val notification =
                    NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification).setPriority(1).setAutoCancel(true)
                        .setContentTitle(
                            buildCarTitle(content) + " " + content.alarmName
                        )
                        .apply {
                            // With a team name the text reads "<team label>:<team>" followed by
                            // the address on a new line. Otherwise it is the address alone.
                            if (!content.teamName.isNullOrEmpty()) {
                                setContentText(
                                    teamLabel + ":" + content.teamName + "\n" + content.addr
                                )
                            } else {
                                setContentText(content.addr)
                            }
                        }.let {
                            // Other values of AppSession.loginType get a notification with no tap action.
                            if (AppSession.loginType == "user") {
                                // Request code 0 and an identical intent mean every alarm
                                // notification opens the same RealAlarmActivity, with the "push"
                                // extra set.
                                it.setContentIntent(
                                    PendingIntent.getActivity(
                                        this, 0,
                                        Intent(this, RealAlarmActivity::class.java)
                                            .putExtra("push", true)
                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                                            PendingIntent.FLAG_IMMUTABLE
                                        else PendingIntent.FLAG_UPDATE_CURRENT
                                    )
                                )
                            } else it
                        }

                notificationManager.notify((++notificationId).let {
                    if (it > 100) {
                        notificationId = 0
                    }
                    notificationId
                }, notification.build())
                // Sound plays only when the voice setting is on and the pool exists, at full
                // volume, once and at normal rate.
                if (AppSettings.isVoice && soundPool != null) {
                    soundPool!!.play(alarmSoundId, 1f, 1f, 1, 0, 1f)
                }
            }

            "onoffline" -> {
                val info = msgInfo.content
                val notification =
                    NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification).setPriority(1).setAutoCancel(true)
                val carTitle = buildCarTitle(info)
                // Only the exact string "true" counts as online. Any other value, including null,
                // gets the offline text.
                val text = if (info.online == "true") onlineText else offlineText
                notification.setContentTitle(carTitle + " " + info.alarmName + " " + text)
                // Online/offline ids cycle through 101–200, then restart at 101; the foreground
                // notification's 99999 lies outside both cycles.
                notificationManager.notify((++onlineNotificationId).let {
                    if (it > 200) onlineNotificationId = 101
                    onlineNotificationId
                }, notification.build())
                if (AppSettings.isVoice && soundPool != null) {
                    soundPool!!.play(alarmSoundId, 1f, 1f, 1, 0, 1f)
                }
            }
        }
    }

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
    }

    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {
    }

    override fun onNotificationMessageArrived(context: Context?, msg: GTNotificationMessage?) {
    }

    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage?) {
    }

    /**
     * 实时报警通知
     */
    private val channelId = "alarm_gps_gd"

    companion object {

        /**
         * Companion values are set when the class is initialised, so AppContextHolder.appContext
         * must be ready before the service class first loads, or the throw aborts initialisation.
         */
        val gpsAlarmChannelName: String =
            (AppContextHolder.appContext ?: throw Exception("appContext  not initialized"))
                .getString(R.string.str_gps_alarm)
        private val foregroundChannelName: String =
            (AppContextHolder.appContext ?: throw Exception("appContext  not initialized"))
                .getString(R.string.foregroundServiceTitle)
        /**
         * 前台服务通知
         */
        private val forChannelId = "alarm_gd_fore"

        /**
         * Uses the plate alone when the name equals it, otherwise "plate(name)". For example,
         * plate "A123" with name "Truck" gives "A123(Truck)".
         */
        private fun buildCarTitle(content: PushMsg.MsgInfo): String {
            val carTitle =
                if (content.carName == content.carPlate) content.carPlate else "${content.carPlate}(${content.carName})"
            return carTitle
        }
    }

}
