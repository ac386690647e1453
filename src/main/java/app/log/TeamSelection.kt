package app.log

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.qc31.gd_gps.entity.CarDetail

class TeamSelection : ToastViewModel() {
    
    val selectedIds = ArrayList<String>()

    val selectedGroups = ArrayList<CarDetail>()
    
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

    val saveResult = MutableLiveData<List<CarDetail>>()

    val pendingResult = MutableLiveData<List<CarDetail>>()

    val allCarIds = ArrayList<CarDetail>()
}
