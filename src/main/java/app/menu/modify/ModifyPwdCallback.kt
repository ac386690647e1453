package app.menu.modify

import app.ui.modify.ModifyPwdViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.menu.modify.ModifyPwdActivity

/**
 * Observer of a password change answer: code 0 shows success and closes the screen shortly after,
 * any other code shows the returned message.
 */
class ModifyPwdCallback(private val activity: ModifyPwdActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val result = value as ModifyPwdViewModel.PwdResult
        if (result.code == 0) {
            activity.showToast(activity.getString(R.string.modify_success))
            activity.finishWithDelay()
        } else {
            activity.showToast(result.msg)
        }
    }
}
