/*
 * Supplies FeeFragment's view-model plumbing by kind: 0 to 2 give the host activity's store,
 * creation extras and factory, and any other kind gives the fragment itself. requireActivity
 * throws when the fragment is detached, so kinds 0 to 2 work only while it is attached.
 */
package app.history2

class OwnerStoreProvider(private val owner: FeeFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            2 -> owner.requireActivity().defaultViewModelProviderFactory
            else -> owner
        }
    }
}
