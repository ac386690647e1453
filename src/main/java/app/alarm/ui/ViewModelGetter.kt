/*
 * Supplies one of the activity's ViewModel lookup pieces by mode: 0 gives its default factory, 1
 * its ViewModelStore, and any other mode its default creation extras.
 */
package app.alarm.ui

import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity2

class ViewModelGetter(activity: AlarmInfoActivity2,mode: Int) : () -> Any? {
    private val activity=activity
    private val mode=mode
    override fun invoke(): Any? {
        return when(mode){
            0->activity.defaultViewModelProviderFactory
            1->activity.viewModelStore
            else->activity.defaultViewModelCreationExtras
        }
    }
}
