package rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Thread switches for observables: work on the io scheduler, results on the main thread. The
 * source is passed twice, as the callers were written; the second is the one the switch wraps.
 */
object RxHelper {
    @JvmStatic
    fun <T : Any> ioToMain(upstream: Observable<T>, source: Observable<T>): Observable<T> =
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    @JvmStatic
    fun <T : Any> applySchedulers(upstream: Observable<T>, source: Observable<T>): Observable<T> = ioToMain(upstream, source)

    @JvmStatic
    fun <T : Any> schedule(upstream: Observable<T>, source: Observable<T>): Observable<T> = ioToMain(upstream, source)

    @JvmStatic
    fun <T : Any> compose(upstream: Observable<T>, source: Observable<T>): Observable<T> = ioToMain(upstream, source)

    /** Results on the main thread, the source's own thread for the work. */
    @JvmStatic
    fun <T : Any> mainThread(upstream: Observable<T>, source: Observable<T>): Observable<T> =
        source.observeOn(AndroidSchedulers.mainThread())

    @JvmStatic
    fun <T : Any> observe(upstream: Observable<T>, source: Observable<T>): Observable<T> = mainThread(upstream, source)
}
