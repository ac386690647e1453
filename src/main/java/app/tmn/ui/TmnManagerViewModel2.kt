package app.tmn.ui

import androidx.lifecycle.C_2
import app.history.ToastViewModel
import app.util2.DictionaryCache

class TmnManagerViewModel2 : ToastViewModel() {
    var loading: Boolean = false
    val selectedIds: ArrayList<String> = ArrayList()
    val tmnLiveData: C_2<java.util.ArrayList<Any>> = C_2()
    val tmns: java.util.ArrayList<Any> = java.util.ArrayList()
    init {
        tmns.clear()
        // stopList must already be loaded; if the cache is null, constructing this view model
        // throws NullPointerException.
        tmns.addAll(DictionaryCache.stopList!!)
        tmnLiveData.k(tmns)
    }
}
