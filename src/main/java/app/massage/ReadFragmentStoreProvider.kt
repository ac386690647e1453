/*
 * Returns the host activity's view-model store for kind 0, its creation extras for 1, and
 * otherwise its factory. requireActivity throws when the fragment is detached.
 */
package app.massage

import com.qc31.gd_gps.ui.main.home.massage.ReadFragment

class ReadFragmentStoreProvider(private val fragment: ReadFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
