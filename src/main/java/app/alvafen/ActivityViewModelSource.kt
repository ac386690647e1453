/*
 * Returns one piece of the activity's view-model setup, chosen by type: 0 gives the default
 * factory, 1 the ViewModelStore, and any other value the default creation extras.
 */
package app.alvafen

import com.qc31.gd_gps.ui.main.monitor.teamvideos.AlvaFenActivity

class ActivityViewModelSource(private val activity:AlvaFenActivity,private val type: Int) : Function0<Any?> {
    override fun invoke(): Any {


        return  when(type){
            0->{
                activity.defaultViewModelProviderFactory
            }
            1->{
                activity.viewModelStore
            }
            else ->{
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
