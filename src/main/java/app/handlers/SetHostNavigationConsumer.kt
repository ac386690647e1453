/*
 * Reacts to values from an Rx stream for SetHostActivity by id. Id 0 shows the ToastEntity. Id 1
 * opens LoginActivity, and any other id opens MainActivity. Every id except 0 ignores the value
 * and finishes the activity.
 */
package app.handlers

import android.content.Intent
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.home.home.MainActivity
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity
import app.rx.Consumer2
import app.storage.MmkvHolder

internal class SetHostNavigationConsumer(
  private val activity: SetHostActivity,
  private val id: Int,
) : Consumer2<Any> {
  public override fun accept(value: Any) {
    when (id) {
      0 -> {
        val entity: ToastEntity = value as ToastEntity
        activity.showToast(entity)
      }
      1 -> {
        val intent: Intent = Intent(activity, LoginActivity::class.java)
        activity.startActivity(intent)
        // The "setHost" flag is stored as true only on the login path, after the LoginActivity
        // start is requested and before this activity finishes.
        MmkvHolder.put(true, "setHost")
        activity.finish()
      }
      else -> {
        val intent: Intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
      }
    }
  }
}
