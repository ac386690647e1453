/*
 * Supplies one of two values from a lazily resolved owner on each call: with kind 0 the owner's
 * ViewModelStore, otherwise its default CreationExtras, or CreationExtras.Empty when the owner has
 * no default factory.
 */
package app.care

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerViewModelSupplier(
    val owner: Lazy<*>,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when(kind) {
            0->(owner.value as ViewModelStoreOwner).viewModelStore
            else->(owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
