package app.callbacks2

import app.choose2.ChooseCarRepository
import app.history.ToastViewModel
import app.listener2.AppContextHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TeamsAndCars

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
/**
 * Parallel stacks of team ids and names for the drill-down path, starting at the root "0".
 */
class TeamAnalyzeViewModel @Throws(Exception::class) constructor() : ToastViewModel() {
    val teamIdStack = arrayListOf<String>()
    val teamNameStack = arrayListOf<String>()
    var currentTeamId = "0"
    val rootTeamName: String
    val teamsLiveData = MutableLiveData<ArrayList<TeamsAndCars>?>()
    val titleLiveData = MutableLiveData<String?>()
    val teamListVisibleLiveData = MutableLiveData<Boolean?>()

    init {
        // Construction throws if the app context is not set yet, since the root name comes from a
        // string resource.
        val context = AppContextHolder.appContext
            ?: throw Exception("appContext  not initialized")

        rootTeamName = context.getString(R.string.root_team)

        teamIdStack.clear()
        teamIdStack.add(currentTeamId)
        teamNameStack.add(rootTeamName)
        teamListVisibleLiveData.postValue(true)
    }

    fun selectTeam(teamId: String, teamName: String) {
        currentTeamId = teamId
        // Id "0" is the root, so the stacks are rebuilt instead of pushed.
        if (teamId == "0") {
            resetToRoot()
            return
        }

        val childTeams = ChooseCarRepository.listChildTeams(currentTeamId)
        // A team with no child teams is not entered, and the stacks are left unchanged.
        if (childTeams.isEmpty()) {
            currentTeamId = teamIdStack.last()
            showToastRes(R.string.no_data)
            return
        }
        teamIdStack.add(teamId)
        teamNameStack.add(teamName)
        titleLiveData.postValue(teamName)
        teamsLiveData.postValue(childTeams)
        teamListVisibleLiveData.postValue(false)
    }

    fun resetToRoot() {
        teamIdStack.clear()
        teamNameStack.clear()
        teamIdStack.add("0")
        teamNameStack.add(rootTeamName)

        titleLiveData.postValue(rootTeamName)

        // Both callers set currentTeamId to "0" before calling, so this lists the root's children.
        val root = ChooseCarRepository.listChildTeams(currentTeamId)
        teamsLiveData.postValue(root)
        teamListVisibleLiveData.postValue(true)
    }

    private val teamsSubject = PublishSubject.create<Boolean>()

    /** After each team car lookup: true when none of the listed teams has a car. */
    fun teams(): Observable<Boolean> = teamsSubject.hide()

    /** Looks up the listed teams' cars (the counts each team row holds) and reports the result. */
    fun doTeamInfoCar() {
        teamsSubject.onNext(teamsLiveData.value.orEmpty().none { it.carNum > 0 })
    }

    /** A tap on the time row looks at the counts again; its text keeps the current team level's name. */
    fun doTime() {
        titleLiveData.value = teamNameStack.last()
        doTeamInfoCar()
    }

    /** The select icon switches between the team list and the page. */
    fun updateTeamListVisible() {
        teamListVisibleLiveData.value = teamListVisibleLiveData.value != true
    }
}
