/*
 * Returns one of the activity's ViewModel inputs by mode: 0 and 3 give the default factory, 1 and
 * 4 the store, and 2 or any other value the default creation extras.
 */
package app.popup

import com.qc31.amap.ui.PopupActivity

class PopupViewModelOwner(
    val activity: PopupActivity,
    val mode: Int
) : Function0<Any> {

    override fun invoke(): Any = when (mode) {
        0 -> activity.getDefaultViewModelProviderFactory()
        1 -> activity.getViewModelStore()
        2 -> activity.getDefaultViewModelCreationExtras()
        3 -> activity.getDefaultViewModelProviderFactory()
        4 -> activity.getViewModelStore()
        else -> activity.getDefaultViewModelCreationExtras()
    }
}
