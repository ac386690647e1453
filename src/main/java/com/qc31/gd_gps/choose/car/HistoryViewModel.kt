/*
 * Keeps a history of chosen cars, cached with MMKV under the "history_car" key and loaded once on
 * first use. addCars moves a re-chosen car to the end and saves the whole entity. initData pushes
 * the list, newest first, to listObservable, keeping only video cars when isVideo is set.
 */
package com.qc31.gd_gps.choose.car

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.gd_gps.entity.choose.HistoryCarsEntity
import io.reactivex.rxjava3.subjects.BehaviorSubject

class HistoryViewModel: AutoDisposeViewModel() {

    /**
     * The BehaviorSubject replays the last list to any later subscriber.
     */
    val listObservable by lazy {
        BehaviorSubject.create<List<HistoryCarsEntity.ListBean>>()
    }

    var isVideo: Boolean = false

    private val historyEntity by lazy {
        CacheMMKV.decodeParcelable("history_car", HistoryCarsEntity::class.java)?: HistoryCarsEntity()
    }

    fun initData(){
        // Cars are appended as they are chosen, so reversing shows the latest first
        if (isVideo) {
            listObservable.onNext(
                historyEntity.list.filter { it.isVideo }.reversed()
            )
        } else {
            (historyEntity.list as MutableList).reverse()
            listObservable.onNext(historyEntity.list)
        }
    }

    fun addCars(
        carId: String,
        carName: String,
        carPlate: String,
        iconLink: String,
        accState: String,
        state: String,
        videos: String?,
        isVideo: Boolean,
    ) {
        // Removing before adding keeps one entry per carId; choosing car A again moves it from its
        // old slot to the end.
        for (it in historyEntity.list) {
            if (carId == it.carId) {
                (historyEntity.list as MutableList).remove(it)
                break
            }
        }
        (historyEntity.list as MutableList).add(HistoryCarsEntity.ListBean(
            carId,
            carName,
            carPlate,
            iconLink,
            accState,
            state,
            videos,
            isVideo
        ))

        CacheMMKV.encodeParcelable("history_car", historyEntity)
    }
}
