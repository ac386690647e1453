package app.rennomex.ui

import android.content.Intent
import android.view.View
import app.util2.AppUtils
import app.util2.DictionaryCache
import com.qc31.gd_gps.entity.RennoMex
import com.qc31.gd_gps.ui.main.sensor.rennomex.RennoMexActivity
import com.qc31.gd_gps.ui.main.sensor.rennomex.RennoMexInfoActivity

/**
 * Action 0 expects a RennoMex and any other value expects the clicked View. The wrong argument type
 * throws ClassCastException.
 */
class RennoMexCallback(private val activity: RennoMexActivity, private val action: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val rennoMex = p1 as RennoMex
                val obj =  RennoMexActivity.defaultValue
                // The item reaches RennoMexInfoActivity through DictionaryCache, not the Intent, so
                // it must be stored before the activity starts.
                DictionaryCache.rennoMex = rennoMex
                activity.startActivity(Intent(activity,
                    RennoMexInfoActivity::class.java))
            }
            else -> {
                val view = p1 as View
                val obj2 =  RennoMexActivity.defaultValue
                // While isThrottled reports true, the tap sends no query.
                if (!AppUtils.instance.isThrottled()) {
                    activity.viewModel.queryByTime(
                        (activity.chooseVB.startTimeView
                            as com.qc31.gd_gps.custom.LeftRightTextView).rightText,
                        (activity.chooseVB.endTimeView
                            as com.qc31.gd_gps.custom.LeftRightTextView).rightText
                    )
                }
            }
        }
    }

}
