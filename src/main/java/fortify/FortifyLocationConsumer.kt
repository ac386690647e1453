/*
 * Turns vehicle location results into a distance alarm for FortifyService. In mode 0, the first
 * GpsDetail of each list is published on the LiveDataBus and compared with a baseline point kept
 * on the service. When it lies farther away than MAX_DISTANCE, a notification is posted and the
 * service is put in the foreground. Any other mode subscribes a stream to a fresh mode-0 instance
 * and an error consumer, so results come back through the same path.
 */
package fortify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.qc31.amap.fortify.FortifyService
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import app.bus.LiveDataBus
import app.rx.Consumer2
import stream.DataStream
import java.util.ArrayList

/**
 * 设防定位结果 Consumer
 *
 * mode=0: accept(obj)
 *   obj=ArrayList → 车辆位置列表处理逻辑，超出设防距离时发出通知
 *
 * 其他 mode: accept(obj)
 *   obj=DataStream → 订阅位置结果与错误处理
 *
 * Usage:
 *   .subscribe(
 *       FortifyLocationConsumer(fortifyService, MAX_DISTANCE, 0),
 *       FortifyErrorConsumer(fortifyService, 0)
 *   )
 */
class FortifyLocationConsumer(
    private val fortifyService: FortifyService,
    private val MAX_DISTANCE: Int,
    private val mode: Int
) : Consumer2<Any?> {
    override fun accept(obj: Any?) {
        dispatch(obj)
    }

    private fun dispatch(obj: Any?) {
        when (mode) {
            0 -> handleLocations(obj)
            else -> subscribeLocations(obj)
        }
    }

    /**
     * Only the first element is read. It must be a GpsDetail, or the cast throws.
     */
    private fun handleLocations(obj: Any?) {
        val it = obj as ArrayList<*>
        if (it.isEmpty()) {
            // An empty list goes to AppSession.showToast with a resource id, and no location is published.
            com.bumptech.glide.AppSession.showToast(fortifyService, R.string.no_status_data)
        } else {
            val gpsDetail = it[0] as GpsDetail
            val addPoint = LatLng(gpsDetail.glat.toDouble(), gpsDetail.glng.toDouble())
            // Publishing happens before the distance check, so observers of fortify_location
            // receive every non-empty result, including the first.
            LiveDataBus.getInstance().get("fortify_location", Any::class.java).setValue(gpsDetail)
            // first and lastPoint live on the service rather than on this consumer, so the new
            // instances created by subscribeLocations share them. The first fix only sets the
            // baseline and never alarms.
            if (fortifyService.first) {
                fortifyService.first = false
                fortifyService.lastPoint = addPoint
            } else {
                // lastPoint is written only on the first fix, so every later fix is measured
                // against that same baseline. With MAX_DISTANCE 200, a fix 250 m away notifies,
                // and one at exactly 200 m does not.
                val distance = AMapUtils.calculateLineDistance(fortifyService.lastPoint, addPoint)
                if (distance > MAX_DISTANCE) {
                    val carName = gpsDetail.carName
                    val carPlate = gpsDetail.carPlate
                    // This runs on O (API 26) and above. A channel whose id already exists keeps its
                    // original sound.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The channel id fortify matches the one given to the builder below.
                        val mChannel = NotificationChannel("fortify", "设防", NotificationManager.IMPORTANCE_HIGH)
                        val audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
                        val sound = Uri.parse("android.resource://" + fortifyService.packageName + "/2131820544")
                        mChannel.setSound(sound, audioAttributes)
                        fortifyService.notificationManager!!.createNotificationChannel(mChannel)
                    }
                    val builder = NotificationCompat.Builder(fortifyService, "fortify")
                    // The fields of this Notification are written directly below and must be set
                    // before build() runs.
                    val notification = builder.mNotification
                    notification.icon = R.mipmap.ic_share_qr_logo
                    val alarmText = fortifyService.alarmText.value as String
                    // The plate is shown once when the name equals the plate. Plate A1 with name
                    // Bus gives "A1(Bus) " followed by the alarm text, and name A1 gives "A1 "
                    // followed by the alarm text.
                    if (carName == carPlate)
                        builder.setContentTitle("$carPlate $alarmText")
                    else
                        builder.setContentTitle("$carPlate($carName) $alarmText")
                    builder.setContentText(gpsDetail.addr ?: "")
                    builder.setAutoCancel(true)
                    // Both calls use id 1, so each alarm replaces the previous one. With
                    // only-alert-once set, the sound plays again only after the user dismisses the
                    // notification.
                    builder.setOnlyAlertOnce(true)
                    // defaults is replaced outright with lights only, while flags is combined with
                    // OR so that flags already present stay set.
                    notification.defaults = NotificationCompat.DEFAULT_LIGHTS
                    notification.flags = notification.flags or Notification.FLAG_SHOW_LIGHTS
                    builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    // This is the same sound URI given to the channel; below O no channel exists,
                    // so the notification carries it itself.
                    notification.sound = Uri.parse("android.resource://" + fortifyService.packageName + "/2131820544")
                    notification.audioStreamType = -1
                    notification.audioAttributes = AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                    val bigTextStyle = NotificationCompat.BigTextStyle()
                    bigTextStyle.bigText(gpsDetail.addr ?: "")
                    builder.setStyle(bigTextStyle)
                    val build = builder.build()
                    fortifyService.startForeground(1, build)
                    fortifyService.notificationManager!!.notify(1, build)
                }
            }
        }
    }

    private fun subscribeLocations(obj: Any?) {
        val it = obj as DataStream
        it.subscribe(
            FortifyLocationConsumer(fortifyService, MAX_DISTANCE, 0),
            FortifyErrorConsumer(fortifyService, 0)
        )
    }
}
