package app.tmn.ui

import app.history.ToastViewModel
import app.util2.DictionaryCache

import androidx.lifecycle.MutableLiveData
class TmnManagerViewModel2 : ToastViewModel() {
    @set:JvmName("setLoadingState")
    var loading: Boolean = false
    val selectedIds: ArrayList<String> = ArrayList()
    @JvmField val tmnLiveData: MutableLiveData<java.util.ArrayList<Any>> = MutableLiveData()
    @JvmField val tmns: java.util.ArrayList<Any> = java.util.ArrayList()
    /** Set once a delete succeeded, so the list screen reloads when this one closes. */
    var changed: Boolean = false
    init {
        tmns.clear()
        // stopList must already be loaded; if the cache is null, constructing this view model
        // throws NullPointerException.
        tmns.addAll(DictionaryCache.stopList!!)
        tmnLiveData.postValue(tmns)
    }
}
