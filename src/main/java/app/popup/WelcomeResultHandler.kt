/*
 * Handles results for the welcome screen according to role. Role 0 takes a Version and role 1 an
 * UpdateEntity. A null value starts the countdown (for role 0, only when this is not a custom
 * launch). Otherwise a WelcomeRunnable is posted on the container after 500 ms, tagged 3 for role
 * 0 or 2 for role 1. Role 2 logs in automatically with a saved UserJson, or opens LoginActivity
 * when it is null. Any other role opens LoginActivity only on true.
 */
package app.popup

import android.content.Intent
import app.storage.MmkvHolder
import app.welcome.WelcomeRunnable
import com.qc31.amap.ui.WelcomeActivity
import com.qc31.gd_gps.databinding.ActivityWelcomeBinding
import com.qc31.gd_gps.entity.UpdateEntity
import com.qc31.gd_gps.entity.UserJson
import com.qc31.gd_gps.entity.Version
import com.qc31.gd_gps.ui.login.LoginActivity

class WelcomeResultHandler(val activity: WelcomeActivity, private val role: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val a = activity
        when (role) {
            0 -> {
                val v = p1 as Version?
                if (v == null) {
                    if (!a.isCustomLaunch) {
                        a.viewModel.startCountdown()
                    }
                } else {
                    (a.binding as ActivityWelcomeBinding).container.postDelayed(WelcomeRunnable(a, v, 3), 500L)
                }
            }

            1 -> {
                val b = p1 as UpdateEntity?
                if (b == null) {
                    a.viewModel.startCountdown()
                } else {
                    (a.binding as ActivityWelcomeBinding).container.postDelayed(WelcomeRunnable(a, b, 2), 500L)
                }
            }

            2 -> {
                val b2 = p1 as UserJson?
                if (b2 != null) {
                    MmkvHolder.saveInt(0, "login_index")
                    val viewModel = a.viewModel
                    // Both fields must be present; the !! throws NullPointerException otherwise,
                    // before auto login is turned on.
                    val userId = b2.userId!!
                    val password = b2.password!!
                    viewModel.setAutoLogin(true)
                    viewModel.login("user", userId, password, "", true, true)
                } else {
                    val intent = Intent(a, LoginActivity::class.java)
                    a.startActivity(intent)
                    a.finish()
                }
            }

            else -> {
                val bool = p1 as kotlin.Boolean
                // false leaves the activity as it is.
                if (bool) {
                    val intent = Intent(a, LoginActivity::class.java)
                    a.startActivity(intent)
                    a.finish()
                }
            }
        }
    }
}
