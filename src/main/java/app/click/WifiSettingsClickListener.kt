package app.click

import android.content.Intent
import android.view.View
import app.base.BaseActivity

/** Opens the system's Wi-Fi settings from the no-network dialog (ClickDispatcher kind 27). */
class WifiSettingsClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        val baseActivity: BaseActivity<*> = target as BaseActivity<*>
        baseActivity.startActivity(Intent("android.settings.WIFI_SETTINGS"))
    }
}
