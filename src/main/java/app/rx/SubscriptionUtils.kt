package app.rx

import io.reactivex.rxjava3.disposables.Disposable

object SubscriptionUtils {
    /** Cancels the request unless it has already ended. */
    @JvmStatic
    fun dispose(disposable: Disposable) {
        if (!disposable.isDisposed) disposable.dispose()
    }
}
