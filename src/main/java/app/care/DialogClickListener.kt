/*
 * Click handler for the two install-dialog buttons, chosen by mode: 0 dismisses the dialog and
 * ends the process; any other mode dismisses it and opens the system page for allowing this app to
 * install unknown apps.
 */
package app.care

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import kotlin.system.exitProcess

internal class DialogClickListener(private val activity: BasePermissionActivity<*>, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.installDialog!!.dismiss()
                // Ends the whole process rather than just finishing the activity.
                exitProcess(0)
            }
            else -> {
                activity.installDialog!!.dismiss()
                // The "package:" URI scopes the settings page to this app, and launching it
                // through installLauncher routes the return to
                // PermissionCallback.onActivityResult.
                val intent = Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:${activity.packageName}")
                )
                activity.installLauncher.launch(intent)
            }
        }
    }
}
