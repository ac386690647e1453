package app.subjects

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** Holds the latest value set and hands it, and each later one, to its observers. */
class AppHelper {
    private val subject: BehaviorSubject<Any> = BehaviorSubject.create()

    fun setData(value: Any) = subject.onNext(value)

    val value: Any? get() = subject.value

    fun observable(): Observable<Any> = subject.hide()
}
