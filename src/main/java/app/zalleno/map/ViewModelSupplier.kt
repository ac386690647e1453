/*
 * Returns one of the activity's view model parts, chosen by kind: kinds 0 and 3 give the default
 * provider factory, 1 and 4 the view model store, and 2 and any other value the default creation
 * extras.
 */
package app.zalleno.map

import com.qc31.amap.ui.zalleno.MultiVehicleActivity

class ViewModelSupplier(val activity: MultiVehicleActivity,private val kind:Int):()->Any {
    override fun invoke(): Any {
        return when (kind){
            0->{
                activity.defaultViewModelProviderFactory
            }

            1->{
                activity.viewModelStore
            }

            2->{
                activity.defaultViewModelCreationExtras
            }
            3->{
                activity.defaultViewModelProviderFactory
            }
            4->{
                activity.viewModelStore
            }

            else->{
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
