/*
 * Returns one piece of the activity's view model setup by item code: 0 gives the default factory,
 * 1 the store, and any other code the default creation extras.
 */
package temporary

import com.qc31.gd_gps.ui.main.other.track.TemporaryActivity

class TemporaryViewModelSupplier(private val state: TemporaryActivity, private val item: Int) : () -> Any {
    override fun invoke() : Any {
        return when (item ){
            0 -> {

            state.defaultViewModelProviderFactory
            }
            1 -> {

            state.viewModelStore
            }
            else ->{

            state.defaultViewModelCreationExtras
            }
        }
    }
}
