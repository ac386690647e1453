/*
 * Pager adapter that serves fragments and titles by position. The page count comes from fragments,
 * so tabTitles needs at least as many entries. Only the current page's fragment is resumed.
 */
package com.qc31.gd_gps.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Description:自定义PagerAdapter
 */
class MPagerAdapter(
        manager: FragmentManager,
        private val fragments: ArrayList<Fragment>,
        private val tabTitles: Array<String>
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
