/*
 * Returns one of SetHostActivity's ViewModel inputs by id: 0 gives the default factory, 1 the
 * ViewModelStore, and any other id the default creation extras.
 */
package app.handlers

import com.qc31.gd_gps.ui.main.home.host.SetHostActivity

internal class SetHostViewModelSource(
  private val activity: SetHostActivity,
  private val id: Int,
) : Function0<Any> {
  public override fun invoke(): Any {
    return when (id) {
      0 -> activity.defaultViewModelProviderFactory
      1 -> activity.viewModelStore
      else -> activity.defaultViewModelCreationExtras
    }
  }
}
