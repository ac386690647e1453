/*
 * Gives a lazily resolved ViewModelStoreOwner either its viewModelStore or its creation extras,
 * depending on caseIndex.
 */
package fee

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOwnerLambda(val ownerProvider: Lazy<*>, val caseIndex: Int) : () -> Any {
    override fun invoke(): Any = this.caseIndex.let {
        val result: Any

        when (it) {
            // Only the even indices 0 to 28 take the store. Every other index, including 30 and
            // above, takes the extras path. An owner without a default factory yields
            // CreationExtras.Empty.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
                result = (this.ownerProvider.value as ViewModelStoreOwner).viewModelStore
            }
            else -> {
                val owner = this.ownerProvider.value as ViewModelStoreOwner
                val factory = if (owner is HasDefaultViewModelProviderFactory) owner else null

                result = factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }

        result
    }
}
