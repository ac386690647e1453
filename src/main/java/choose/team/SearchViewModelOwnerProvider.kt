/*
 * Gives ChooseTeamFragment2 its activity's view model store (type 0), creation extras (1) or
 * factory (other), cast unchecked to T. requireActivity throws while the fragment is detached.
 */
package choose.team

class SearchViewModelOwnerProvider<T>(private val fragment: ChooseTeamFragment2, private val type: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when(type){
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        } as T
    }
}
