/*
 * Gives the host activity's view-model store for kind 0, its creation extras for kind 1, or its
 * default factory otherwise; requireActivity throws if the fragment is detached.
 */
package app.historyline

class RequireActivityStoreSupplier(val fragment: RecyclerListFragment, val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
