package app.subject

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * A hot event stream: a PublishSubject under the name its callers use. emit, e and update push
 * a value to the current observers and tick pushes Unit; hide (from Observable) gives the
 * read-only stream. EmptyPlaceholder() with no type argument makes an EmptyPlaceholder<Any>.
 */
class EmptyPlaceholder<T : Any> private constructor(
    private val subject: Subject<T>
) : Subject<T>() {

    companion object {
        operator fun invoke(): EmptyPlaceholder<Any> = EmptyPlaceholder(PublishSubject.create())

        operator fun <T : Any> invoke(unit: Unit = Unit): EmptyPlaceholder<T> =
            EmptyPlaceholder(PublishSubject.create())
    }

    fun emit(value: T) = subject.onNext(value)

    fun e(value: T) = subject.onNext(value)

    fun update(value: T) = subject.onNext(value)

    @Suppress("UNCHECKED_CAST")
    fun tick() = subject.onNext(Unit as T)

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
