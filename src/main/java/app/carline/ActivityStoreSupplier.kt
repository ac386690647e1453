/*
 * Returns one of the host activity's ViewModel pieces by type code: its store (0), default
 * creation extras (1) or default factory (2); any other code returns the fragment itself.
 */
package app.carline

class ActivityStoreSupplier(val fragment: HistoryLineFragment, val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
