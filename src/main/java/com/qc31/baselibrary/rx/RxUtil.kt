/*
 * Helpers that tie RxJava streams to Android lifecycles and threads. Both bindLifecycle variants
 * build an AutoDispose scope from a LifecycleOwner. The first wraps the scope in a converter for
 * use with `to(...)`, and the second returns the scope provider itself. applySchedulersThread is
 * used with `compose(...)` to move the upstream work off the main thread and deliver results back
 * onto it.
 */
package com.qc31.baselibrary.rx

import androidx.lifecycle.LifecycleOwner
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object RxUtil {
    fun <T> bindLifecycle(
        lifecycleOwner: LifecycleOwner
    ): AutoDisposeConverter<T> {
        // The lifecycle scope provider disposes the subscription on the lifecycle event that
        // corresponds to the one where it was subscribed, e.g. ON_STOP for a subscription made in
        // ON_START.
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(lifecycleOwner)
        )
    }

    fun bindLifecycle_2(
        lifecycleOwner: LifecycleOwner
    ): AndroidLifecycleScopeProvider {
        return AndroidLifecycleScopeProvider.from(lifecycleOwner)
    }

    fun <T> applySchedulersThread(): ObservableTransformer<T, T> {
        // subscribeOn sets where the upstream subscription and work happen (IO pool), while
        // observeOn switches only the emissions that come after it to the main thread.
        return ObservableTransformer { upstream: Observable<T> ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
