/*
 * Handles the login screen's clicks in one class whose action number, fixed at construction, picks
 * a branch. Action 0 sends the login request, 2 clears the account field and 3 toggles password
 * visibility. Action 4 hides the keyboard before the drawer call, and 5 flips and stores the
 * agreement state. Actions 6 and 7 close the permission dialog, then either exit or open the
 * unknown-sources settings, and a number outside 0 to 7 opens PlatFromActivity. Every branch works
 * on the LoginActivity given to the constructor, mostly through its binding and viewModel.
 */
package app.login

import android.content.Intent
import android.net.Uri
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.api.ApiClient
import app.lifecycle.LifecycleScopes
import app.rx.ScopedObservable
import app.rx.scope.DisposeScope
import app.storage.MmkvHolder
import com.bumptech.glide.AppSession
import com.bumptech.glide.AppHelpers
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.login.PlatFromActivity
import kotlin.system.exitProcess

class LoginClickListener(private val activity: LoginActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val loginActivity = activity
        when (action) {
            0 -> {
                // The account text is written to AppSession.account before any check, so it is overwritten even
                // when the login is then refused for an empty account.
                AppSession.account = loginActivity.binding.accountInput.text.toString()
                val loginType = loginActivity.viewModel.loginType
                AppSession.loginType = loginType
                // The two branches differ only in the busy flag they test and clear, canLoginCar
                // or canLoginUser, and in the number passed to LoginResultConsumer: 8 in this
                // branch, 6 in the other.
                if (loginType == "car") {
                    val vm = loginActivity.viewModel
                    if (AppSession.account.length == 0) {
                        vm.showToast(if (vm.loginType == "user") R.string.enter_user_name else R.string.enter_sim_number)
                    } else if (vm.canLoginCar) {
                        // blocks repeated requests until the current one finishes
                        vm.canLoginCar = false
                        // Inside this branch vm.loginType is "car", so carPassword is sent; in the
                        // other branch, a "user" login sends an empty password.
                        val password = if (vm.loginType == "car") vm.carPassword else ""
                        val observable = ApiClient.service().login(AppSession.account, vm.loginType, password)
                        val scopeHolder = LifecycleScopes.from(vm)
                        val consumer = LoginResultConsumer(vm, 8)
                        val onError = vm.errorConsumer()
                        // The request is wrapped with the view model's scope; that scope is cast
                        // to DisposeScope, and the cast throws ClassCastException if it is of
                        // another kind.
                        ScopedObservable(observable, scopeHolder.scope as DisposeScope, 5).subscribe(consumer, onError)
                    }
                } else {
                    val vm = loginActivity.viewModel
                    if (AppSession.account.length == 0) {
                        vm.showToast(if (vm.loginType == "user") R.string.enter_user_name else R.string.enter_sim_number)
                    } else if (vm.canLoginUser) {
                        // blocks repeated requests until the current one finishes
                        vm.canLoginUser = false
                        val password = if (vm.loginType == "car") vm.carPassword else ""
                        val observable = ApiClient.service().login(AppSession.account, vm.loginType, password)
                        val scopeHolder = LifecycleScopes.from(vm)
                        val consumer = LoginResultConsumer(vm, 6)
                        val onError = vm.errorConsumer()
                        ScopedObservable(observable, scopeHolder.scope as DisposeScope, 5).subscribe(consumer, onError)
                    }
                }
            }

            1 -> {
                loginActivity.viewModel
            }

            2 -> {
                loginActivity.binding.accountInput.setText("")
            }

            3 -> {
                loginActivity.binding.pwdInput.setTransformationMethod(
                    if (loginActivity.binding.showPwdCheck.isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                )
                // After the transformation method is swapped, this puts the cursor after the last
                // character, since the text length is the end position.
                loginActivity.binding.pwdInput.setSelection(
                    loginActivity.binding.pwdInput.text.toString().length
                )
            }

            4 -> {
                AppHelpers.hideSoftInput(loginActivity)
                // 8388613 is Gravity.END
                loginActivity.binding.drawerLayout.q(8388613)
            }

            5 -> {
                // The selected state is flipped first, so the value saved below under the
                // isAgreeLogin key is the new one; for example, unselected becomes selected and
                // true is stored.
                loginActivity.binding.agreeToggle.setSelected(
                    !loginActivity.binding.agreeToggle.isSelected
                )
                loginActivity.viewModel
                MmkvHolder.putBoolean(
                    loginActivity.binding.agreeToggle.isSelected,
                    "isAgreeLogin"
                )
            }

            6 -> {
                // permissionDialog must be non-null when this button is clicked, or the !! throws.
                // exitProcess(0) then ends the whole process, not just this activity.
                loginActivity.permissionDialog!!.dismiss()
                exitProcess(0)
            }

            7 -> {
                loginActivity.permissionDialog!!.dismiss()
                // The MANAGE_UNKNOWN_APP_SOURCES action with a package: URI naming this app opens
                // the system page where the user can let this app install packages.
                loginActivity.permissionLauncher.launch(
                    Intent(
                        "android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                        Uri.parse("package:" + loginActivity.packageName)
                    )
                )
            }

            else -> {
                loginActivity.startActivity(Intent(loginActivity, PlatFromActivity::class.java))
            }
        }
    }
}
