/*
 * Returns a view-model piece of the activity chosen by type: 0 the default factory, 1 the store,
 * any other type the creation extras.
 */
package app.vehicle

import com.qc31.amap.ui.mode.SimpleModeActivity
import kotlin.jvm.internal.Lambda

class SimpleModeViewModelProvider(
   val activity: SimpleModeActivity,
   val type: Int
) : Lambda<Any>(0), () -> Any {
   override fun invoke(): Any {
      return when (this.type) {
         0 -> activity.defaultViewModelProviderFactory
         1 -> activity.viewModelStore
         else -> activity.defaultViewModelCreationExtras
      }
   }
}
