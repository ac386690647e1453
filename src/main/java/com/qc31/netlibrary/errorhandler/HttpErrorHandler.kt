/*
 * RxJava error-resume function that re-emits any Observable error as ExceptionHandle's
 * ResponseThrowable.
 */
package com.qc31.netlibrary.errorhandler

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class HttpErrorHandler<T> : Function<Throwable, Observable<T>> {

    override fun apply(t: Throwable): Observable<T> {
        return Observable.error(ExceptionHandle.handlerException(t))
    }
}
