package app.event

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** An event a view model sends once to the screen that watches it: [post] a value, [hide] to subscribe. */
class StateEvent<T : Any> {
    private val subject = PublishSubject.create<T>()

    fun post(value: T) = subject.onNext(value)

    fun hide(): Observable<T> = subject.hide()
}
