package subjects

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * A stream that keeps its latest value: a BehaviorSubject under the name its callers use. emit
 * pushes a value, and a later subscriber first receives the value emitted last.
 */
class ValueSubject<T : Any> private constructor(
    private val subject: BehaviorSubject<T>
) : Subject<T>() {

    companion object {
        @JvmStatic
        fun <T : Any> create(): ValueSubject<T> = ValueSubject(BehaviorSubject.create())
    }

    fun emit(value: T) = subject.onNext(value)

    /** The value emitted last, or null before the first one. */
    val value: T? get() = subject.value

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)

    override fun onNext(t: T) = subject.onNext(t)

    override fun onError(e: Throwable) = subject.onError(e)

    override fun onComplete() = subject.onComplete()

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun hasThrowable(): Boolean = subject.hasThrowable()

    override fun hasComplete(): Boolean = subject.hasComplete()

    override fun getThrowable(): Throwable? = subject.throwable
}
