package app.carinfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * The view model factory of the owner that ownerLazy resolves to, else the fragment's own. kind is
 * kept for the callers' form.
 */
class StoreFactory(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<Any?>,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
