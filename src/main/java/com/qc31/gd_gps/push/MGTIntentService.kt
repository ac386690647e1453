/*
 * Handles callbacks from the GeTui push SDK. The client id it receives is stored in
 * Constants.appDevId, which NetHelper's interceptor attaches to every request. A transmitted
 * payload that mentions "type" is parsed into a PushEntity and shown as an alarm notification.
 * Tapping that notification opens RealAlarmActivity. The other SDK callbacks are overridden with
 * empty bodies, so those events are ignored.
 */
package com.qc31.gd_gps.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.entity.com.PushEntity
import com.qc31.gd_gps.ui.main.monitor.realalarm.RealAlarmActivity
import com.qc31.netlibrary.GsonUtil

/**
 * Desc: 推送服务
 */
class MGTIntentService : GTIntentService() {

    /**
     * Last notification id used; it cycles through 1 to 11, so a twelfth alarm replaces the
     * notification posted with id 1.
     */
    private var id = 0
    /**
     * Lazy, so packageName is read only when the first notification is built, after the service
     * has its context.
     */
    private val uri: Uri by lazy { Uri.parse("android.resource://" + packageName + "/" + R.raw.alarm) }

    /**
     * 获取推送链接ID
     */
    override fun onReceiveClientId(context: Context?, clientId: String?) {
        MLog.e("推送链接ID===>    $clientId")
        // A null client id is stored as an empty string, so the appDevId parameter is still sent
        // but carries no value.
        Constants.appDevId = clientId ?: ""
    }

    /**
     * 透传消息推送处理
     */
    override fun onReceiveMessageData(context: Context?, message: GTTransmitMessage) {
        val playload = String(message.payload)
        MLog.e("透传消息推送处理 onReceiveMessageData -> playload = $playload")
        // The payload is checked only for the text "type" before parsing, and a payload without it
        // produces no notification.
        if (playload.contains("type").not()) return
        val entity = GsonUtil.getGson().fromJson(playload, PushEntity::class.java)
        // Example: with id at 10 the next alarm uses 11; with id at 11 the counter resets to 0 and
        // the alarm uses 1.
        if (id > 10) id = 0
        showNotification(++id, entity.content)
    }

    override fun onNotificationMessageArrived(context: Context?, message: GTNotificationMessage?) {
    }

    override fun onNotificationMessageClicked(context: Context?, message: GTNotificationMessage?) {

    }

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
    }

    override fun onReceiveCommandResult(context: Context?, message: GTCmdMessage?) {
    }

    override fun onReceiveServicePid(context: Context?, pid: Int) {
    }

    private fun showNotification(id: Int, entity: PushEntity.InfoEntity) {
        val carName = entity.carName
        val carPlate = entity.carPlate
        val address = entity.addr
        val typeName = entity.alarmName

        val noti = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O. Creating a channel with an id that already exists
        // keeps the sound and vibration it was first created with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建自己的频道对象
            val channel = NotificationChannel("alarm_gps_gd", "alarm_gps_gd", NotificationManager.IMPORTANCE_DEFAULT)
            channel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            channel.enableVibration(true)
            noti.createNotificationChannel(channel)
        }
        val mBuilder = NotificationCompat.Builder(this, "alarm")
        mBuilder.setSmallIcon(R.mipmap.ic_logo)
        mBuilder.setChannelId("alarm_gps_gd")
        // When name and plate match, the title is "plate type". Otherwise it is "plate(name)
        // type", for example "A1(Truck) Overspeed".
        if (carName == carPlate) mBuilder.setContentTitle(carPlate + " " + typeName)
        else mBuilder.setContentTitle("$carPlate($carName) $typeName")
        // The builder's sound applies below Android O; from O on, the channel's sound is used.
        mBuilder.setSound(uri)
        mBuilder.setContentText(address)
        mBuilder.setContentIntent(getPendingIntent())
        mBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        mBuilder.priority = NotificationCompat.PRIORITY_DEFAULT //设置该通知优先级
        mBuilder.setAutoCancel(true) //设置这个标志当用户单击面板就可以让通知将自动取消
        noti.notify(id, mBuilder.build())
    }

    private fun getPendingIntent(): PendingIntent {
        val intent = Intent(this, RealAlarmActivity::class.java)
        intent.putExtra("push", true)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        // Request code 0 with FLAG_UPDATE_CURRENT means every alarm shares one PendingIntent,
        // which is refreshed each time. NEW_TASK is needed to start an activity from a service,
        // and CLEAR_TOP brings an existing RealAlarmActivity back to the top.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
