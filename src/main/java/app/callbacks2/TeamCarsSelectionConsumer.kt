package app.callbacks2

import app.log.TeamSelection
import app.rx.Consumer2
import app.util2.DictionaryCache
import com.qc31.gd_gps.entity.CarDetail
import com.qc31.gd_gps.entity.TeamCars

/**
 * The cars a team may take, and which of them it holds (ResultDispatcher kind 28): cars already
 * in another team are left out, and with the video cache loaded only cars with videos are kept.
 */
class TeamCarsSelectionConsumer(private val vm: TeamSelection) : Consumer2<Any> {
    override fun accept(input: Any) {
        val tc = input as TeamCars
        vm.setLoading(false)
        val filtered = ArrayList<CarDetail>()
        // A car is kept only when occupiedCarIds is non-null and lacks its id. A null
        // occupiedCarIds makes the comparison false and drops every car.
        for (car in tc.carList) { if (DictionaryCache.occupiedCarIds?.contains(car.id) == false) filtered.add(car) }
        // The filtered cars are added to whatever allCarIds already holds. Once the cache
        // is loaded, only cars with at least one video are added.
        if (!DictionaryCache.loaded) vm.allCarIds.addAll(filtered)
        else {
            val withVideo = ArrayList<CarDetail>()
            for (car in filtered) { if (!car.videos.isNullOrEmpty()) withVideo.add(car) }
            vm.allCarIds.addAll(withVideo)
        }
        vm.pendingResult.postValue(vm.allCarIds)
        vm.selectedGroups.clear()
        val selected = ArrayList<CarDetail>()
        // The selection is rebuilt from allCarIds in its order and keeps only ids found in
        // selectedIds.
        for (car in vm.allCarIds) { if (vm.selectedIds.contains(car.id)) selected.add(car) }
        vm.selectedGroups.addAll(selected)
        vm.saveResult.postValue(vm.selectedGroups)
    }
}
