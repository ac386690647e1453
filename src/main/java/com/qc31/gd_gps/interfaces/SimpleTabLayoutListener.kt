/*
 * Defaults reselect and unselect to no-ops, leaving only onTabSelected to implement.
 */
package com.qc31.gd_gps.interfaces

import com.google.android.material.tabs.TabLayout

interface SimpleTabLayoutListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
