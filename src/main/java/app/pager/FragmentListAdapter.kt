package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.e0_2

/**
 * Pages map one-to-one onto fragments; a bad position throws.
 */
class FragmentListAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :  e0_2(fm){
        override fun c() = fragments.size
        override fun m(position: Int) = fragments[position]
}
