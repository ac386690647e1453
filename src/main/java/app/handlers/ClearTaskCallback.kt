/*
 * Marks the host as set in the cache. Unless clearStack is true, it takes this activity off
 * AppManager's stack and finishes it. It then opens the login screen; the Int argument is never
 * read.
 */
package app.handlers

import android.content.Intent
import com.qc31.baselibrary.utils.AppManager
import app.locale.CacheManager
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.home.host.FastCodeActivity

class ClearTaskCallback(
    private val clearStack: Boolean,
    private val activity: FastCodeActivity,
) : Function1<Int, Unit> {

    override fun invoke(e: Int) {

        CacheManager.save(true, "setHost")
        if (!clearStack) {
            val stack = AppManager.activityStack
            // finish() runs only when the activity is found in the stack, so a missing entry
            // leaves the activity open behind the login screen.
            val index = stack.indexOfFirst { it == activity }
            if (index != -1) {
                stack.removeAt(index)
                activity.finish()
            }
        }
        activity.startActivity(Intent(activity, LoginActivity::class.java))

    }
}
