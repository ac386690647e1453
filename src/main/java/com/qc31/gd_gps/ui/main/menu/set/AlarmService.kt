package com.qc31.gd_gps.ui.main.menu.set

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.config.AppSettings
import com.igexin.sdk.PushManager
import com.qc31.gd_gps.R

/**
 * Keeps the app in the foreground while alarm push (or the online/offline notice) is on, so the
 * push client stays connected; the alarms themselves arrive through the push service.
 */
class AlarmService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(NOTICE_ALARM, foregroundNotice(this, getString(R.string.alarm_set)))
        if (AppSettings.isTrackingOn || AppSettings.isOnOffLine) {
            PushManager.getInstance().initialize(applicationContext)
            PushManager.getInstance().turnOnPush(applicationContext)
        }
        return START_STICKY
    }

    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }
}

/**
 * Keeps the app in the foreground while the map shows the phone's own location beside the cars
 * (map setting "location").
 */
class LocationService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(NOTICE_LOCATION, foregroundNotice(this, getString(R.string.map_config)))
        return START_STICKY
    }

    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }
}

private const val CHANNEL = "gps_foreground"
private const val NOTICE_ALARM = 31
private const val NOTICE_LOCATION = 32

/** The notice a foreground service of the app shows while it runs. */
private fun foregroundNotice(service: Service, text: String): Notification {
    val manager = service.getSystemService(NotificationManager::class.java)
    manager.createNotificationChannel(
        NotificationChannel(CHANNEL, service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
    )
    return Notification.Builder(service, CHANNEL)
        .setContentTitle(service.getString(R.string.app_name))
        .setContentText(text)
        .setSmallIcon(service.applicationInfo.icon)
        .build()
}
