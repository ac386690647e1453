/*
 * Returns, by kind, AroundCarsActivity's default ViewModel factory (0), its ViewModel store (1) or
 * its default creation extras (any other kind), read afresh on each invoke.
 */
package app.dispatch

import com.qc31.amap.ui.around.AroundCarsActivity

/** AroundCarsActivity 中 ViewModel 懒加载所用的 factory / store / extras。 */
class ViewModelAccessor(val activity: AroundCarsActivity, val kind: Int) :
    kotlin.jvm.internal.Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
