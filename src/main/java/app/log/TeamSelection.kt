package app.log

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.qc31.gd_gps.entity.GroupInfo

class TeamSelection : ToastViewModel() {
    
    val selectedIds = ArrayList<String>()

    val selectedGroups = ArrayList<GroupInfo>()
    
    /**
     * Joins selectedIds with commas. For example, ["a","b"] gives "a,b", and an empty list gives
     * an empty string.
     */
    fun joinSelectedIds(): String {
        var str = ""
        for (item in selectedIds) {
            str += ",$item"
        }
        return if (str.length > 1) str.substring(1) else ""
    }

    val saveResult = MutableLiveData<Boolean>()

    val pendingResult = MutableLiveData<Boolean>()

    val allCarIds = ArrayList<String>()
}
