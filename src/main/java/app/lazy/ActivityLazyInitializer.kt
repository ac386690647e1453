package app.lazy

import androidx.activity.ComponentActivity

/**
 * Supplies an activity's view-model owner values on first use: kind 0 the factory, 1 the view
 * model store, any other kind the creation extras.
 */
class ActivityLazyInitializer(private val activity: ComponentActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
