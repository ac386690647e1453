/*
 * Tracks navigation through a tree of vehicle teams, using two parallel stacks that record team
 * ids and names from the root down to the current team. Going down, going up and going home each
 * change both stacks, and then getTeamCars loads the top id's sub-teams and cars from the
 * repository. The result is published as one flat list, and titleName emits the name on top.
 * Callers set rootName and isVideo before init, which pushes the root name so both stacks start at
 * size 1.
 */
package com.qc31.gd_gps.choose.car

import autodispose2.autoDispose
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.choose.ChooseTeamCarEntity
import com.qc31.gd_gps.net.ServiceRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ChooseCarViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {
    var rootName: String = ""
    var isVideo = false

    /**
     * Seeded with "0" as the root id, so its size is the current depth; at size 1 the user is at
     * the root.
     */
    private val pids = mutableListOf("0")
    private val names = mutableListOf<String>()

    //车队车辆集合
    private val carTeamList: MutableList<ChooseTeamCarEntity> by lazy { mutableListOf() }
    private val listObservable: BehaviorSubject<List<ChooseTeamCarEntity>> by lazy { BehaviorSubject.create() }
    val titleName: BehaviorSubject<String> by lazy { BehaviorSubject.create() }

    fun listObserver(): Observable<List<ChooseTeamCarEntity>> = listObservable.hide()

    fun init() {
        names.add(rootName)
        titleName.onNext(names[names.lastIndex])
    }

    fun getTeamCars() {
        toastLoading(true)
        // Requests the children of the team on top of the stack, passing isVideo through to the
        // repository.
        repository.getTeamCars(pids[pids.lastIndex], isVideo)
            .autoDispose(this)
            .subscribe({
                // The same list object is reused, so it is cleared before each fill, with
                // sub-teams added ahead of cars.
                carTeamList.clear()
                it.teamList.forEach {
                    carTeamList.add(
                        ChooseTeamCarEntity(pid = it.pid, carNum = it.carNum, teamId = it.teamId, teamName = it.teamName)
                    )
                }
                it.carList.forEach {
                    // A car counts as video-capable only when its videos value is neither null nor
                    // empty.
                    carTeamList.add(ChooseTeamCarEntity(carId = it.carId, teamId = it.teamId, carName = it.carName, carPlate = it.carPlate, iconLink = it.iconLink, accState = it.acc, state = it.state, videos = it.videos, isVideo = !it.videos.isNullOrEmpty()))
                }
                toastLoading(false)
                // The same mutable instance is emitted every time, so subscribers see later
                // refills through it.
                listObservable.onNext(carTeamList)
            }, getError())
    }

    fun getPreviousTeam() {
        // At the root (size 1) only a toast is shown, though the title is still re-emitted below.
        if (pids.size > 1) {
            pids.removeAt(pids.lastIndex)
            names.removeAt(names.lastIndex)
            getTeamCars()
        } else {
            toast(R.string.desc_root_team)
        }
        titleName.onNext(names[names.lastIndex])
    }

    fun getHomeTeam() {
        // Resets both stacks to the root entries, for example from depth 3 back to depth 1, before
        // reloading.
        if (pids.size > 1) {
            pids.clear()
            pids.add("0")
            names.clear()
            names.add(rootName)
            getTeamCars()
        } else {
            toast(R.string.desc_root_team_)
        }
        titleName.onNext(names[names.lastIndex])
    }


    fun getNextTeam(pid:String,teamName:String) {
        pids.add(pid)
        names.add(teamName)
        getTeamCars()
        titleName.onNext(names[names.lastIndex])
    }

}
