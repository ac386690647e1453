package app.dispatch

import android.widget.ImageView
import app.di.ViewUtils
import com.qc31.amap.ui.around.AroundCarsActivity
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup

// type selects the value: 0 the drivers popup, 1 the map point label, others the empty view
class AroundValueProvider(private val activity: AroundCarsActivity, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            // Each call builds a new popup.
            0 -> DriversPopup(activity)
            1 -> activity.getString(2131886585)
            else -> {
                // Inflated against the recycler view to get its layout params, but not attached
                // here.
                val view = activity.layoutInflater.inflate(2131558916, activity.binding.recyclerView, false)
                val imageView = view.findViewById<ImageView>(2131362455)
                ViewUtils.loadImage(imageView, activity, 2131689657)
                view
            }
        }
    }
}
