/*
 * Handles two PointsActivity events. On a vehicle picked from another screen, it stores the new
 * car and hides the old results. On scrolling, it shows the hint text once the page has scrolled
 * past a given view.
 */
package points

import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.NestedScrollView
import com.qc31.gd_gps.ui.main.report.points.PointsActivity

class PointsListener(private val activity: PointsActivity)
    : ActivityResultCallback<ActivityResult>, NestedScrollView.OnScrollChangeListener {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // A result without data, such as a cancel, leaves the screen unchanged.
        if (data != null) {
            // Missing extras become empty strings rather than null.
            val carId = data.getStringExtra("carId") ?: ""
            val carName = data.getStringExtra("carName") ?: ""
            activity.binding.rightText.setRightText(carName)
            activity.viewModel.carId = carId
            // Hides the content and footer and clears the adapter, so results for the previous
            // vehicle disappear until a new query.
            activity.binding.layout.visibility = View.GONE
            activity.binding.footer.visibility = View.GONE
            activity.adapter.setList(null)
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // With scrollY 500 and a content view bottom of 320, currentY is 180 and the hint shows;
        // at 320 or less it hides.
        val currentY = scrollY - (activity.mSureVB.contentView as TextView).bottom
        if (currentY > 0) {
            activity.binding.hintText.visibility = View.VISIBLE
        } else {
            activity.binding.hintText.visibility = View.GONE
        }
    }
}
