package app.carinfo

import com.qc31.gd_gps.ui.main.monitor.carinfo.SignRemindFragment

// Supplies the activity-scoped view model store, creation extras or factory, chosen by id
class SignRemindViewModelLambda(
  val fragment: SignRemindFragment,
  val id: Int
) : Function0<Any> {
  override fun invoke(): Any {
    // Any id other than 0 or 1 yields the factory; requireActivity throws if the fragment is
    // detached.
    return when (id) {
      0 -> fragment.requireActivity().viewModelStore
      1 -> fragment.requireActivity().defaultViewModelCreationExtras
      else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
  }
}
