/*
 * Supplies a fixed list of fragments to a ViewPager and shows titles set separately through
 * setPageTitle.
 */
package com.qc31.gd_gps.ui.main.monitor.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MViewPagerAdapter(
    private val fragments: ArrayList<Fragment>,
    manager: FragmentManager
) : FragmentStatePagerAdapter(manager, 1) {

    private var tabTitles: ArrayList<String> = ArrayList()


    override fun getCount(): Int = fragments.size

    /**
     * setPageTitle must first supply at least getCount titles, or this lookup throws.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up in the titles.
     */
    fun setPageTitle(tabTitles: ArrayList<String>) {
        this.tabTitles = tabTitles
    }
}
