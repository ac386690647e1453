package app.gps.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * One piece of the view model owner that ownerLazy resolves to, for createViewModelLazy: an even
 * kind gives its ViewModelStore, an odd kind its default CreationExtras.
 */
class StoreSupplier<T>(private val ownerLazy: Lazy<Any?>, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val owner = ownerLazy.value
        return (if (kind % 2 == 0) {
            (owner as ViewModelStoreOwner).viewModelStore
        } else {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }) as T
    }
}
