package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.qc31.gd_gps.entity.LocationPoi

/**
 * ViewModel for map POI (places of interest) search.
 * Filters a cached list of POIs by name substring, case-insensitive.
 */
class PoiSearchViewModel : ToastViewModel() {

    /** Full list of POIs */
    val allPois = ArrayList<LocationPoi>()

    /** Filtered subset returned to the UI */
    val filteredPois = ArrayList<LocationPoi>()

    /** Emits the current filtered result set */
    val resultsLiveData = MutableLiveData<ArrayList<LocationPoi>>()
    val resultsView: LiveData<ArrayList<LocationPoi>> = resultsLiveData

    /**
     * Filters the cached POI list by the given name substring.
     * Matching is case-insensitive. Posts the result to [resultsLiveData].
     *
     * @param key Name substring to match
     */
    fun filterPois(key: String) {
        val upperName = key.uppercase()
        val pool = allPois
        filteredPois.clear()
        for (poi in pool) {
            if (poi.name.uppercase().contains(upperName)) {
                filteredPois.add(poi)
            }
        }
        resultsLiveData.postValue(ArrayList(filteredPois))
    }

    /** Each list that filterPois posts, as a stream (observed on the main thread). */
    fun labelUpdates(): io.reactivex.rxjava3.core.Observable<ArrayList<LocationPoi>> =
        io.reactivex.rxjava3.core.Observable.create { e ->
            val o = androidx.lifecycle.Observer<ArrayList<LocationPoi>> { e.onNext(it) }
            resultsLiveData.observeForever(o)
            e.setCancellable { resultsLiveData.removeObserver(o) }
        }
}
