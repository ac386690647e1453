package app.region.map

import com.qc31.amap.ui.region.RegionMapActivity

internal class ViewModelSupplier(
    private val activity: RegionMapActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        val a = activity
        // Kinds pair up as 0/3 factory, 1/4 store, 2 extras. Any other value also returns the
        // creation extras.
        return when (kind) {
            0 -> a.defaultViewModelProviderFactory
            1 -> a.viewModelStore
            2 -> a.defaultViewModelCreationExtras
            3 -> a.defaultViewModelProviderFactory
            4 -> a.viewModelStore
            else -> a.defaultViewModelCreationExtras
        }
    }
}
