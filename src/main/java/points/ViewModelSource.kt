/*
 * Supplies one of the activity's view model parts on demand, chosen by kind.
 */
package points

import com.qc31.gd_gps.ui.main.report.points.PointsActivity

class ViewModelSource(private val activity: PointsActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // 0 gives the factory, 1 the store, and any other value the creation extras.
        return when (kind) {
            0 -> {
                activity.defaultViewModelProviderFactory
            }
            1 -> {
                activity.viewModelStore
            }
            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
