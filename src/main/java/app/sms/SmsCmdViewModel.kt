/*
 * Holds the state for the SMS-command screen. Construction restores the cached command IDs from
 * MMKV, and saveCmdIds writes them back. Loaded command groups are kept in cmdInfos. filter
 * publishes either all of them or the matching subset through liveData, and state and cmdLiveData
 * both expose that same liveData. Loading and error results go out through loadingSubject and
 * toasts.
 */
package app.sms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.ViewUtils
import app.history.ToastViewModel
import com.qc31.gd_gps.entity.SmsCmdInfo
import app.subject.EmptyPlaceholder
import app.storage.MmkvHolder
import app.text.StringSplitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class SmsCmdViewModel : ToastViewModel() {

    var cmdInfos: ArrayList<SmsCmdInfo>? = null

    fun saveCmdIds() {
        // Every ID is prefixed with a comma, so ["a", "b"] is stored as ",a,b".
        var joinedIds = ""
        for (cmdId in cmdIds) {
            joinedIds += "," + cmdId
        }
        MmkvHolder.encodeString(joinedIds, "SmsCmdIds")
    }

    /**
     * Declared above the init block, because initializers and init blocks run in source order.
     * Declaring it below would leave it null when init adds the cached IDs.
     */
    val cmdIds: ArrayList<String> = ArrayList()
    val filteredCmds = ArrayList<SmsCmdInfo>()

    val selectedCmds = arrayListOf<SmsCmdInfo>()

    val adapterLazy = ViewUtils.createUnsafeLazy {
        EmptyPlaceholder()
    }

    val liveData = MutableLiveData<List<SmsCmdInfo>>()

    val state: LiveData<List<SmsCmdInfo>> = liveData

    init {
        val cachedCmdIdsStr = MmkvHolder.defaultMMKV.decodeString("SmsCmdIds", "")
        // A missing cached value is treated as an empty string before it is split on commas.
        val cachedCmdIdList = StringSplitter.split(cachedCmdIdsStr ?: "", arrayOf(","))
        // 载入本地缓存的命令ID
        if (!cachedCmdIdList.isEmpty()) {
            cmdIds.addAll(cachedCmdIdList)
        }
    }


    private val toasts = PublishSubject.create<String>()

    /** True while the command list loads. */
    val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** The commands shown, after the search filter. */
    val cmdLiveData: LiveData<List<SmsCmdInfo>> = liveData

    fun toastObservable(): Observable<String> = toasts.hide()

    fun showLoading(show: Boolean) = loadingSubject.onNext(show)

    /**
     * Clears the loading state before forwarding the error message. A null message is sent as an
     * empty string.
     */
    fun errorConsumer(): Consumer<Throwable> = Consumer {
        showLoading(false)
        toasts.onNext(it.message ?: "")
    }

    /** Keeps the loaded command groups and shows them unfiltered. */
    fun onSmsCmdLoaded(list: Any) {
        showLoading(false)
        @Suppress("UNCHECKED_CAST")
        cmdInfos = list as ArrayList<SmsCmdInfo>
        filter("")
    }

    /** Shows the groups whose name, or one of whose commands' names, holds text. */
    fun filter(text: String) {
        // Does nothing until a list has been loaded.
        val all = cmdInfos ?: return
        // Matching is case-sensitive, and a group is kept whole when any one child matches.
        // LiveData.setValue requires the main thread.
        liveData.value = if (text.isEmpty()) all
        else all.filter { info -> info.name.contains(text) || info.children.any { it.name.contains(text) } }
    }
}
