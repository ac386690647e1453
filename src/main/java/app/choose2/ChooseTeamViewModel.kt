/*
 * Keeps the team path a user walks down, from the all-teams root to the team now chosen. It
 * publishes the chosen name, the child teams to list and search results through LiveData. The path
 * lives in two parallel lists whose last entries are the current selection. init restores them
 * from MMKV, selectTeam appends to them and resetTeams returns them to the root. loadTeams fetches
 * teams and cars off the main thread and hands them to TeamsLoadConsumer.
 */
package app.choose2

import androidx.lifecycle.MutableLiveData
import app.addcar.TeamsLoadConsumer
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.api.ResponseMapper2
import app.history.ToastViewModel
import app.listener2.AppContextHolder
import app.storage.MmkvHolder
import autodispose2.autoDispose
import com.qc31.gd_gps.R
import java.util.Locale

/**
 * 选择团队/车队 (ChooseTeamViewModel)
 */
class ChooseTeamViewModel : ToastViewModel() {
    // 团队选择记录
    val chooseIds = ArrayList<String>()
    /**
     * chooseNames[i] is the label for chooseIds[i]; the id "0" paired with allTeamsLabel is the
     * root.
     */
    val chooseNames = ArrayList<String>()
    var selectedId = "0"
    val allTeamsLabel: String =
        (AppContextHolder.appContext ?: throw Exception("appContext  not initialized")).getString(R.string.all_team)

    val teamsLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val searchResults: MutableLiveData<Any> = MutableLiveData()
    val selectedNameLiveData: MutableLiveData<String> = MutableLiveData()

    init {
        chooseIds.clear()
        chooseIds.add(selectedId)
        chooseNames.add(allTeamsLabel)

        // Both keys hold comma-joined lists, so stored ids "0,15,42" restore as [0, 15, 42] and
        // make "42" the selection; an empty ids string falls back to the root alone.
        val chooseIdsRaw  = MmkvHolder.defaultMMKV.decodeString("ChooseIds", "") ?: ""
        val chooseNameRaw = MmkvHolder.defaultMMKV.decodeString("ChooseNames", "") ?: ""

        if (chooseIdsRaw.isEmpty()) {
            chooseIds.clear()
            chooseNames.clear()
            chooseIds.add("0")
            chooseNames.add(allTeamsLabel)
        } else {
            chooseIds.clear()
            chooseIds.addAll(chooseIdsRaw.split(","))

            chooseNames.clear()
            chooseNames.addAll(chooseNameRaw.split(","))
        }

        // LiveData.setValue must run on the main thread, so this init has to run there too.
        selectedId = chooseIds[chooseIds.lastIndex]
        selectedNameLiveData.setValue(chooseNames[chooseNames.lastIndex])
    }

    fun selectTeam(id: String, name: String) {
        selectedId = id
        // Id "0" is the root and goes through resetTeams instead of being appended. Any other id
        // is pushed onto the path only when it has child teams; otherwise a toast is shown and the
        // two lists stay as they were.
        if (id == "0") {
            resetTeams()
        } else {
            val cars = ChooseCarRepository.listChildTeams(selectedId)
            if (cars.isEmpty()) {
                showToastRes(R.string.team_no_cars)
                return
            }


            chooseIds.add(id)
            chooseNames.add(name)

            selectedNameLiveData.value = name
            teamsLiveData.value = cars
        }
    }

    fun loadTeams() {
        ApiConfig.instance.api.getTeamsAndCars(true)
            .compose(ApiSchedulers.ioToMain())
            .map(ResponseMapper2(5))
            .autoDispose(this)
            .subscribe(
                TeamsLoadConsumer(this),
                getErrorHandler()
            )
    }

    fun resetTeams() {
        chooseIds.clear()
        chooseNames.clear()
        chooseIds.add("0")
        chooseNames.add(allTeamsLabel)
        selectedNameLiveData.value = allTeamsLabel
        // Lists the children of selectedId, which is "0" when this is reached from selectTeam.
        teamsLiveData.value = ChooseCarRepository.listChildTeams(selectedId)
    }

    fun searchTeams(key: String) {
        // Locale.ROOT keeps upper-casing independent of the device language. The key and the
        // name are both upper-cased, so any case of a name matches; a null teamName throws.
        val upperKey = key.uppercase(Locale.ROOT)
        val teams = ChooseCarRepository.teamsById.values.map { with(ChooseCarRepository) { it.toTeamsAndCars() } }
        // An empty key keeps every team; when nothing matches, a toast is shown and searchResults
        // keeps its old value.
        val results = if (upperKey.isEmpty()) {
            ArrayList(teams)
        } else {
            ArrayList(teams.filter { it.teamName!!.uppercase(Locale.ROOT).contains(upperKey) })
        }

        if (results.isEmpty()) {
            showToastRes(R.string.no_search_result)
            return
        }
        searchResults.value = results
    }

    /** The team last chosen (the end of the stored path), when the team list holds it. */
    fun teams(): io.reactivex.rxjava3.core.Observable<com.qc31.gd_gps.entity.TeamDetail> =
        io.reactivex.rxjava3.core.Observable.fromIterable(listOfNotNull(ChooseCarRepository.teamsById[selectedId]))

    fun showMessage(resId: Int) = showToastRes(resId)
}
