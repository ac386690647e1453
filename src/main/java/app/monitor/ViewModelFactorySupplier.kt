/*
 * Supplies the ViewModelProvider.Factory for a lazily resolved owner. It uses the owner's default
 * factory when the owner provides one, and the fragment's default factory otherwise. The first
 * call resolves the lazy owner.
 */
package app.monitor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactorySupplier(
    private val fragment: CarMapFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

}
