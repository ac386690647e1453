/*
 * Handles the list page's clicks, one instance per kind. The selected car's action row opens
 * report or detail screens for that car, the clear icon empties the search box, and the search
 * button rebuilds the adapter's rows from the fragment's full car list. It keeps no state of its
 * own and reads the fragment's selectedCar, binding, adapter and items at click time.
 */
package app.monitor.list

import android.content.Intent
import android.view.View
import app.util2.AppUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity
import com.qc31.gd_gps.ui.main.report.alarm.NormalAlarmActivity
import com.qc31.gd_gps.ui.main.report.mile.MileActivity
import com.qc31.gd_gps.ui.main.report.photo.PhotosActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivity
import java.util.Locale

// kind 0: actions for the selected car, 1: clear the search box, 2: filter the list by the search text
class ListClickHandler(
    private val fragment: MonitorListFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Does nothing when no car is selected, and drops taps that AppUtils.isFastClick
                // reports as too quick.
                if (fragment.selectedCar == null || AppUtils.isFastClick()) {
                    return
                }
                val car = fragment.selectedCar
                when (view.id) {
                    R.id.llActivity -> fragment.openActivity(HistoryLineActivity::class.java)
                    R.id.llAlarm -> fragment.openActivity(NormalAlarmActivity::class.java)
                    // The car info screen gets only carId, while the other screens go through
                    // openActivity, which also passes the plate.
                    R.id.llCar -> {
                        fragment.startActivity(
                            Intent(fragment.requireContext(), CarInfoActivity::class.java)
                                .putExtra("carId", car!!.carId)
                        )
                    }
                    R.id.llMile -> fragment.openActivity(MileActivity::class.java)
                    R.id.llPhoto -> fragment.openActivity(PhotosActivity::class.java)
                    R.id.llStop -> fragment.openActivity(StopCarActivity::class.java)
                    else -> Unit
                }
            }
            1 -> {
                fragment.binding.etSearch.setText("")
            }
            else -> {
                // The query and each compared field are both upper-cased with Locale.ROOT, so
                // matching ignores case: the query "ab" becomes "AB" and matches the plate
                // "XAB12". An empty query matches every car.
                val upperCase = fragment.binding.etSearch.text.toString().uppercase(Locale.ROOT)
                // Filters fragment.items, the full list, rather than the rows now shown, so each
                // search starts over instead of narrowing the previous result.
                fragment.adapter.setList(
                    fragment.items.filter { detail ->
                        if (fragment.adapter.showCarPlate) {
                            val upperCase2 = detail.carPlate.uppercase(Locale.ROOT)
                            upperCase2.contains(upperCase)
                        } else {
                            val upperCase3 = detail.carName.uppercase(Locale.ROOT)
                            upperCase3.contains(upperCase)
                        }
                    }
                )
            }
        }
    }
}
