/*
 * Hands out activity-level view model parts (store, creation extras and factory) from the
 * fragment's host activity, chosen by typeNum. requireActivity is called on each invocation, not
 * at construction, so the provider may be built before the fragment is attached.
 */
package fee

/** Activity-scoped view model producers: 0-2 for one view model, 3-5 for another. */
class ActivityStoreProvider(val presenter: CarFeeFragment, val typeNum: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (typeNum) {
            0 -> {
                val act = presenter.requireActivity()
                return act.viewModelStore
            }

            1 -> {
                val act = presenter.requireActivity()
                return act.defaultViewModelCreationExtras
            }

            2 -> {
                val act = presenter.requireActivity()
                return act.defaultViewModelProviderFactory
            }

            3 -> {
                val act = presenter.requireActivity()
                return act.viewModelStore
            }

            4 -> {
                val act = presenter.requireActivity()
                return act.defaultViewModelCreationExtras
            }

            else -> {
                // Every typeNum other than 0 to 4 lands here, so 5 and any out-of-range value all
                // return the factory.
                val act = presenter.requireActivity()
                return act.defaultViewModelProviderFactory
            }
        }
    }

}
