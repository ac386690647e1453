package zentetro

import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroActivity

// kind selects the factory, the store or the creation extras of the activity
class ZenteTroViewModelOwner(
    val activity: ZenteTroActivity,
    val kind: Int,
) : () -> Any {
    /**
     * Kind 0 gives the factory, 1 the store, and any other value the creation extras, so the
     * result type depends on kind.
     */
    override fun invoke(): Any {
        return activity.run {
            when (kind) {
                0 -> {
                    defaultViewModelProviderFactory
                }
                1 -> {
                    viewModelStore
                }
                else -> {
                    defaultViewModelCreationExtras
                }
            }
        }
    }
}
