package app.observer

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicReference

/**
 * Subscribes to a source and hands each item to the consumer on the given scheduler. Disposing it
 * ends the subscription.
 */
class AliasRegistry(
    private val consumer: Consumer<Any>,
    private val scheduler: Scheduler
) : AtomicReference<Disposable>(), Observer<Any>, Disposable {

    override fun onSubscribe(d: Disposable) {
        DisposableHelper.setOnce(this, d)
    }

    override fun onNext(t: Any) {
        if (isDisposed) return
        scheduler.scheduleDirect {
            try {
                consumer.accept(t)
            } catch (e: Throwable) {
                RxJavaPlugins.onError(e)
            }
        }
    }

    override fun onError(e: Throwable) {
        lazySet(DisposableHelper.DISPOSED)
        RxJavaPlugins.onError(e)
    }

    override fun onComplete() {
        lazySet(DisposableHelper.DISPOSED)
    }

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean = get() === DisposableHelper.DISPOSED
}
