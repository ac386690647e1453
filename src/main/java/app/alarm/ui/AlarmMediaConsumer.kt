package app.alarm.ui

import android.content.Intent
import com.bumptech.glide.c_2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmMedia
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The media query result of an alarm row on AlarmInfoActivity (mode 0 of AlarmInfoResultConsumer):
 * an empty list only shows a toast; otherwise the list goes to MediaInfoActivity with the title and
 * the car id.
 */
class AlarmMediaConsumer(private val activity: AlarmInfoActivity, private val title: String, private val carId: String) : Consumer<Any> {
    override fun accept(p1: Any) {
        activity.apply {
            showProgress(false)
            // Unchecked cast. An empty list only shows a toast; otherwise the list goes to
            // MediaInfoActivity.
            val mediaInfo = p1 as ArrayList<AlarmMedia.MediaInfo>
            when (mediaInfo.size) {
                0 -> c_2.C(this, R.string.videos_null)
                else -> startActivity(Intent(this, MediaInfoActivity::class.java).apply {
                    putExtra("title", this@AlarmMediaConsumer.title)
                    putExtra("carId", this@AlarmMediaConsumer.carId)
                    putParcelableArrayListExtra("data", mediaInfo)
                })
            }
        }
    }
}
