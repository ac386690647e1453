/*
 * Returns, by kind, the host activity's view model store (0), creation extras (1) or provider
 * factory (2). Any other kind returns the fragment itself.
 */
package app.carinfo

class RequireActivityOwner(
    private val fragment: CarBaseFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
