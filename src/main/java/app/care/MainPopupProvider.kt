/*
 * Supplies values to MainActivity by kind: 0 whether the main popup is due, 1 a new MapPopup, and
 * any other kind a MessagePopup2 routed through ClickRouter kind 14.
 */
package app.care

import app.dialog.MessagePopup2
import app.storage.MmkvHolder
import app.ui.listener.ClickRouter
import com.qc31.gd_gps.ui.main.home.home.MainActivity
import com.qc31.gd_gps.ui.main.home.home.MapPopup

class MainPopupProvider(
    val activity: MainActivity,
    val kind:Int
):() -> Any {
    override fun invoke():Any {
        when (kind) {
            0-> {
                val model = activity.viewModel
                // This is true when the stored isMainPopup value, read as 0 if it was never saved,
                // is below ViewBindings.versionCode.
                return    MmkvHolder.saveMMKV.decodeInt("isMainPopup", 0) <  app.util.ViewBindings.versionCode
            }
            1-> {
                return   (MapPopup(activity))
            }
             else -> {

                return (MessagePopup2(activity, ClickRouter( activity, 14)))

            }
        }
    }
}
