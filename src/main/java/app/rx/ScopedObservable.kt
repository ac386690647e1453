package app.rx

import autodispose2.AutoDispose
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Subscribes to source until scope ends (AutoDispose); kind is kept for the callers' form. */
class ScopedObservable<T : Any>(
    private val source: Observable<T>,
    private val scope: CompletableSource,
    private val kind: Int = 5
) {
    fun subscribe(onNext: Consumer<in T>): Disposable =
        source.to(AutoDispose.autoDisposable<T>(scope)).subscribe(onNext)

    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable =
        source.to(AutoDispose.autoDisposable<T>(scope)).subscribe(onNext, onError)
}
