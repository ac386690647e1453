package app.rx

import io.reactivex.rxjava3.disposables.Disposable

/** Ends a subscription; null or already disposed ones are left alone. */
object AliasUtil {
    @JvmStatic
    fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }

    @JvmStatic
    fun safeUnsubscribe(disposable: Disposable?) = dispose(disposable)

    @JvmStatic
    fun disposeAlias(disposable: Disposable?) = dispose(disposable)
}
