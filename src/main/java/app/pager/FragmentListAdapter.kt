/*
 * Serves a fixed list of fragments to a view pager: the page count is the list size, and each
 * position returns the fragment at that index.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import androidx.fragment.app.FragmentPagerAdapter
class FragmentListAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :  FragmentPagerAdapter(fm){
        override fun getCount() = fragments.size
        /**
         * A position outside the list throws IndexOutOfBoundsException.
         */
        override fun getItem(position: Int) = fragments[position]
}
