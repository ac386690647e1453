package app.alvafen

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel

/**
 * State of the video-group list: the groups, and the signal that the chosen group's cars are in
 * DictionaryCache.alertList for the group's video page.
 */
class AlvaFenViewModel : ToastViewModel() {

    /** The video groups (GroupVideo). */
    val listData = MutableLiveData<List<*>>()

    /** Set once the chosen group's cars (GroupVideoInfo) are in DictionaryCache.alertList. */
    val loadedData = MutableLiveData<Boolean>()

    /** True, after a toast, when there is nothing to show. */
    fun checkEmpty(list: List<*>, resId: Int): Boolean = showEmptyOrToast(list, resId)
}
