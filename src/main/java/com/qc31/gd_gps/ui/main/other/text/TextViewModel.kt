/*
 * Holds the state of the text-sending screen: the time codes and content to send, the shared cars
 * list with one send status per car, and a 10-thread pool that runs the per-car tasks. Writers
 * change cars under the list's own lock and push toList snapshots into carSubject. init forwards
 * those snapshots to listResult through TextTaskConsumer kind 0. onCleared stops the send loop,
 * drops the subscriptions and winds the pool down.
 */
package com.qc31.gd_gps.ui.main.other.text

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CmdNote
import com.qc31.gd_gps.entity.TextCar
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ext.lazyUnsafe
import app.rx.ScopedObservable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.scope.ScopeSource
import app.scope.ScopeUtils as ScopeHelper
import app.subject.EmptyPlaceholder
import app.history.ToastViewModel
import java.util.Objects
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import androidx.lifecycle.MutableLiveData
class TextViewModel : ToastViewModel() {

    private val subjectHolder = lazyUnsafe { EmptyPlaceholder() }
    /**
     * The placeholder is created on the first access to subject.
     */
    val subject get() = subjectHolder.value

    val finishedEvent = MutableLiveData<Boolean>()

    val noteResult = MutableLiveData<CmdNote>()

    val sendSuccess = MutableLiveData<Boolean>()

    val listResult = MutableLiveData<List<TextCar>>()
    /**
     * This is the same MutableLiveData object as listResult, not a copy.
     */
    val listData = listResult

    @JvmField val listDisposables = CompositeDisposable()
    private val sendDisposables = CompositeDisposable()

    /**
     * The list is shared by the UI thread and the pool threads, and every writer in these files
     * locks on it.
     */
    @JvmField val cars = ArrayList<TextCar>()

    var teamId = ""
    @JvmField var yearCode = "0"
    @JvmField var monthCode = "0"
    @JvmField var dayCode = "0"
    @JvmField var hourCode = "0"
    @JvmField var content = ""

    var tmnNo = ""

    /** Send type set by the screen ("1": text). */
    var type = ""

    val carSubject = EmptyPlaceholder()

    val pool = Executors.newFixedThreadPool(10)

    var busy = false
    @JvmField var stopped = false

    fun validateInput(): Boolean {
        when {
            tmnNo.isEmpty() -> showToastRes(R.string.hint_toast_choose_team)
            // Input is rejected only when the joined string is exactly "00000000". For example,
            // all four codes "0" give "0"+"0"+"0"+"0"+"0"+"000".
            yearCode + "0" + monthCode + dayCode + hourCode + "000" == "00000000" -> showToastRes(R.string.status_empty_prompt)
            content.isEmpty() -> showToastRes(R.string.status_read_hint)
            else -> return true
        }
        return false
    }

    override fun onCleared() {
        super.onCleared()
        // stopped is set first so the send loop halts before cars is cleared.
        stopped = true
        cars.clear()
        listDisposables.clear()
        sendDisposables.clear()
        // shutdown lets queued and running tasks finish. The wait below runs on an io thread so
        // onCleared does not block. After 10 seconds, or on an interrupt, shutdownNow interrupts
        // whatever is left.
        pool.shutdown()
        Schedulers.io().scheduleDirect {
            try {
                if (!pool.awaitTermination(10, TimeUnit.SECONDS)) {
                    pool.shutdownNow()
                }
            } catch (e: InterruptedException) {
                pool.shutdownNow()
            }
        }
    }

    init {
        // Forward every car list snapshot to the list LiveData, bound to this view model's scope
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Snapshots are handed on from the pool threads one at a time, in the order sent.
        val timed = carSubject.observeOn(scheduler)
        val converter = ScopeHelper.autoDisposable(this)
        // The subscription ends with this view model's scope. It is also kept in sendDisposables,
        // which onCleared clears.
        val disposable = ScopedObservable(timed, converter.scope, 1)
            .subscribe(TextTaskConsumer(this, 0))
        sendDisposables.add(disposable)
    }
}
