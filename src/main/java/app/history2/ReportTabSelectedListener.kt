/*
 * Shows the child fragment whose index matches the selected tab's position; unselecting and
 * reselecting a tab do nothing.
 */
package app.history2

import com.google.android.material.tabs.TabLayout

class ReportTabSelectedListener(private val parent: ReportTabsFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // No-op
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab falls back to index 0, and a position past the end of tabFragments throws.
        val index = tab?.position ?: 0
        val fragment = parent.tabFragments[index]
        parent.showFragment(fragment)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // No-op
    }
}
