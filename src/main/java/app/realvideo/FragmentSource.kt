package app.realvideo

import androidx.fragment.app.Fragment

/**
 * One piece of a view model lazy for fragment: kind 0 the activity's ViewModelStore, 1 its default
 * CreationExtras, 2 its default factory (so the view model is the one the host activity shares with
 * its tabs), 3 the fragment itself as the owner.
 */
class FragmentSource(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
