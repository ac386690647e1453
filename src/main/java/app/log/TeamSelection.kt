/*
 * View model state for a car selection: chosen ids, chosen cars, all cars, and two LiveData
 * channels for save and pending results.
 */
package app.log

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.qc31.gd_gps.entity.CarDetail

class TeamSelection : ToastViewModel() {
    
    val selectedIds = ArrayList<String>()

    val selectedGroups = ArrayList<CarDetail>()
    
    /**
     * Joins the ids with commas; for example ["3","7"] gives "3,7". An empty list gives "". So
     * does a list holding one empty string, because "," is not longer than 1.
     */
    fun joinSelectedIds(): String {
        var joined = ""
        for (item in selectedIds) {
            joined += ",$item"
        }
        return if (joined.length > 1) joined.substring(1) else ""
    }

    val saveResult = MutableLiveData<List<CarDetail>>()

    val pendingResult = MutableLiveData<List<CarDetail>>()

    val allCarIds = ArrayList<CarDetail>()
}
