/*
 * Returns Any, so each caller casts the lazy value to what its mode yields. LabelSearchHandler
 * uses the mode 0 value as a LocationPoiAdapter and the other value as a View.
 */
package app.popup

import android.view.View
import android.widget.ImageView
import app.binding3.ActivityLabelBinding
import app.di.ViewUtils
import com.qc31.amap.ui.LabelActivity
import com.qc31.gd_gps.R

/**
 * Lazy initializer for [LabelActivity] that creates either a [LocationPoiAdapter]
 * or the view shown when the result list is empty.
 */
class LabelLazyFactory(
    val activity: LabelActivity,
    val mode: Int
) : Function0<Any> {

    override fun invoke(): Any = when (mode) {
        0 -> {
            val DEFAULT_CODE_CACHE = LabelActivity.DEFAULT_CODE_CACHE
            LocationPoiAdapter(activity)
        }
        else -> {
            val DEFAULT_CODE_CACHE = LabelActivity.DEFAULT_CODE_CACHE
            // The result list is passed as the parent only so the inflated root gets matching
            // layout params. attachToRoot false keeps the view out of the list until it is handed
            // to setEmptyView. The footer logo is then loaded into the image view.
            val layout: View =
                activity.layoutInflater.inflate(R.layout.lazy, (activity.binding as ActivityLabelBinding).recyclerView, false)
            val imageView: ImageView = layout.findViewById(R.id.lazy_image_view)
            ViewUtils.loadResourceImage(imageView, activity, R.mipmap.ic_alarm_footer_logo)
            layout
        }
    }
}
