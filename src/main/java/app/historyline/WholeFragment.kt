/*
 * Fragment that draws a line chart from HistoryViewModel data shared with the host activity.
 * initView styles the chart through ChartHelper and registers chart updaters on both endTime and
 * startTime, with the fragment as the lifecycle owner.
 */
package app.historyline

import android.view.View
import androidx.fragment.app.activityViewModels
import app.base.BaseBindingFragment
import app.binding3.FragmentWholeBinding
import app.chart.ChartHelper
import app.choose.LambdaObserver
import app.locale.LanguageManager

class WholeFragment : BaseBindingFragment<FragmentWholeBinding>(WholeBindingInflater) {

    private val viewModel by activityViewModels<HistoryViewModel>()

    override fun initView() {
        val df = ChartHelper.decimalFormat
        ChartHelper.styleLineChart((binding as FragmentWholeBinding).lineChart, true, true)
        // Separate updater instances, with indexes 0 and 1, handle endTime and startTime; a change
        // to either value triggers its own update.
        viewModel.endTime.observe(this, LambdaObserver(HistoryChartUpdater(this, 0), 13))
        viewModel.startTime.observe(this, LambdaObserver(HistoryChartUpdater(this, 1), 13))
    }

    override fun loadData() = Unit

    /**
     * The marquee views are marked selected only when LanguageManager reports English.
     */
    override fun bindViews(view: View) {
        (binding as FragmentWholeBinding).marqueeLabel.isSelected = LanguageManager.isEnglish()
        (binding as FragmentWholeBinding).marqueeTitle.isSelected = LanguageManager.isEnglish()
    }
}
