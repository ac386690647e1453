package app.choose

import android.widget.TextView
import app.analytics.ToolbarCallback
import app.locale.JsonUtils
import app.storage.MmkvHolder
import app.util2.CarConfigSaver
import app.util2.MenuManager
import com.qc31.gd_gps.entity.MenuNo
import com.qc31.gd_gps.ui.main.home.simple.FastChooseActivity

/**
 * Toolbar click listener that saves the chosen menus
 */
class FastChooseClickListener(private val activity: FastChooseActivity) : ToolbarCallback {

    override fun onRightClick(view: TextView) {
        activity.viewModel
        val data = activity.chooseItemAdapter.data
        val menuKeys = data.map { it.key }
        // Only the keys are stored, as one JSON array string in adapter order.
        val keyStr = JsonUtils.toJsonString(menuKeys)

        MmkvHolder.save(keyStr, "menuKey")
        CarConfigSaver.saveConfigItem(2, keyStr, true)

        // The in-memory menu list is replaced as a whole by the adapter items.
        MenuManager.selectedMenus.clear()
        MenuManager.selectedMenus.addAll(data)
    }

    /** A tapped menu is added to the quick menus, or taken out when it is already one. */
    fun onClick(item: MenuNo) {
        val viewModel = activity.viewModel
        item.isChoose = !item.isChoose
        if (item.isChoose) {
            viewModel.selectedItems.add(item)
        } else {
            viewModel.selectedItems.removeAll { it.key == item.key }
        }
        viewModel.countLiveData.value = viewModel.selectedItems
        viewModel.menuChanged.onNext(item)
    }
}
