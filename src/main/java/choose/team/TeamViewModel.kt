/*
 * Holds team data for the team picker and drives what the list and header show. allTeams,
 * rootTeams, teamsById and teamsByGroup are only read here. loadTeams resolves member ids through
 * teamsById and emits them on teamListState, while filterTeams matches names and emits on
 * filteredListState. history and currentTeamId record the path of opened teams, and the members
 * near the end expose the same state under other names.
 */
package choose.team

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import app.listener2.AppContextHolder
import app.subject.EmptyPlaceholder
import app.text.StringSplitter
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TeamInfo

class TeamViewModel : ToastViewModel() {
    val allTeams by lazy { arrayListOf<TeamInfo>() }
    val filteredTeams by lazy { arrayListOf<TeamInfo>() }
    val rootTeams by lazy { arrayListOf<String>() }
    /**
     * Every id listed in rootTeams or teamsByGroup must have an entry here, or loadTeams fails on
     * the non-null assertion.
     */
    val teamsById by lazy { hashMapOf<String, TeamInfo>() }
    /**
     * Maps a team id to the member ids that loadTeams lists when that team opens.
     */
    val teamsByGroup by lazy { hashMapOf<String, MutableList<String>>() }
    /**
     * Reused for every emission, so observers get the same list object each time, cleared and
     * refilled.
     */
    val displayedTeams by lazy { arrayListOf<TeamInfo>() }
    val teamListState by lazy { EmptyPlaceholder<List<TeamInfo>>() }
    val filteredListState by lazy { EmptyPlaceholder<List<TeamInfo>>() }
    val messageState by lazy { EmptyPlaceholder<String>() }

    val loadingState = MutableLiveData<Boolean>()

    val history = ArrayList<String>()
    var currentTeamId: String = ROOT_ID

    /**
     * 加载指定车队
     */
    fun loadTeams(teamId: String, useCache: Boolean) {
        //加载车组
        val members = when {
            // ROOT_ID "0" selects rootTeams; any other id is looked up in teamsByGroup, which
            // gives null for unknown ids.
            teamId.equals(ROOT_ID) -> rootTeams
            else -> teamsByGroup[teamId]
        }
        // Null or empty members leave the shown list, path and header unchanged and only show a
        // toast.
        if (members.isNullOrEmpty()) {
            toast(R.string.no_team)
            return
        }
        displayedTeams.clear()
        // With useCache true, the members are redrawn without touching the path, the header or the
        // loading flag.
        if (!useCache) {
            currentTeamId = teamId
            history.add(teamId)
            // The header names the opened team; the top's "All teams" comes from refresh().
            teamsById[teamId]?.let { messageState.emit(it.teamName) }
            // At the root the loading flag is left as it is.
            if (!teamId.equals(ROOT_ID)){
                loadingState.postValue(false)
            }
        }
        // Example: opening team 5 whose group holds ids 7 and 9 shows teamsById[7] and then
        // teamsById[9].
        members.forEach { id->
            //车组成员
            displayedTeams.add(teamsById[id]!!)
        }
        teamListState.emit(displayedTeams)
    }

    /**
     * 过滤车队
     */
    fun filterTeams(key: String) {
        // With no teams loaded, a toast is shown and filteredListState emits nothing.
        if (allTeams.isNullOrEmpty()) {
            toast(R.string.no_match_team)
            return
        }
        //转大写
        val lowerKey = key.uppercase()
        filteredTeams.clear()
        for (team in allTeams) {
            val index = StringSplitter.isMatch(team.teamName.uppercase(), lowerKey)
            if (index){
                filteredTeams.add(team)
            }
        }
        filteredListState.emit(filteredTeams)
    }



    companion object {
        private const val ROOT_ID = "0"
    }
    /** The path of opened team ids from the root; the last one is on screen. */
    val teamIds: ArrayList<String> get() = history

    /**
     * Reads and writes currentTeamId only, so setting it does not change history.
     */
    var teamId: String
        get() = currentTeamId
        set(value) { currentTeamId = value }

    /**
     * Both lazies return the same objects as teamsById and messageState, not copies.
     */
    val teams: Lazy<HashMap<String, TeamInfo>> = lazy { teamsById }

    /** The header text: the open team's name, or "All teams" at the root. */
    val teamNameSubject: Lazy<EmptyPlaceholder<String>> = lazy { messageState }

    val showAll = MutableLiveData<Boolean>()

    fun toast(resId: Int) = showToastRes(resId)

    /** Back at the root the header shows "All teams" again. */
    fun refresh() = showDefaultMessage()

    fun showDefaultMessage(){
        // Throws if the application context has not been stored in AppContextHolder yet.
        val context = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
        messageState.emit(context.getString(R.string.all_team))
    }
}
