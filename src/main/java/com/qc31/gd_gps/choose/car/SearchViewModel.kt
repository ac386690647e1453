/*
 * Searches cars by plate through ServiceRepository and keeps past search words cached with MMKV
 * under "search_word". The words load when the view model is built and go to wordsObservable at
 * once. Each new plate is appended, re-published and saved before the request runs. Results go out
 * on searchSub, and clear empties, re-publishes and saves the word list.
 */
package com.qc31.gd_gps.choose.car

import autodispose2.AutoDispose
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.choose.CarsEntity
import com.qc31.gd_gps.entity.com.KeyWords
import com.qc31.gd_gps.net.ServiceRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class SearchViewModel(
    private val repository: ServiceRepository,
) : AutoDisposeViewModel() {

    private val searchWords =
        CacheMMKV.decodeParcelable("search_word", KeyWords::class.java)?: KeyWords()

    private val wordsObservable by lazy {
        BehaviorSubject.create<List<String>>()
    }
    fun wordsObserver(): Observable<List<String>> {
        // hide() exposes the subject as a plain Observable, so callers cannot push words into it.
        return wordsObservable.hide()
    }

    val searchSub by lazy {
        // A PublishSubject delivers results only to subscribers present when a search returns.
        PublishSubject.create<List<CarsEntity.ListBean>>()
    }


    init {
        wordsObservable.onNext(searchWords.words)
    }

    fun searchCars(plate: String = "", video: Boolean = false) {

        if (plate.isEmpty()) {
            toast(R.string.toast_hint_search_car)
            return
        }
        // A plate already in the list is not added again, so each word is stored once.
        if (!isHasWord(plate)) {
            (searchWords.words as MutableList).add(plate)
            wordsObservable.onNext(searchWords.words)
            CacheMMKV.encodeParcelable("search_word", searchWords)
        }
        toastLoading(true)

        repository.getSearchCar(plate, video)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.list.isNullOrEmpty()) {
                    toast(R.string.desc_no_search_car)
                }
                searchSub.onNext(it.list)
                toastLoading(false)
            }, getError())

    }

    private fun isHasWord(key: String): Boolean {
        searchWords.words.forEach {
            if (key == it) {
                return true
            }
        }
        return false
    }

    fun clear(){
        // Returns early on an empty list, so nothing is re-published or written.
        if (searchWords.words.isNullOrEmpty()) {
            return
        }
        (searchWords.words as MutableList).clear()
        wordsObservable.onNext(searchWords.words)
        CacheMMKV.encodeParcelable("search_word", searchWords)

    }

}
