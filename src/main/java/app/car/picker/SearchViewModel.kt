/*
 * Holds the car search state: saved keywords loaded from MMKV, the selected type index, the
 * authorization status and the found cars. searchPlate saves a new word, emits the word list and
 * requests matching cars. The results go to TeamSwitchConsumer index 2, which refills `cars` and
 * emits a copy on carList.
 */
package app.car.picker

import androidx.lifecycle.MutableLiveData
import app.api.ApiConfig
import app.history.ToastViewModel
import app.storage.MmkvHolder
import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CarLick
import com.qc31.gd_gps.entity.KeyWords
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/*选择车辆界面*/
class SearchViewModel : ToastViewModel() {
    /**
     * Read once at construction; a new KeyWords is used when nothing is stored.
     */
    val keyWords: KeyWords =
        MmkvHolder.defaultMMKV.decodeParcelable("search_word", KeyWords::class.java) ?: KeyWords()
    /**
     * Zero-based; it is sent to the server plus one.
     */
    var selectedIndex = 0
    val status = MutableLiveData<Int>()
    // 0未授权 1已授权 -1 出错
    /** The saved search words, shown as tags. */
    val messageSubject: BehaviorSubject<List<String>> = BehaviorSubject.create()
    /** The found cars; the same list object is refilled on each search. */
    val cars = ArrayList<CarLick>()
    val carList: BehaviorSubject<List<CarLick>> = BehaviorSubject.create()
    init {
        // Emits the stored words at once, so the BehaviorSubject replays them to any later
        // subscriber.
        messageSubject.onNext(keyWords.words)
    }

    /**根据车牌/简称查找车辆*/
    fun searchPlate(plate: String, singleChoice: Boolean) {
        // An empty plate only shows a toast; no word is saved and loading is not started.
        if (plate.isEmpty()) {
            showToastRes(R.string.empty)
            return
        }
        var find = false
        // Exact-match scan, so the same word is never stored twice.
        for (word in keyWords.words) {
            if (plate == word) {
                find = true
                break
            }
        }
        if (!find) {//不包含才添加
            (keyWords.words as MutableList<String>).add(plate)
            // The list is emitted and saved only when a new word was added.
            messageSubject.onNext(keyWords.words)
            MmkvHolder.defaultMMKV.encode("search_word", keyWords)
        }
        // Cleared again on the success path in TeamSwitchConsumer.
        setLoading(true)
        // The type index is sent one-based; for example, selectedIndex 0 is sent as "1".
        @Suppress("UNCHECKED_CAST")
        (ApiConfig.instance.getCarsLike(plate, (selectedIndex + 1).toString(), singleChoice) as Observable<Any>)
            .to(AutoDispose.autoDisposable(this))
            .subscribe(TeamSwitchConsumer(this, 2), errorConsumer)
    }
}
