package app.choose

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.AppSettings
import app.history.ToastViewModel
import com.qc31.gd_gps.entity.AllMenuCfg
import com.qc31.gd_gps.entity.MenuNo

/**
 * ViewModel for HomeChoose feature
 */
class HomeChooseViewModel : ToastViewModel() {

    // Menu groups offered as home pages
    val menus = ArrayList<AllMenuCfg>()

    // Live data of the groups and its read-only view
    val selectedKeyLive = MutableLiveData<ArrayList<AllMenuCfg>>()
    val selectedKeyData: LiveData<ArrayList<AllMenuCfg>> = selectedKeyLive

    // Choose items - menu options
    val chooseItems = ArrayList<MenuNo>()

    // Current selected key
    var currentKey = AppSettings.homeSetting

    @JvmName("chooseCurrentKey")
    fun setCurrentKey(key: String) {
        currentKey = key
        // Update choose state for the items
        for (item in chooseItems) {
            item.isChoose = currentKey == item.key
        }
    }
}
