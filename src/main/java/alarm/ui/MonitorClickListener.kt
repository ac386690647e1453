/*
 * Routes clicks for the list monitor fragment, and the constructor's option picks the behaviour.
 * Option 0 clears the search box, 1 filters by the typed keyword, 2 works on the drawer at the end
 * edge, and any other value acts on the selected car. Car actions need a selected gpsDetail and
 * must pass a throttle check. They then dispatch on the clicked view's ID to a permission request,
 * the car info screen or launchCarActivity. The tvDetailTitle action asks for both location
 * permissions and hands the outcome to MonitorCallback.
 */
package alarm.ui

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import app.util.ViewBindings
import app.util2.AppUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity
import com.qc31.gd_gps.ui.main.report.alarm.NormalAlarmActivity
import com.qc31.gd_gps.ui.main.report.mile.MileActivity
import com.qc31.gd_gps.ui.main.report.photo.PhotosActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivity

class MonitorClickListener(
    private val fragment: MonitorListFragment,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (option) {
            0 -> {
                fragment.binding.searchEdit.setText("")
            }
            1 -> {
                // The text is read at click time, so an empty box passes an empty keyword along
                // with the adapter's useCarPlate flag.
                val keyword = fragment.binding.searchEdit.text.toString()
                fragment.viewModel.filterList(keyword, fragment.adapter.useCarPlate)
            }
            2 -> {
                // Calls c when n reports true for GravityCompat.END, otherwise q, always with the
                // same edge.
                if (fragment.binding.drawerLayout.n(GravityCompat.END)) {
                    fragment.binding.drawerLayout.c(GravityCompat.END)
                } else {
                    fragment.binding.drawerLayout.q(GravityCompat.END)
                }
            }
            else -> {
                val gps = fragment.gpsDetail
                // With no selected car, every car action is ignored without feedback.
                if (gps == null) return
                // A click is dropped whenever AppUtils reports throttling, which stops quick
                // repeated taps from opening screens twice.
                if (AppUtils.instance.isThrottled()) return
                // An ID not listed below falls through and does nothing.
                when (v.id) {
                    R.id.tvDetailTitle -> {
                        val state = gps.state
                        // States "1" and "5" get a toast instead of the permission request. Any
                        // other value, including an empty string, goes on to the request.
                        if (state == "1" || state == "5") {
                            com.bumptech.glide.AppSession.showToast(R.string.gps_offline_locate, fragment.requireContext())
                        } else {
                            // requireActivity throws IllegalStateException if the fragment is not
                            // attached, and it does so before the permission request is built.
                            fragment.requireActivity()
                            ViewBindings.initPermissions(fragment)
                                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                .request(MonitorCallback(fragment))
                        }
                    }
                    R.id.tvDetailMile -> {
                        fragment.launchCarActivity(HistoryLineActivity::class.java)
                    }
                    R.id.tvDetailLine -> {
                        // Unlike the launchCarActivity cases, car info is started directly with
                        // only the carId extra.
                        val intent = Intent(fragment.requireContext(), CarInfoActivity::class.java)
                        intent.putExtra("carId", gps.carId)
                        fragment.startActivity(intent)
                    }
                    R.id.tvDetailLock -> {
                        fragment.launchCarActivity(MileActivity::class.java)
                    }
                    R.id.tvDetailAlarm -> {
                        fragment.launchCarActivity(NormalAlarmActivity::class.java)
                    }
                    R.id.tvDetailCamera -> {
                        fragment.launchCarActivity(PhotosActivity::class.java)
                    }
                    R.id.tvDetailCapture -> {
                        fragment.launchCarActivity(StopCarActivity::class.java)
                    }
                }
            }
        }
    }
}
