package app.log

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel

/**
 * The car group being added or modified: its chosen car ids (comma-separated), whether it is new,
 * its old name, and the outcome of the save (TeamSaveConsumer posts true on success).
 */
class AddModifyTeamViewModel : ToastViewModel() {
    var carId = ""
    var isAdd = true
    var oldName = ""
    val saveResult = MutableLiveData<Boolean>()
}
