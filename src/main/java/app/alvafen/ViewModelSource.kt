/*
 * Supplies one of the activity's view-model pieces on demand, chosen by scopeType: 0 gives the
 * default ViewModelProvider factory, 1 the ViewModelStore and any other value the default
 * CreationExtras, each read from the activity at call time.
 */
package app.alvafen

import com.qc31.gd_gps.ui.main.monitor.teamvideos.OneVideoActivity

class ViewModelSource(activity: OneVideoActivity, scopeType: Int) : Function0<Any> {

    val activity: OneVideoActivity

    val scopeType: Int

    init {
        this.activity = activity
        this.scopeType = scopeType
    }

    override fun invoke(): Any {
        when(this.scopeType) {
            0 -> {
                return this.activity.defaultViewModelProviderFactory
            }
            1 -> {
                return this.activity.viewModelStore
            }
            else -> return this.activity.defaultViewModelCreationExtras
        }
    }

}
