package app.history2

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The day radios of the report tabs (HistoryFragment, FeeFragment): kind 0 the day before, 1 the
 * chosen day, 2 the last three days, 3 the last week. The choice becomes the view model's dateRange
 * (kind + 1) and the query runs again.
 */
class DayChooseClickListener(private val owner: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = if (owner is HistoryFragment) owner.viewModel else (owner as FeeFragment).viewModel
        viewModel.dateRange = kind + 1
        viewModel.refreshData()
    }
}
