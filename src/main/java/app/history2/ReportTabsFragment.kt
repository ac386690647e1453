/*
 * Hosts five report screens under a tab strip and switches between them by hiding and showing
 * children inside the fragmentContent frame. initView builds the child list, shows the first
 * child, and adds one tab for each title in a string array. The selection listener, which maps tab
 * position to list index, is attached last.
 */
package app.history2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.alarm4.AlarmFragment
import app.base.BaseBindingFragment
import app.binding3.TabBinding
import com.qc31.gd_gps.R

class ReportTabsFragment :
    BaseBindingFragment<TabBinding>(CarReportBindingInflater.FACTORY) {

    val tabFragments: ArrayList<Fragment> = ArrayList()
    /**
     * It starts as a new Fragment that equals none of the children, so the first showFragment call
     * always goes ahead.
     */
    private var currentFragment: Fragment = Fragment()

    override fun loadData() {}

    override fun initView() {
        tabFragments.add(HistoryFragment(0))
        tabFragments.add(AlarmFragment(false))
        tabFragments.add(AlarmFragment(true))
        tabFragments.add(HistoryFragment(3))
        tabFragments.add(FeeFragment())

        // The first child is shown directly, because the listener is attached only after the tabs
        // exist and so misses the first tab's automatic selection.
        showFragment(tabFragments[0])

        val tabTitles = resources.getStringArray(R.array.array_reporttabs)

        // The titles are expected to match tabFragments in count and order; any extra title would
        // give a tab with no fragment at its index.
        for (index in tabTitles.indices) {
            val title = tabTitles[index]
            binding.tabs.addTab(binding.tabs.newTab())
            val tab = binding.tabs.getTabAt(index)

            if (tab != null) {
                tab.setText(title)
            }
        }

        binding.tabs.addOnTabSelectedListener(ReportTabSelectedListener(this))
    }

    override fun bindViews(view: View) {}

    fun showFragment(fragment: Fragment) {
        // Selecting the child that is already current does nothing, so no transaction is built.
        if (currentFragment == fragment) return

        val fragmentManager: FragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.hide(currentFragment)

        currentFragment = fragment
        // Children that are already added are only shown again, which keeps their views and state
        // across tab switches. New ones are added once.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.fragmentContent, fragment, null)
            transaction.show(fragment)
        }

        // commit is asynchronous, so the switch takes effect on a later main-thread pass.
        transaction.commit()
    }
}
