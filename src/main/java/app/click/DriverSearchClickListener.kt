package app.click

import android.view.View
import app.text.StringSplitter
import app.ui.factory.DriversViewModel
import com.qc31.gd_gps.entity.DriverInfo
import com.qc31.gd_gps.ui.main.report.signdriver.DriversActivity

/**
 * Search button of the driver picker (ClickDispatcher kind 7): shows the loaded drivers whose name
 * contains the typed text.
 */
class DriverSearchClickListener(val driversActivity: DriversActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val value: DriversViewModel = driversActivity.viewModel
        val string: String = driversActivity.binding.editText.text.toString()
        // With no driver list loaded, the adapter is left untouched instead of being shown an
        // empty result.
        val drivers: List<DriverInfo?>? = value.driverList
        if (drivers != null) {
            // Matches keep the order of the source list; each entry is checked against the
            // current text in the edit box.
            val matches: ArrayList<DriverInfo?> = ArrayList<DriverInfo?>()
            for (driver: DriverInfo? in drivers) {
                if (StringSplitter.contains(driver!!.name, string)) {
                    matches.add(driver)
                }
            }
            value.emptyPlaceholder.e(matches)
        }
    }
}
