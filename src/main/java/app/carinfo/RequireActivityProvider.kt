package app.carinfo

// Supplies the activity's view model store (0), creation extras (1) or factory (other)
class RequireActivityProvider(
    private val fragment: CarBaseFragment2,
    private val index: Int
) : () -> Any {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so invoke
     * only while attached.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
