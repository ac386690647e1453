/*
 * Handles checked-state changes for several compound buttons in one class. The action number
 * chosen at construction picks the behaviour, and target is the object acted on. Action 0 switches
 * between user and car login, 1 and 2 keep agreeCheck consistent, and any other number passes the
 * event to Chip.a.
 */
package app.login

import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import com.bumptech.glide.AppSession
import com.google.android.material.chip.Chip
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.login.LoginActivity

class CheckedChangeListener(
    private val target: KeyEvent.Callback,
    private val action: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Each branch casts target, to LoginActivity for 0 to 2 and to Chip otherwise, so action
        // and target type must be paired at construction or the first change throws
        // ClassCastException.
        when (action) {
            0 -> {
                val loginActivity = target as LoginActivity
                loginActivity.viewModel.loginType =
                    if (isChecked) "user" else "car"
                loginActivity.fillUserInfo(
                    loginActivity.mUserInfo,
                    (if (isChecked) "user" else "car").also { loginType ->
                        loginActivity.viewModel.loginType = loginType
                    })
                // Checked means user login, which hides carLayout and loginPhone; unchecked means
                // car login and shows them, and autoLogin then runs with mUserInfo.
                if (isChecked) {
                    loginActivity.binding.carLayout.setVisibility(View.GONE)
                    loginActivity.binding.loginPhone.setVisibility(View.GONE)
                } else {
                    loginActivity.binding.carLayout.setVisibility(View.VISIBLE)
                    loginActivity.binding.loginPhone.setVisibility(View.VISIBLE)
                }
                loginActivity.viewModel.autoLogin(loginActivity.mUserInfo)
            }

            1 -> {
                if (!isChecked) {
                    (target as LoginActivity).binding.agreeCheck.setChecked(false)
                }
            }

            2 -> {
                if (isChecked) {
                    val loginActivity = target as LoginActivity
                    // Example: this box becoming checked while smsCheck is unchecked shows the
                    // sms_agree_needed toast and forces agreeCheck back off; with smsCheck
                    // checked, nothing happens.
                    if (!loginActivity.binding.smsCheck.isChecked) {
                        AppSession.showToast(loginActivity, R.string.sms_agree_needed)
                        loginActivity.binding.agreeCheck.setChecked(false)
                    }
                }
            }

            else -> Chip.a(target as Chip, button, isChecked)
        }
    }
}
