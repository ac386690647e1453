/*
 * Supplies the activity-scoped inputs for createViewModelLazy: kind 0 gives the ViewModelStore, 1
 * the default CreationExtras, and any other value the default factory. Each call runs
 * requireActivity, which throws if the fragment is detached.
 */
package app.historyline.map

class OwnerProvider(
    val fragment: TrackPlaybackFragment,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val activity = fragment.requireActivity()
                val owner = activity.viewModelStore
                owner
            }
            1 -> {
                val activity = fragment.requireActivity()
                val extras = activity.defaultViewModelCreationExtras
                extras
            }
            else -> {
                val activity = fragment.requireActivity()
                val factory = activity.defaultViewModelProviderFactory
                factory
            }
        }
}
