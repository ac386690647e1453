package app.timer

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import java.util.concurrent.TimeUnit

/** Emits 0, 1, 2, ... once every period, the first after one period. */
class RxTimer private constructor(private val source: Observable<Long>) : Observable<Long>() {

    override fun subscribeActual(observer: Observer<in Long>) {
        source.subscribe(observer)
    }

    companion object {
        @JvmStatic
        fun interval(period: Long, unit: TimeUnit): RxTimer = RxTimer(Observable.interval(period, period, unit))
    }
}
