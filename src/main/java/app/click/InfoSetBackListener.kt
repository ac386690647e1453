package app.click

import android.view.View
import app.callbacks.FunInfoRegistry
import com.qc31.gd_gps.ui.main.menu.InfoSet2Activity

/**
 * Toolbar back of the info settings screen (ClickDispatcher kind 1): saves what was changed, then
 * closes.
 */
class InfoSetBackListener(val infoSet2Activity: InfoSet2Activity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Nothing is saved unless the screen was modified, and the shared function list is
        // replaced only when carVersion is false.
        if (infoSet2Activity.modified) {
            if (!infoSet2Activity.carVersion) {
                val items = infoSet2Activity.funAdapter.data
                FunInfoRegistry.replaceItems(items)
            }
            infoSet2Activity.saveSettings()
        }
        infoSet2Activity.finish()
    }
}
