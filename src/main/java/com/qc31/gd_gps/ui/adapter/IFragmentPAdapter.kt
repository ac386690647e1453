package com.qc31.gd_gps.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages of untitled fragments, in list order; only the visible page reaches RESUMED.
 */
class IFragmentPAdapter(
    manager: FragmentManager,
    private val fragments: List<Fragment>
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
