package app.timer

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The values of a polling countdown as a stream: the seconds left to the next refresh (start,
 * emit) or the value the refresh brought (restart).
 */
class CountdownTimer<T : Any> : Observable<T>() {
    private val subject = PublishSubject.create<T>()

    /** This stream. */
    val value: CountdownTimer<T> get() = this

    fun start(value: T) = subject.onNext(value)

    fun restart(value: T) = subject.onNext(value)

    fun emit(value: T) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}
