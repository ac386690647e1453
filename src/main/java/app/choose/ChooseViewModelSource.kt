/*
 * Returns what view-model creation needs from the activity, chosen by caseIndex: 0 gives the
 * default factory, 1 the store, and any other value the default creation extras.
 */
package app.choose

import com.qc31.gd_gps.ui.main.home.simple.SimpleChooseActivity

class ChooseViewModelSource(
    val activity: SimpleChooseActivity,
    val caseIndex: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (caseIndex) {

            0 -> activity.defaultViewModelProviderFactory

            1 -> activity.viewModelStore

            else -> activity.defaultViewModelCreationExtras
        }
    }

}
