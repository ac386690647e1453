package app.dispose

import io.reactivex.rxjava3.disposables.Disposable

/** Ends a running subscription. */
object DisposeHelper {
    /** Disposes d unless it is already disposed. */
    @JvmStatic
    fun dispose(d: Disposable) {
        if (!d.isDisposed) d.dispose()
    }
}
