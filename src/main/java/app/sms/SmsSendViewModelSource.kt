/*
 * Supplies one of the activity's ViewModel providers, chosen by kind: 0 gives the default factory,
 * 1 gives the ViewModelStore, and any other value gives the default creation extras.
 */
package app.sms

import com.qc31.gd_gps.ui.main.other.sms.SMSSendActivity

class SmsSendViewModelSource(
    @JvmField
    val activity: SMSSendActivity,
    @JvmField
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return activity.defaultViewModelProviderFactory
            }

            1 -> {
                return activity.viewModelStore
            }

            else -> {
                return activity.defaultViewModelCreationExtras
            }
        }
    }
}
