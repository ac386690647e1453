package app.schedulers

import app.api.ApiSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** Scheduler steps for requests; the second argument is the same source, as the callers pass it. */
object RxTransforms {
    /** The source subscribed on the io scheduler. */
    @JvmStatic
    fun <T : Any> io(source: Observable<T>, ignored: Observable<*>?): Observable<T> = source.subscribeOn(Schedulers.io())

    /** The source on the io scheduler, its results on the main thread. */
    @JvmStatic
    fun <T : Any> scheduleObservable(source: Observable<T>, ignored: Observable<*>?): Observable<T> =
        ApiSchedulers.applySchedulers(source)

    /** A one-answer request on the io scheduler, its answer on the main thread. */
    @JvmStatic
    fun <T : Any> scheduleSingle(source: Observable<T>, ignored: Observable<*>?): Observable<T> =
        ApiSchedulers.applySchedulers(source)
}
