package app.api

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Threading of the API requests: a request runs on the io scheduler and is observed on the main
 * thread.
 */
object ApiSchedulers {
    /** Lock taken while a request of the server setting screens is built. */
    @JvmField
    val lock = Any()

    @JvmField
    val io: Scheduler = Schedulers.io()

    /** Applied through composeScheduler. */
    @JvmField
    val scheduler = IoMain()

    class IoMain {
        fun <T : Any> apply(source: Observable<T>): Observable<T> =
            source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        fun <T : Any> transform(source: Observable<T>, ignored: Observable<*>? = null): Observable<T> = apply(source)
    }

    @JvmStatic
    fun <T : Any> ioToMain(): ObservableTransformer<T, T> = ObservableTransformer { scheduler.apply(it) }

    @JvmStatic
    fun <T : Any> ioMain(): ObservableTransformer<T, T> = ioToMain()

    @JvmStatic
    fun <T : Any> ioToMain(source: Observable<T>, ignored: Observable<*>?): Observable<T> = scheduler.apply(source)

    @JvmStatic
    fun <T : Any> applySchedulers(source: Observable<T>, ignored: Observable<*>? = null): Observable<T> = scheduler.apply(source)

    @JvmStatic
    fun <T : Any> apply(source: Observable<T>, ignored: Observable<*>?): Observable<T> = scheduler.apply(source)

    @JvmStatic
    fun <T : Any> transform(source: Observable<T>, ignored: Observable<*>?): Observable<T> = scheduler.apply(source)

    @JvmStatic
    fun <T : Any> newTransformDefault(source: Observable<T>): Observable<T> = scheduler.apply(source)

    @JvmStatic
    fun getIoScheduler(): IoMain = scheduler

    /** The API client on the current server setting. */
    @JvmStatic
    fun getApiInstance(): ApiClient = ApiConfig.instance
}

/** The request as it is; the mappers read its HBaseBean. */
fun <T : Any> Observable<T>.toObservablePromise(): Observable<T> = this

fun <T : Any> Observable<T>.composeScheduler(scheduler: ApiSchedulers.IoMain): Observable<T> = scheduler.apply(this)
