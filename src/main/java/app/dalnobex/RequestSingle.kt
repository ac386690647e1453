package app.dalnobex

import io.reactivex.rxjava3.disposables.Disposable

/** A running request, kept so that a newer one can cancel it. */
typealias RequestSingle = Disposable
