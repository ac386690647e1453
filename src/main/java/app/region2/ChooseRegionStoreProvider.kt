package app.region2

import com.qc31.gd_gps.ui.main.report.region.ChooseRegionsActivity

/**
 * Supplies the view model factory (0), store (1) or creation extras (other) of the activity
 */
class ChooseRegionStoreProvider(
   private val activity: ChooseRegionsActivity,
   private val type: Int
): () -> Any {

   override fun invoke(): Any {
      // Type 0 supplies the factory, 1 the store, and any other value the creation extras.
      return when (type) {
         0 -> activity.defaultViewModelProviderFactory
         1 -> activity.viewModelStore
         else -> activity.defaultViewModelCreationExtras
      }
   }
}
