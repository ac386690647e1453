/*
 * Returns one of the activity's view-model sources chosen by kind: 0 gives the default factory, 1
 * the ViewModelStore, and any other value the default creation extras.
 */
package app.choose

import com.qc31.gd_gps.ui.main.home.simple.FastChooseActivity
import kotlin.jvm.internal.Lambda

/**
 * ViewModel accessor
 */
internal class FastChooseViewModelAccessor(private val activity: FastChooseActivity, private val kind: Int) :
    Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
