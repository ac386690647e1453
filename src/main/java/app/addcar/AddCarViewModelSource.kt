package app.addcar

import com.qc31.gd_gps.ui.main.other.newaddcar.AddCarActivity

// Supplies the activity's view model factory, store or creation extras, as mark selects.
class AddCarViewModelSource(
    private val activity: AddCarActivity,
    private val mark: Int
) : Function0<Any?> {

    /**
     * mark 0 returns the factory and 1 the store; any other value returns the creation extras.
     */
    override fun invoke(): Any {
        return when (mark) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }

}
