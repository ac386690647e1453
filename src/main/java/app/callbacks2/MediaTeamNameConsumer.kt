package app.callbacks2

import app.rx.Consumer2
import com.qc31.gd_gps.entity.CarInfo
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity

/**
 * The car details of an alarm's media (ResultDispatcher kind 13): both media pages show the car's
 * team name.
 */
class MediaTeamNameConsumer(val activity: MediaInfoActivity) : Consumer2<Any> {
    override fun accept(input: Any) {
        val info = input as CarInfo
        val teamName = info.teamName ?: ""
        activity.alarmVideoFragment.binding.thirdRow.setRightText(teamName)
        activity.alarmPhotoFragment.binding.thirdRow.setRightText(info.teamName ?: "")
    }
}
