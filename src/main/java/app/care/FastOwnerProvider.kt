/*
 * Returns pieces of FastFragment's host activity by kind: 0 the view model store, 1 the creation
 * extras, and any other kind the factory.
 */
package app.care

import com.qc31.gd_gps.ui.main.home.home.FastFragment

class FastOwnerProvider(
    val fragment: FastFragment,
    val kind : Int
):() -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
