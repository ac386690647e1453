/*
 * Applies view-model results to the recent-oil screen. Kind 0 shows the choose-car bar with a
 * count. Any other kind takes a list of StatsType, builds one RecentOilFragment and one tab per
 * entry, shows the first fragment, and shows the tab strip only when there are two or more
 * entries.
 */
package app.oil

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.qc31.gd_gps.entity.StatsType
import com.qc31.gd_gps.ui.main.sensor.recent.RecentOilActivity

class RecentOilUiCallback(private val activity: RecentOilActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val count = it as Int
                val i = RecentOilActivity.REQUEST_CODE
                activity.binding.llChooseCar.visibility = View.VISIBLE
                activity.binding.tvCount.setText(count.toString())
            }
            else -> {
                // The cast is unchecked; if the value is not this list type, the code fails on
                // first use.
                val otherList = it as ArrayList<StatsType>
                val i = RecentOilActivity.REQUEST_CODE
                // Each fragment gets the current plate, carId and teamName, plus its list index
                // under "other" so it knows which statistic it shows.
                otherList.forEachIndexed { index, type ->
                    val fragment: Fragment = RecentOilFragment()
                    fragment.arguments = Bundle().apply {
                        putString("plate", activity.viewModel.plate)
                        putString("carId", activity.viewModel.catId)
                        putString("teamName", activity.viewModel.teamName)
                        putInt("other", index)
                    }
                    activity.fragments.value.add(fragment)
                    val tabs = activity.mTabVB.contentView as TabLayout
                    // addTab appends, so getTabAt(index) names the new tab only if the TabLayout
                    // started empty.
                    tabs.addTab(tabs.newTab())
                    (activity.mTabVB.contentView as TabLayout).getTabAt(index)?.text = type.name
                }

                // The choose-car bar is hidden only when at least one type arrived; an empty list
                // leaves it as it was.
                if (otherList.size > 0) {
                    activity.binding.llChooseCar.visibility = View.GONE
                }

                // With an empty list, no fragment is switched to.
                activity.fragments.value.firstOrNull()?.let { activity.switchFragment(it) }
                // A single type hides the tab strip; for example, 1 entry gives GONE and 2 entries
                // give VISIBLE.
                activity.mTabVB.contentView.visibility = if (otherList.size >= 2) View.VISIBLE else View.GONE
            }
        }
    }
}
