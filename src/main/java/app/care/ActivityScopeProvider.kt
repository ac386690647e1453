/*
 * Returns one of the host activity's ViewModel pieces, chosen by kind: 0 yields the store, 1 the
 * default creation extras, and any other value the default factory. requireActivity throws if the
 * fragment is detached.
 */
package app.care

class ActivityScopeProvider(val activity: HomeMoreFragment, val kind: Int) :  Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val viewModelStore = activity.requireActivity().viewModelStore
                return viewModelStore
            }
            1 -> {
                val creationExtras = activity.requireActivity().defaultViewModelCreationExtras
                return  creationExtras
            }
            else -> {
                val providerFactory = activity.requireActivity().defaultViewModelProviderFactory
                return providerFactory
            }
        }
    }
}
