/*
 * Same mapping for Single streams: each error is re-emitted as ExceptionHandle's
 * ResponseThrowable.
 */
package com.qc31.netlibrary.errorhandler

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SingleHttpErrorHandler<T> : Function<Throwable, Single<T>> {
    override fun apply(t: Throwable): Single<T> {
        return Single.error(ExceptionHandle.handlerException(t))
    }
}
