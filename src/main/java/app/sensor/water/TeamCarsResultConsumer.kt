package app.sensor.water

import app.car.picker.CarListViewModel
import app.rx.Consumer2
import com.qc31.gd_gps.entity.ChooseTeamCar
import com.qc31.gd_gps.entity.TeamCars
import io.reactivex.rxjava3.subjects.Subject

/** Rebuilds the car chooser's list from a team's sub-teams and cars (ResultDispatcher kind 28). */
class TeamCarsResultConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(e: Any) {
        val result = e as TeamCars
        val vm = target as CarListViewModel
        // The list is rebuilt on each emission, with all teams placed before all cars. In
        // videoOnly mode, teams with carNum 0 are dropped.
        @Suppress("UNCHECKED_CAST")
        val rows = vm.teamsLazy.value as ArrayList<Any>
        rows.clear()
        for (team in result.teamList) {
            if (vm.videoOnly) {
                if (team.carNum != 0)
                    rows.add(
                        ChooseTeamCar(
                            team.pid, "", team.carNum, team.id,
                            "", "", team.name, "", "", "", null, false
                        )
                    )
            } else
                rows.add(
                    ChooseTeamCar(
                        team.pid, "", team.carNum, team.id,
                        "", "", team.name, "", "", "", null, false
                    )
                )
        }

        val teamCars: List<com.qc31.gd_gps.entity.CarDetail>? = result.carList
        if (teamCars != null) {
            // A car is flagged as having video exactly when its videos value is non-empty.
            if (teamCars.isNotEmpty()) {
                for (car in teamCars)
                    rows.add(
                        ChooseTeamCar(
                            "", car.id, 0, car.teamId,
                            car.name, car.plate, "", car.iconLink, car.acc ?: "",
                            car.state.toString(), car.videos, !car.videos.isNullOrEmpty()
                        )
                    )
            }
        }

        vm.setLoading(false)
        // Loading is hidden before the rebuilt list is posted to the cars subject.
        @Suppress("UNCHECKED_CAST")
        (vm.carsLazy.value as Subject<Any>).onNext(rows)
    }
}
