package app.click

import android.widget.TextView
import app.permission.PermissionCallback
import app.realvideo.RealPlayerBaseActivity
import com.qc31.gd_gps.R

/**
 * RECORD_AUDIO answer for the talk tab of the real-time player (SwitchCallback kind 18): granted
 * opens the tab at the pending index, denied only shows the formatted message.
 */
class TalkPermissionCallback(val activity: RealPlayerBaseActivity, val talkView: TextView) : PermissionCallback {

    override fun onResult(allGranted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
        if (allGranted) {
            val index = activity.pendingIndex
            activity.onTabSelected(talkView, index)
        } else {
            // If any permission is denied, no selection is shown. Only the formatted message
            // appears.
            val string = activity.getString(R.string.permission_denied_format, activity.getString(R.string.permission_microphone_name))
            com.bumptech.glide.AppSession.showToast(string, activity)
        }
    }
}
