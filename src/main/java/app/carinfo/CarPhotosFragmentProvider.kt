package app.carinfo

import com.qc31.gd_gps.ui.main.monitor.carinfo.CarPhotosFragment

// Supplies the activity's view model store (0), creation extras (1) or factory (other)
class CarPhotosFragmentProvider(
    private val fragment: CarPhotosFragment,
    private val index: Int
) : () -> Any {
    /**
     * Index order must match the casts at the call site. requireActivity throws
     * IllegalStateException when the fragment is detached.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
