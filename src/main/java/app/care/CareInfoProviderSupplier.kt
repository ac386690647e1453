/*
 * Supplies one of the activity's view model pieces by id: 0 the default factory, 1 the view model
 * store, any other id the default creation extras.
 */
package app.care

import com.qc31.gd_gps.ui.main.home.home.CareInfoActivity

class CareInfoProviderSupplier(val activity: CareInfoActivity, val id: Int): Function0<Any> {

    override fun invoke(): Any {
        when(id) {
            0->{
                return activity.defaultViewModelProviderFactory
            }
            1->{
                return activity.viewModelStore
            }
            else->{
                return activity.defaultViewModelCreationExtras
            }
        }
    }

}
