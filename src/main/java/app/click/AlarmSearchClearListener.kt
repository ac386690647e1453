package app.click

import android.view.View
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity2

/**
 * Search icon of the alarm details list (ClickDispatcher kind 20): clears the search text.
 */
class AlarmSearchClearListener(val alarmInfoActivity: AlarmInfoActivity2) : View.OnClickListener {

    override fun onClick(view: View?) {
        alarmInfoActivity.binding.searchInput.setText("")
    }
}
