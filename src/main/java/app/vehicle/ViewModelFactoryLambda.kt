/*
 * Builds the ViewModel factory for a ViewModelStoreOwner that is resolved lazily. Both index
 * values run the same steps and give the same result.
 */
package app.vehicle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.qc31.amap.ui.mode.MultiVehicleFragment

class ViewModelFactoryLambda(
    private val fragment: MultiVehicleFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val index: Int
) : Function0<ViewModelProvider.Factory> {
    // 优先使用 owner 自带的默认工厂，否则使用 fragment 的默认工厂
    override fun invoke(): ViewModelProvider.Factory {
        when (index) {
            0 -> {
                // The owner is resolved on the first invoke rather than when this object is built,
                // so any failure to create it happens here.
                val owner = ownerLazy.value
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                val factory = hasDefault?.defaultViewModelProviderFactory
                return factory ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                val owner = ownerLazy.value
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                val factory = hasDefault?.defaultViewModelProviderFactory
                return factory ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
