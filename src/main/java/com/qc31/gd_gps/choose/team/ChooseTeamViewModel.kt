/*
 * Keeps a team hierarchy for a drill-down picker and a name search. getAllTeam loads the flat team
 * list, keeps it for searching and builds the id and parent-child maps on a separate thread
 * through handleTeams. getTeamsById, previousTeam and rootTeam then walk that tree. pid is the
 * current level and pidList is the stack of levels entered, starting at "0", the root marker.
 * Lists, titles and search hits go out through the three PublishSubjects, and root state goes out
 * through isRootTeam.
 */
package com.qc31.gd_gps.choose.team

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.choose.TeamsEntity.TeamInfo
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.netlibrary.AppContext
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.concurrent.thread

@SuppressLint("CheckResult")
class ChooseTeamViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {

    /**
     * Current level; "0" stands for the root list, not a team id.
     */
    private var pid:String = "0"
    /**
     * Stack of levels entered: getTeamsById pushes and previousTeam pops, so a size of 1 means
     * only the first level is open.
     */
    private val pidList:MutableList<String>  = ArrayList()

    val pids:List<String>
        get() = pidList


    private val teams:ArrayList<TeamInfo> by lazy {
        ArrayList<TeamInfo>()
    }

    private val allTeams:ArrayList<TeamInfo> by lazy {
        ArrayList<TeamInfo>()
    }

    private val searchTeams:ArrayList<TeamInfo> by lazy {
        ArrayList<TeamInfo>()
    }

    var isRootTeam:MutableLiveData<Boolean> = MutableLiveData()

    private val roots:ArrayList<String> by lazy {
        ArrayList<String>()
    }

    private val teamMap:HashMap<String,TeamInfo> by lazy {
        HashMap<String,TeamInfo>()
    }

    /**
     * Maps each parent id to its children's team ids, in input order.
     */
    private val teamChildsMap:HashMap<String,MutableList<String>> by lazy {
        HashMap<String,MutableList<String>>()
    }

    val teamsSub:PublishSubject<List<TeamInfo>> by lazy {
        PublishSubject.create<List<TeamInfo>>()
    }

    val searchTeamsSub:PublishSubject<List<TeamInfo>> by lazy {
        PublishSubject.create<List<TeamInfo>>()
    }

    val teamTitleSub:PublishSubject<String> by lazy {
        PublishSubject.create<String>()
    }


    fun getAllTeam(){
        isRootTeam.postValue(true)
        toastLoading(true)
        repository.getTeams().to(AutoDispose.autoDisposable(this)).subscribe({
            toastLoading(false)
            if(it.list.isNullOrEmpty()) {
                toast(R.string.toast_no_team)
                return@subscribe
            }

            thread {
                handleTeams(it.list!!)
            }
            //数据处理
            allTeams.clear()
            allTeams.addAll(it.list!!)
            searchTeamsSub.onNext(allTeams)

        },{
            toastLoading(false)
            MLog.e("报错了")
        })
    }


    fun handleTeams(entitys:List<TeamInfo>){
        val childPids:MutableList<String>  = ArrayList()
        roots.clear()
        teamChildsMap.clear()
        //将数据转换为map  key-id value-entity  将其他的数据也一并处理
        entitys.forEach {
            teamMap[it.teamId] = it

            val ids = teamChildsMap[it.pid] ?: ArrayList()
            ids.add(it.teamId)
            teamChildsMap[it.pid] = ids

            // Despite the name, this collects every team id; a team whose pid matches none of them
            // becomes a root.
            childPids.add(it.teamId)
        }

        //将root树都查出来,将根节点放入集合中
        entitys.forEach {
            if (!childPids.contains(it.pid)){
                roots.add(it.teamId)
            }
        }

        pidList.clear()
        // Reloading resets the stack and then reopens the saved pid, so a first load shows the
        // root list.
        teamTitle()
        getTeamsById(pid)
    }


    fun previousTeam(){
        if(pidList.size <= 1){
            toast(R.string.desc_root_team)
            return
        }

        if(pid == "0") {
            teamTitle()
            return
        }

        // Example: ["0","A","B"] becomes ["0","A"], pid becomes "A" and the title shows A's name;
        // isPrevious stops getTeamsById from pushing A again.
        pidList.removeAt(pidList.lastIndex)
        pid = pidList.last()

        if(pid == "0") {
            teamTitle()
            isRootTeam.postValue(true)
        }
        teamTitleSub.onNext(teamMap[pid]?.teamName ?: AppContext.getDescById(R.string.desc_choose_root))

        getTeamsById(pid,true)
    }

    fun rootTeam(){
        if(pidList.size > 0 && pid != "0"){

            // Clearing first lets getTeamsById push "0" back, which leaves the stack as ["0"].
            pidList.clear()
            pid = "0"

            getTeamsById(pid)
            isRootTeam.postValue(true)
            teamTitle()
            return
        }

        toast(R.string.desc_root_team_)
    }

    private fun teamTitle() {
        teamTitleSub.onNext(AppContext.getDescById(R.string.desc_choose_root))
    }

    fun getTeamsById(teamId: String,isPrevious:Boolean = false) {
        //先根据teamId 判断是根节点还是非根节点  根据teamId拿对应的org
        val ids = if(teamId == "0") roots else teamChildsMap[teamId]
        // A leaf or unknown id leaves pid, the stack and the shown list unchanged.
        if(ids.isNullOrEmpty()){
            toast(R.string.toast_no_child_team)
            return
        }
        teams.clear()
        if (!isPrevious){
            pid = teamId
            pidList.add(teamId)
            if(teamId != "0") isRootTeam.postValue(false)
        }
        ids.forEach {
            teams.add(teamMap[it]!!)
        }

        // The same teams list is emitted every time and is cleared on the next successful call.
        teamsSub.onNext(teams)
    }


    fun searchTeam(key:String){

        if(allTeams.isNullOrEmpty()) {
            toast(R.string.toast_no_team)
            return
        }
        searchTeams.clear()
        allTeams.forEach {
            // Case-sensitive substring match; an empty key matches every team.
            if(it.teamName.contains(key)){
                searchTeams.add(it)
            }
        }

        searchTeamsSub.onNext(searchTeams)

    }
}
