/*
 * Returns one of the activity's ViewModel objects by kind: 0 gives the default factory, 1 the
 * store, and any other value the creation extras.
 */
package app.historyline.map

import com.qc31.amap.ui.historyline.RunMapLineActivity

class ActivityViewModelSource(private val target: RunMapLineActivity, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return target.defaultViewModelProviderFactory
            1 -> return target.viewModelStore
        }
        return target.defaultViewModelCreationExtras
    }
}
