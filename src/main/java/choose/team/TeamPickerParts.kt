package choose.team

import android.widget.ImageView
import app.choose2.ChooseTeamFragment2
import app.di.ViewUtils
import app.listener2.AppContextHolder
import app.region2.RegionSelectViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Admin

/**
 * The parts TaskInvoker builds for the team and region pickers (its kinds 0, 1 and 27): the team
 * lists' empty views and the region chooser's root entry.
 */
class TeamPickerParts(private val target: Any, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val fragment = target as ChooseTeamFragment
            val layoutInflater = fragment.layoutInflater
            val binding = fragment.binding
            // The parent is passed only for its layout params. With attachToRoot false the
            // view is returned unattached.
            val view = layoutInflater.inflate(R.layout.lazy, binding.includeRecycler.recyclerView, false)
            val imageView: ImageView = view.findViewById(R.id.lazy_image_view)
            val context = fragment.requireContext()
            ViewUtils.setImage(imageView, context, R.mipmap.ic_alarm_footer_logo)
            view
        }
        1 -> {
            val fragment = target as ChooseTeamFragment2
            val layoutInflater = fragment.layoutInflater
            val binding = fragment.binding
            // The parent is passed only for its layout params; the view comes back unattached.
            val view = layoutInflater.inflate(R.layout.lazy, binding.rootList.recyclerView, false)
            val imageView: ImageView = view.findViewById(R.id.lazy_image_view)
            val context = fragment.requireContext()
            ViewUtils.setImage(imageView, context, R.mipmap.ic_alarm_footer_logo)
            view
        }
        else -> {
            val selected = (target as RegionSelectViewModel).containsChoose("a0", true)
            val context = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
            val name = context.getString(R.string.all_regions)
            val children = ArrayList<Admin>()
            // Builds the root entry "a0" with its selection state and an empty child list.
            Admin(selected, "a0", "A1", name, true, children)
        }
    }
}
