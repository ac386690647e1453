package app.oil.ui

import app.chart.ChartHelper
import app.util2.AppUtils
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.sensor.AddLeakActivity
import com.qc31.gd_gps.ui.main.sensor.oil.OilChartActivity
import android.content.Intent
import android.view.View

/**
 * Actions: 0 closes, 1 expands or collapses the state panel, 2 toggles charts, 3 and 4 pick a
 * series, 5 opens up records, and any other value opens leak records.
 */
class OilChartClickListener(
    private val activity: OilChartActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val b = activity
        when (action) {
            0 -> b.finish()
            1 -> {
                // The label text is kept opposite to the panel, naming the next action.
                if (b.binding.llOilState.visibility == View.VISIBLE) {
                    b.binding.llOilState.visibility = View.GONE
                    b.binding.stateText.setText(R.string.read_more)
                }else{
                    b.binding.llOilState.visibility = View.VISIBLE
                    b.binding.stateText.setText(R.string.pick_up)
                }
            }

            2 -> {
                b.showCharts = !b.showCharts
                b.binding.toggleView.isSelected = b.showCharts
                ChartHelper.showLineData(b.binding.chart, b.showCharts, b.hasData)
            }

            // hasData is used here as the series selector: false selects the left series and true
            // selects the right.
            3 -> {
                b.hasData = false
                b.binding.rbSeriesLeft.isChecked = true
                ChartHelper.showLineData(b.binding.chart, b.showCharts, b.hasData)
            }

            4 -> {
                b.hasData = true
                b.binding.rbSeriesRight.isChecked = true
                ChartHelper.showLineData(b.binding.chart, b.showCharts, b.hasData)
            }

            5 -> {
                // Taps inside the throttle window are ignored.
                if (AppUtils.instance.isThrottled()) return
                val day = b.oilDay ?: return
                if (day.upTimes <= 0) return
                // This is true when the list is null or empty. In that case the call below runs
                // and nothing opens.
                if (b.viewModel.upList?.isEmpty() != false) {
                    com.bumptech.glide.AppSession.showToast(R.string.no_upload_data, activity)
                    return
                }
                // The list is passed through DictionaryCache rather than the intent. The "type"
                // extra tells AddLeakActivity which list it holds.
                DictionaryCache.carList = b.viewModel.upList
                val intent = Intent(activity, AddLeakActivity::class.java).apply {
                    putExtra("title", b.plate)
                    putExtra("other", b.mUnit)
                    putExtra("type", 0)
                }
                b.startActivity(intent)
            }

            else -> {
                // Same flow as action 5, but it uses leak counts and leakList, with type 1.
                if (AppUtils.instance.isThrottled()) return
                val day = b.oilDay ?: return
                if (day.leakTimes <= 0) return
                if (b.viewModel.leakList?.isEmpty() != false) {
                    com.bumptech.glide.AppSession.showToast(R.string.no_upload_data, activity)
                    return
                }
                DictionaryCache.carList = b.viewModel.leakList
                val intent = Intent(activity, AddLeakActivity::class.java).apply {
                    putExtra("title", b.plate)
                    putExtra("other", b.mUnit)
                    putExtra("type", 1)
                }
                b.startActivity(intent)
            }
        }
    }
}
