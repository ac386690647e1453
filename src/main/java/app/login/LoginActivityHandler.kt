/*
 * Serves several login screen callbacks from one class, with type choosing the branch and the
 * argument's expected type. The branches open the plate color picker, store the SMS code, hide the
 * SMS row, log in, apply server login settings from a LoginPre, or show an update popup. Every
 * branch works directly on the activity's binding, popups and viewModel, so these must be ready
 * before the handler fires.
 */
package app.login

import android.view.View
import app.dictionary.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.LoginPre
import com.qc31.gd_gps.entity.UpdateEntity
import com.qc31.gd_gps.ui.login.LoginActivity

class LoginActivityHandler(private val activity: LoginActivity, private val type: Int) :
    Function1<Any?, Unit> {

    override fun invoke(view: Any?) {
        when (type) {
            0 -> {
                val view = view as View
                val popup = activity.plateColorPopup
                val decorView = activity.window.decorView
                val items = activity.viewModel.plateColorItems
                // Fill the choices from the cached plate colors on first use
                if (items.isEmpty()) {
                    // The !! throws NullPointerException if DictionaryCache has no plate colors
                    // loaded yet.
                    for (color in DictionaryCache.plateColors!!) {
                        items.add(KeyValue(color.id, color.name))
                    }
                }
                popup.show(decorView, R.string.plate_color, items, activity.viewModel.plateColor)
            }

            1 -> {
                val s = view as String
                activity.viewModel.smsCode = s
            }

            2 -> {
                val it = view as String
                // The string argument is ignored and only the smsLoginDisabled flag decides. This
                // branch only hides the rows; branch 4 is where they can be shown again.
                if (activity.viewModel.smsLoginDisabled) {
                    activity.binding.llSmsCode.visibility = View.GONE
                    activity.binding.vSmsCodeLine.visibility = View.GONE
                }
            }

            3 -> {
                val v = view as View
                com.bumptech.glide.AppHelpers.hideSoftInput(activity)
                // Both login types end in the same activity.login() call.
                if (activity.viewModel.loginType == "user") {
                    activity.login()
                } else {
                    activity.login()
                }
            }

            4 -> {
                val login = view as LoginPre
                // The SMS code row and its divider line always change visibility together,
                // following loginSms.
                activity.binding.llSmsCode.visibility = if (login.loginSms) View.VISIBLE else View.GONE
                activity.binding.vSmsCodeLine.visibility = if (login.loginSms) View.VISIBLE else View.GONE
                // The plate color row is changed only for the car login type; for other types it
                // keeps its current visibility.
                if (activity.viewModel.loginType == "car") {
                    activity.binding.tvPlateColor.visibility =
                        if (login.plateColorVfy) View.VISIBLE else View.GONE
                    activity.binding.vPlateColorLine.visibility =
                        if (login.plateColorVfy) View.VISIBLE else View.GONE
                }
                // Log in automatically once when SMS login is off
                if (!login.loginSms && activity.autoLogin) {
                    activity.autoLogin = false
                    // Sends the trimmed user name and password text with the stored host and port
                    // and the states of the remember and agreement checkboxes.
                    activity.viewModel.login(
                        com.bumptech.glide.AppSession.host, com.bumptech.glide.AppSession.port,
                        activity.binding.etUserName.text.toString().trim(),
                        activity.binding.etPassword.text.toString().trim(),
                        activity.binding.cbRemember.isChecked,
                        activity.binding.cbAgreement.isChecked
                    )
                }
                // autoLogin is cleared whether or not the automatic login ran, so only the first
                // LoginPre can trigger it. For example, a first result with loginSms true followed
                // by one with loginSms false logs in neither time.
                activity.autoLogin = false
                // The server's default plate color is applied only when the user has not picked
                // one already.
                if (login.plateColorVfy && login.plateColor != null && !activity.viewModel.plateColorSelected) {
                    // plateColor is read as "code,name": "a,b" gives code a and name b. With fewer
                    // than two parts the selection is left unchanged, and any parts after the
                    // second are ignored.
                    val list = login.plateColor!!.split(",")
                    if (list.size >= 2) {
                        activity.viewModel.plateColorCode = list[0]
                        activity.viewModel.plateColorName = list[1]
                        activity.viewModel.plateColor =
                            activity.viewModel.findPlateColor(activity.viewModel.plateColorCode)
                        activity.binding.tvPlateColor.text = activity.viewModel.plateColorName
                    }
                }
            }

            else -> {
                val updateInfo = view as UpdateEntity.Result
                activity.binding.tvVersionNew.visibility = View.VISIBLE
                activity.updatePopup.setData(updateInfo)
                // Shows the update popup over the decor view with gravity 0, meaning no gravity
                // flags, at offset 0,0.
                activity.updatePopup.showAtLocation(activity.window.decorView, 0, 0, 0)
            }
        }
    }
}
