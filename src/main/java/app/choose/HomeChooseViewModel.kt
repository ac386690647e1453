package app.choose

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.AppSettings
import app.history.ToastViewModel
import com.qc31.gd_gps.entity.MenuNo

/**
 * ViewModel for HomeChoose feature
 */
class HomeChooseViewModel : ToastViewModel() {

    // List of menu items
    val menus = ArrayList<MenuNo>()

    // Live data and its read-only view
    val selectedKey = MutableLiveData<String>()
    val selectedKeyData: LiveData<String> = selectedKey

    // Choose items - menu options
    val chooseItems = ArrayList<MenuNo>()

    // Current selected key
    var currentKey = AppSettings.homeSetting

    fun selectKey(key: String) {
        currentKey = key
        // Update choose state for the items
        for (item in chooseItems) {
            item.choose = currentKey == item.key
        }
    }
}
