/*
 * Keeps the chooser's path of selected team ids and names as two parallel lists, with id "0" as
 * the root. It publishes the current name and rows through LiveData. selectTeam moves down the
 * path or resets to root, and submitSelection saves the path to MMKV under keys that depend on
 * videoMode.
 */
package app.choose2

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import app.storage.MmkvHolder
import com.blankj.utilcode.util.StringUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TeamsAndCars

class SelectedCarsViewModel : ToastViewModel() {
    var videoMode = false

    val selectedCarIds = ArrayList<String>()
    val selectedCarNames = ArrayList<String>()
    var currentTeamId = "0"
    val defaultTeamName: String by lazy { StringUtils.getString(R.string.select_team) }

    val carsLiveData = MutableLiveData<ArrayList<TeamsAndCars>>()

    val teamNameLiveData = MutableLiveData<String>()

    val resultLiveData = MutableLiveData<Any>()

    fun selectTeam(teamId: String, teamName: String) {
        currentTeamId = teamId
        if (teamId == "0") {
            resetSelection()
        } else {
            // Appends without checking for duplicates, so selecting the same team twice adds it
            // twice.
            selectedCarIds.add(teamId)
            selectedCarNames.add(teamName)
            teamNameLiveData.postValue(teamName)
        }
        carsLiveData.postValue(ChooseCarRepository.buildTeamList(teamId))
    }

    fun resetSelection() {
        selectedCarIds.clear()
        selectedCarNames.clear()
        // The root entry keeps both lists non-empty, which submitSelection's substring(1) needs.
        selectedCarIds.add("0")
        selectedCarNames.add(defaultTeamName)
        teamNameLiveData.postValue(defaultTeamName)
    }

    fun submitSelection() {
        var ids = ""
        for (item in selectedCarIds) {
            ids = "$ids,$item"
        }
        var names = ""
        for (item in selectedCarNames) {
            names = "$names,$item"
        }
        // For example, ids [0, A] are saved as "0,A" under ChooseCarIds, or under
        // ChooseVideoCarIds in video mode.
        MmkvHolder.save(ids.substring(1), if (videoMode) "ChooseVideoCarIds" else "ChooseCarIds")
        MmkvHolder.save(names.substring(1), if (videoMode) "ChooseVideoCarNames" else "ChooseCarNames")
    }
}
