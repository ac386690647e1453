/*
 * Returns one of the activity's ViewModel inputs by mode: 0 gives the default factory, 1 the
 * store, and any other value the default creation extras.
 */
package app.popup

import com.qc31.amap.ui.LabelActivity

class LabelViewModelOwner(
    val activity: LabelActivity,
    val mode: Int
) : Function0<Any> {

    override fun invoke(): Any = when (mode) {
        0 -> activity.getDefaultViewModelProviderFactory()
        1 -> activity.getViewModelStore()
        else -> activity.getDefaultViewModelCreationExtras()
    }
}
