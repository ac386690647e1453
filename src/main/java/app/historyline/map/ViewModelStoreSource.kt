/*
 * Returns one of the host activity's ViewModel objects by kind: 0 gives the store, 1 the creation
 * extras, and any other value the default factory; requireActivity throws if the fragment is
 * detached.
 */
package app.historyline.map

import com.qc31.amap.ui.historyline.RunLineRunFragment

class ViewModelStoreSource(private val target: RunLineRunFragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return target.requireActivity().viewModelStore
            1 -> return target.requireActivity().defaultViewModelCreationExtras
        }
        return target.requireActivity().defaultViewModelProviderFactory
    }
}
