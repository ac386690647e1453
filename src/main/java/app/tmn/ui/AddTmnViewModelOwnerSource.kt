/*
 * Returns one of three ViewModel-ownership values from an AddTmnActivity, chosen by mode: 0 gives
 * the default factory, 1 the ViewModelStore, and any other value the default creation extras.
 */
package app.tmn.ui

import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity

class AddTmnViewModelOwnerSource(private val activity: AddTmnActivity, private val mode: Int) : kotlin.jvm.internal.Lambda<Any>(0),
    Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
