/*
 * Handles clicks on PlatFromActivity, with one listener per action chosen by the branch number.
 * Branches 0 and 1 open the platform popup in two modes. Branch 2 asks for confirmation before
 * deleting the selected saved platform, and branch 3 deletes it once the dialog confirms. Any
 * other number requests the camera permission for scanning.
 */
package app.login

import android.view.View
import app.util.ViewBindings
import app.analytics.MessageDialog
import app.storage.MmkvHolder
import app.util2.AppUtils
import app.locale.Logger
import com.bumptech.glide.toastRes
import com.bumptech.glide.userSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.login.PlatFromActivity

class PlatformClickListener(val activity: PlatFromActivity, val branch: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (branch) {
            0 -> {
                activity.showPlatformPopup(false)
            }

            1 -> {
                activity.showPlatformPopup(true)
            }

            // selectedIndex -1 means nothing is selected and index 0 is refused; any other index
            // opens a confirm dialog whose listener is branch 3.
            2 -> {
                val index = activity.selectedIndex
                if (index == -1) {
                    activity.toastRes(R.string.account_alert_popup_006)
                } else if (index == 0) {
                    activity.toastRes(R.string.app_login_096)
                } else {
                    val info = userSession().users[activity.selectedIndex]
                    val dialog = MessageDialog(
                        activity,
                        PlatformClickListener(activity, 3),
                        22
                    )
                    dialog.showMessage(activity.getString(R.string.app_login_017, info.platform))
                }
            }

            3 -> {
                activity.selectedIndex.let { index ->
                    userSession().let {
                        // Keeps loginIndex on the same user. Deleting the logged-in entry first
                        // selects entry 0, and deleting an earlier entry shifts loginIndex down.
                        // For example, with loginIndex 3, deleting index 1 moves it to 2, which is
                        // the same user after removal.
                        if (index == it.loginIndex) {
                            it.selectUser(0)
                        }
                        it.users.removeAt(index)
                        if (index < it.loginIndex) {
                            it.loginIndex -= 1
                            it.selectUser(it.loginIndex)
                        }
                        // After removal the list view is refreshed, and the user list is stored
                        // under "login_users" and also through saveUserList.
                        it.listView.setData(it.users)
                        it.userList.let { userList ->
                            Logger.log("key==login_users value=$userList")
                            MmkvHolder.saveMMKV.encode("login_users", userList)
                        }
                        it.saveUserList()

                    }
                }
                activity.toastRes(R.string.app_login_049)
                activity.selectedIndex = -1
            }

            else -> {
                // Skipped when AppUtils.isFastClick reports a fast click.
                if (!AppUtils.isFastClick()) {
                    ViewBindings.permissions(activity).permission(
                        "android.permission.CAMERA"
                    ).request(PlatformActivityHelper(activity))
                }
            }
        }
    }
}
