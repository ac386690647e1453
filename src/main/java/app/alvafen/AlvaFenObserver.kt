/*
 * Reacts to an observed value on AlvaFenActivity according to type. Type 0 casts the value to a
 * GroupVideo list and hands it to the adapter. Any other type ignores the value, checks the
 * adapter item at pageIndex, and then opens OneVideoActivity.
 */
package app.alvafen

import android.content.Intent

import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GroupVideo
import com.qc31.gd_gps.ui.main.monitor.teamvideos.OneVideoActivity
import com.qc31.gd_gps.ui.main.monitor.teamvideos.AlvaFenActivity

import java.util.ArrayList

class AlvaFenObserver(private val activity:AlvaFenActivity,private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(p1:Any?) {
        when (type) {
            0 -> {
                activity.teamVideosAdapter.setList(p1 as ArrayList<GroupVideo>)
            }

            else -> {
                // An item whose carIds is null or empty shows a toast instead of starting the
                // page; pageIndex must be a valid index into the adapter data, or the lookup
                // throws.
                if (activity.teamVideosAdapter.data[activity.pageIndex].carIds.isNullOrEmpty()) {
                    AppSession.showToast(activity.getString(R.string.carIds_message_empty), activity)
                } else {
                    activity.startActivity(
                        Intent(activity, OneVideoActivity::class.java)
                    )
                }
            }
        }
    }
}
