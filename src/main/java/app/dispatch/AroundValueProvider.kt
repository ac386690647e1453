/*
 * Supplies a value for the nearby-cars screen, picked by type: a new drivers popup, the title
 * string, or a freshly inflated footer view showing a logo image.
 */
package app.dispatch

import android.widget.ImageView
import app.di.ViewUtils
import com.qc31.amap.ui.around.AroundCarsActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup

// type selects the value: 0 the drivers popup, 1 the map point label, others the empty view
class AroundValueProvider(private val activity: AroundCarsActivity, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> DriversPopup(activity)
            1 -> activity.getString(R.string.around_cars_title)
            else -> {
                // The view is inflated against the recycler view with attachToRoot false, so it
                // takes that parent's layout params but is returned unattached.
                val view = activity.layoutInflater.inflate(R.layout.lazy, activity.binding.recyclerView, false)
                val imageView = view.findViewById<ImageView>(R.id.lazy_image_view)
                ViewUtils.loadImage(imageView, activity, R.mipmap.ic_alarm_footer_logo)
                view
            }
        }
    }
}
