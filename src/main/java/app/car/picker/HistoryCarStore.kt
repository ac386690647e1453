/*
 * Keeps the process-wide list of recently chosen cars, newest first, and publishes it. The list is
 * held by historyLazy and written to MMKV under "history_car" on every save. refreshHistoryList
 * pushes it, filtered when videoOnly is set, into the subject that HistoryCarViewModel subscribes
 * to.
 */
package app.car.picker

import app.util2.LazyFactory
import app.storage.MmkvHolder
import com.qc31.gd_gps.entity.CarLick
import com.qc31.gd_gps.entity.HistoryCars
import io.reactivex.rxjava3.subjects.Subject

object HistoryCarStore {

    /**
     * Set by HistoryCarFragment; read only by refreshHistoryList.
     */
    var videoOnly: Boolean = false

    val historyLazy = lazy(LazyFactory(7))

    val historySubjectLazy = lazy(LazyFactory(8))

    fun getHistoryCars(): HistoryCars {
        return historyLazy.value as HistoryCars
    }

    fun saveHistoryCar(
        carId: String,
        carName: String,
        carPlate: String,
        iconLink: String,
        videos: String?,
        isVideo: Boolean
    ) {
        // An entry with the same carId is removed first, so a car chosen again moves to the top
        // instead of appearing twice. The break right after the removal stops the loop before it
        // iterates the changed list.
        for (bean in getHistoryCars().list) {
            if (carId == bean.carId) {
                getHistoryCars().list.remove(bean)
                break
            }
        }

        getHistoryCars().list.add(
            0,
            HistoryCars.ListBean(
                carId,
                carName,
                carPlate,
                iconLink,
                videos,
                isVideo
            )
        )
        // One save adds one entry, so dropping the last (oldest) once keeps a list of at most 40
        // at 40. For example, 40 plus a new car gives 41, and then 40 again.
        if (getHistoryCars().list.size > 40) {
            getHistoryCars().list.removeAt(getHistoryCars().list.lastIndex)
        }
        val cars = getHistoryCars()
        // The whole object is written on each save, so stored and in-memory history stay the same.
        MmkvHolder.defaultMMKV.encode("history_car", cars)
    }

    fun toCarLickList(): ArrayList<CarLick> {
        val cars = ArrayList<CarLick>()
        getHistoryCars().list.forEach {
            cars.add(
                CarLick(
                    it.carId,
                    it.carName,
                    it.carPlate,
                    it.iconLink,
                    it.videos,
                )
            )
        }
        return ArrayList(cars)
    }

    @Suppress("UNCHECKED_CAST")
    fun refreshHistoryList() {
        val list = ArrayList<HistoryCars.ListBean>()
        // In videoOnly mode a new list of only the isVideo entries is emitted. Otherwise the
        // stored list object itself is passed to subscribers.
        if (videoOnly) {
            list.clear()
            getHistoryCars().list.forEach {
                if (it.isVideo) {
                    list.add(it)
                }
            }
            (historySubjectLazy.value as Subject<List<HistoryCars.ListBean>>).onNext(list)
        } else {
            (historySubjectLazy.value as Subject<List<HistoryCars.ListBean>>).onNext(getHistoryCars().list)
        }
    }

    /** Reads the stored history into memory. */
    fun load() {
        getHistoryCars()
    }

    /** The history as cars, newest first. */
    fun historyCars(): ArrayList<CarLick> = toCarLickList()

    fun save(carId: String, carName: String, carPlate: String, iconLink: String, videos: String?, isVideo: Boolean) =
        saveHistoryCar(carId, carName, carPlate, iconLink, videos, isVideo)
}
