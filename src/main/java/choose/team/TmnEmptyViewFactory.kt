package choose.team

import android.widget.ImageView
import app.di.ViewUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.tmnmanager.ChooseTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnCarActivity

/**
 * The empty-list view of the terminal screens (TaskInvoker kinds 5 and 6): the shared empty
 * layout, inflated against the screen's own recycler view as parent, with its empty-state image.
 */
class TmnEmptyViewFactory(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val view = if (kind == 5) {
            val activity = target as ChooseTmnActivity
            activity.layoutInflater.inflate(R.layout.lazy, activity.binding.recyclerView, false)
        } else {
            val activity = target as TmnCarActivity
            activity.layoutInflater.inflate(R.layout.lazy, activity.binding.recyclerView, false)
        }
        val imageView: ImageView = view.findViewById(R.id.lazy_image_view)
        ViewUtils.setImage(imageView, view.context, R.mipmap.ic_alarm_footer_logo)
        return view
    }
}
