package app.choose

import android.widget.TextView
import app.analytics.ToolbarCallback
import app.locale.JsonUtils
import app.storage.MmkvHolder
import app.util2.CarConfigSaver
import app.util2.MenuManager
import com.qc31.gd_gps.ui.main.home.simple.FastChooseActivity

/**
 * Toolbar click listener that saves the chosen menus
 */
internal class FastChooseClickListener(private val activity: FastChooseActivity) : ToolbarCallback {

    override fun onClick(view: TextView) {
        activity.viewModel
        val data = activity.chooseItemAdapter.data
        val menuKeys = data.map { it.key }
        // Only the keys are stored, as one JSON array string in adapter order.
        val keyStr = JsonUtils.toJsonString(menuKeys)

        MmkvHolder.save(keyStr, "menuKey")
        CarConfigSaver.saveConfigItem(2, keyStr, true)

        // The in-memory menu list is replaced as a whole by the adapter items.
        MenuManager.showMenu.clear()
        MenuManager.showMenu.addAll(data)
    }
}
