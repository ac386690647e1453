/*
 * Supplies a ViewModelProvider.Factory on demand: it resolves the lazy owner only when invoked and
 * uses that owner's default factory if the owner offers one, otherwise the fragment's own default
 * factory.
 */
package app.gps.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ActivityFactoryProvider(val fragment: MapFragment, val ownerProvider: Lazy<ViewModelStoreOwner>, val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

}
