/*
 * Returns one of the hosting activity's view model sources chosen by kind: 0 and 3 give the
 * default factory, 1 and 4 the view model store, and any other value the default creation extras.
 */
package app.singlemap

import com.qc31.amap.ui.singlemap.SingleMapActivity

/**
 * Supplies the activity's view model factory, store or creation extras, selected by [kind].
 */
class ActivityViewModelSource(val activity: SingleMapActivity, val kind: Int) : () -> Any?
{
    /**
     * Reads the property anew on each call; nothing is cached here.
     */
    override fun invoke(): Any? {
        return when
        {
            kind == 0 -> {
                activity.defaultViewModelProviderFactory
            }
            kind == 1 -> {
                activity.viewModelStore
            }
            kind == 2 -> {
                activity.defaultViewModelCreationExtras
            }
            kind == 3 -> {
                activity.defaultViewModelProviderFactory
            }
            kind == 4 -> {
                activity.viewModelStore
            }
            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }

}
