package app.choose

import android.widget.TextView
import app.analytics.ToolbarCallback
import app.config.AppSettings
import app.storage.MmkvHolder
import app.util2.CarConfigSaver
import com.qc31.gd_gps.entity.MenuNo
import com.qc31.gd_gps.ui.main.home.simple.HomeChooseActivity

/**
 * Toolbar click listener that saves the chosen home menu
 */
class HomeChooseClickListener(private val activity: HomeChooseActivity) : ToolbarCallback {

    override fun onRightClick(view: TextView) {
        val homeMenu = activity.homeMenu
        // With nothing chosen, the previous home setting is saved again unchanged.
        if (homeMenu != null) {
            AppSettings.homeSetting = homeMenu.key
        }
        // The same key goes to the car config and to local storage.
        CarConfigSaver.saveConfigItem(1, AppSettings.homeSetting, true)
        MmkvHolder.save(AppSettings.homeSetting, "app_cfg_home_set")
    }

    /** A tapped menu becomes the chosen home page: it is marked and shown above the list. */
    fun onClick(item: MenuNo) {
        activity.homeMenu = item
        activity.viewModel.setCurrentKey(item.key)
        activity.chooseMenuAdapter.notifyDataSetChanged()
        activity.showMenu(item.key)
    }
}
