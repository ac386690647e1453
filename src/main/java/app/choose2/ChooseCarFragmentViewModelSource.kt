/*
 * Supplies one piece of the host activity's view-model setup, chosen by mode. Mode 0 gives its
 * store, 1 its default creation extras, and any other value its default factory.
 */
package app.choose2

class ChooseCarFragmentViewModelSource(
    private val fragment: ChooseTeamFragment2,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
