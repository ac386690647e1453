package app.util2

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/** App-wide event bus: screens subscribe to the events posted on it. */
object RxBus {
    private val subject: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    /** Every event. */
    @JvmStatic
    val bus: Observable<Any> get() = subject.hide()

    /** Every event (the car-account screen's name for [bus]). */
    @JvmStatic
    val events: Observable<Any> get() = subject.hide()

    /** The events of one type. */
    @JvmStatic
    fun <T : Any> toFlowable(type: Class<T>): Flowable<T> =
        subject.toFlowable(BackpressureStrategy.BUFFER).ofType(type)
}
