/*
 * Holds an in-memory index of teams and cars. loadTeamCars rebuilds it, and the chooser reads it
 * to list one level of the team tree. Teams are indexed by id and by parent id; id "0" stands for
 * the root level. Teams whose parent is not loaded become roots, and cars whose team is not loaded
 * are listed at the root.
 */
package app.choose2

import com.qc31.gd_gps.entity.CarDetail
import com.qc31.gd_gps.entity.TeamCars
import com.qc31.gd_gps.entity.TeamDetail
import com.qc31.gd_gps.entity.TeamsAndCars

object ChooseCarRepository {
    val teamsById = LinkedHashMap<String, TeamDetail>()
    val teamIdsByParent = LinkedHashMap<String, ArrayList<String>>()
    val allCars = ArrayList<CarDetail>()
    /**
     * Filled from the unfiltered team list. With onlyWithVideos, a root team with no videos is
     * still listed here, but it is skipped later because it is absent from teamsById.
     */
    val rootTeamIds = ArrayList<String>()
    val unassignedCars = ArrayList<CarDetail>()

    fun loadTeamCars(data: TeamCars, onlyWithVideos: Boolean) {
        // Clears every index first, so each call fully replaces the previous load.
        teamsById.clear()
        teamIdsByParent.clear()
        allCars.clear()
        rootTeamIds.clear()
        unassignedCars.clear()
        val teamIds = LinkedHashSet<String>()
        // With onlyWithVideos, only teams whose videoNum is above zero are kept.
        val teams = (data.teamList).filter { !onlyWithVideos || it.videoNum > 0 }
        for (team in teams) {
            teamsById[team.id] = team
            teamIdsByParent.computeIfAbsent(team.pid) { ArrayList<String>() }.add(team.id)
            teamIds.add(team.id)
        }
        for (team in data.teamList) {
            if (!teamIds.contains(team.pid)) {
                rootTeamIds.add(team.id)
            }
        }
        val cars = if (onlyWithVideos) {
            (data.carList).filter { !(it.videos).isNullOrEmpty() }
        } else {
            data.carList
        }
        allCars.addAll(cars)
        // For example, a car with teamId T is unassigned when T was filtered out or never loaded.
        for (car in allCars) {
            if (!teamIds.contains(car.teamId)) {
                unassignedCars.add(car)
            }
        }
    }

    fun buildTeamList(teamId: String): ArrayList<TeamsAndCars> {
        val rows = ArrayList<TeamsAndCars>()
        // Team rows come first, then cars. At root the cars are the unassigned ones; otherwise
        // they are cars whose teamId matches exactly, which excludes cars of sub-teams.
        val childTeamIds = if (teamId == "0") {
            rootTeamIds
        } else {
            teamIdsByParent[teamId].orEmpty()
        }
        for (childTeamId in childTeamIds) {
            val team = teamsById[childTeamId] ?: continue
            rows.add(team.toTeamsAndCars())
        }
        val cars = if (teamId == "0") {
            unassignedCars
        } else {
            allCars.filter { it.teamId == teamId }
        }
        rows.addAll((cars).map {
            // A car row takes its team's name from teamsById, or an empty string when that team is
            // not loaded.
            TeamsAndCars((it).id, (it).plate, (it).name, (it).videos, (it).iconLink, (it).acc, (it).teamId, (teamsById[(it).teamId])?.name.orEmpty())
        })
        return rows
    }

    fun listChildTeams(teamId: String): ArrayList<TeamsAndCars> {
        val childTeamIds = if (teamId == "0") {
            rootTeamIds
        } else {
            teamIdsByParent[teamId].orEmpty()
        }
        // Unlike buildTeamList, this returns team rows only, with no cars.
        return (childTeamIds).mapNotNullTo(ArrayList<TeamsAndCars>()) { teamsById[it]?.toTeamsAndCars() }
    }

    fun TeamDetail.toTeamsAndCars(): TeamsAndCars {
        return TeamsAndCars(acc = (this).acc, teamId = (this).id, teamName = (this).name, carNum = (this).carNum, videoNum = (this).videoNum, noAuth = (this).noAuth, isTeam = true, offCount = (this).offCount, onCount = (this).onCount)
    }
}
