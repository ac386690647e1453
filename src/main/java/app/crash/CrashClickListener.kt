/*
 * Click handler for the crash screen. A single class serves two buttons, chosen by the operator
 * value given at construction. The restart path and the non-debug path both end the current
 * process. Only the debug path leaves the process running, copying the shown crash text to the
 * clipboard and confirming with a toast.
 */
package app.crash

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.view.View
import app.util.ViewBindings
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.crash.CrashActivity

class CrashClickListener(
    @JvmField
    val activity: CrashActivity,
    @JvmField
    val operator: Int,
) : View.OnClickListener {

    /**
     * Operator 0 restarts the app. Any other value copies the crash log, or exits instead when
     * the build is not a debug build.
     */
    override fun onClick(view: View?) {
        if (operator == 0) {
            // 重启应用
            val exitCode = CrashActivity.EXIT_CODE
            // Throws NullPointerException if the package has no launcher activity.
            val intent = activity.baseContext
                .packageManager
                .getLaunchIntentForPackage(activity.baseContext.packageName)!!
                .apply {
                    // NEW_TASK lets the launch begin a fresh task. CLEAR_TOP drops any activities
                    // above an existing instance of the launcher activity.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            activity.startActivity(intent)
            // The new activity is started before the process exits, so the relaunch request is
            // already made when this process ends.
            System.exit(0)
            Process.killProcess(Process.myPid())
        } else {
            // 复制日志
            val detailed = ViewBindings.isDebug
            if (!detailed) {
                System.exit(0)
                Process.killProcess(Process.myPid())
            } else {
                // The copy takes whatever the crash text view shows at the moment of the click.
                val content = activity.binding.crashText.text
                (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("text", content))
                val copied = activity.getString(R.string.log_copied)
                AppSession.showToast(activity, copied)
            }
        }
    }

}
