/*
 * Extension functions on View and TextView that turn clicks into throttled Observables and text
 * edits into a stream of Strings.
 */
package com.qc31.baselibrary.rx

import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import kotlin.Unit

fun View.queryThrottle(): Observable<Unit> {
    // throttleFirst passes the first click and drops the rest for 500 ms, e.g. taps at 0, 300 and
    // 600 ms emit at 0 and 600.
    return this.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
}

fun View.clickThrottle(): Observable<Unit> {
    // Uses a shorter 200 ms window than queryThrottle, so quicker repeat taps still get through.
    return this.clicks().throttleFirst(200, TimeUnit.MILLISECONDS)
}

fun TextView.textChangesNoLong(): Observable<String> {
    // Each CharSequence emission is converted into a String snapshot, delivered on the main
    // thread.
    return this
        .textChanges()
        .observeOn(AndroidSchedulers.mainThread())
        .map { it.toString() }
}
