/*
 * Supplies the hosting activity's view-model store, creation extras or factory for modes 0–2, and
 * the fragment itself otherwise.
 */
package app.privira

internal class ViewStoreProvider(private val fragment: LiveVideoFragment, private val mode: Int) : Function0<Any> {
    override fun invoke() = when (mode) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
