/*
 * Picks a view-model source of the activity by kind: 0 returns the default factory, 1 the
 * ViewModelStore, and any other value the default creation extras.
 */
package app.choose

import com.qc31.gd_gps.ui.main.home.simple.HomeChooseActivity
import kotlin.jvm.internal.Lambda

/**
 * ViewModel accessor
 */
internal class HomeChooseViewModelAccessor(private val activity: HomeChooseActivity, private val kind: Int) :
    Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
