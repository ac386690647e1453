/*
 * Receives values from the region view model and pushes them into the activity's adapters and
 * views, with type fixing which value it expects and how it casts it. A value of the wrong type
 * for the branch throws ClassCastException.
 */
package app.region2

import android.view.View
import app.ui.loadsir.EmptyStateCallback
import com.qc31.gd_gps.entity.Admin
import com.qc31.gd_gps.entity.ChooseRegion
import com.qc31.gd_gps.entity.Region
import com.qc31.gd_gps.ui.main.report.region.ChooseRegionsActivity

/**
 * Observer of the region view model's data; [type] selects the data it handles
 */
class RegionStateObserver(
   private val activity: ChooseRegionsActivity,
   private val type: Int
): (Any?) -> Unit {

   override fun invoke(value: Any?) {

      when (type) {
         0 -> {
            val parties = value as List<Region>
            activity.definedAdapter.setList(parties)
         }

         1 -> {
            val t = value as List<Region>
            activity.titleAdapter.setList(t)
         }

         2 -> {
            val allCars = value as MutableList<ChooseRegion>?
            val isEmpty = allCars.isNullOrEmpty()
            // A null or empty chosen list forces the panel out of its collapsed state.
            activity.allChooseAdapter.setList(allCars)

            if (isEmpty) {
               activity.collapsed = false
               activity.updateExpandState()
            }
         }

         3 -> {
            // Only the value 1 triggers the refresh of the four adapters; any other value, or
            // null, is ignored.
            val notify = value as Int?
            if (notify == 1) {
               activity.definedAdapter.notifyDataSetChanged()
               activity.allChooseAdapter.notifyDataSetChanged()
               activity.adminRightAdapter.notifyDataSetChanged()
               activity.adminTopChildAdapter.notifyDataSetChanged()
            }
         }

         4 -> {
            val selectedPosition = value as Admin
            // The root admin must have a non-null, non-empty child list, since child!! and sub[0]
            // throw otherwise. The right tree is filled with the first child's children, but the
            // flat grid is the view made visible.
            val sub = selectedPosition.child!!
            activity.adminLeftAdapter.value.setList(sub)
            val first = sub[0]
            activity.adminRightAdapter.setList(first.child)
            activity.binding.adminTopChildTree.visibility = View.VISIBLE
            activity.binding.adminRightTree.visibility = View.GONE
            activity.adminTopChildAdapter.setList(activity.viewModel.adminFlatList)
         }

         5 -> {
            val currentState = value as Boolean
            activity.binding.adminAllCheck.isSelected = currentState
         }

         6 -> {
            activity.adminTopChildAdapter.notifyDataSetChanged()
         }

         7 -> {
            val choice = value as Boolean
            activity.binding.regionAllCheck.isSelected = choice
         }

         else -> {
            // Which value means empty depends on the active tab: 2 when regionRadio is checked, 4
            // otherwise. Every other value shows the loaded content.
            val vl = value as Int
            activity.pageNumber = vl
            if (activity.binding.regionRadio.isChecked) {
               if (vl == 2) {
                  activity.loadDService.showCallback(EmptyStateCallback::class.java)
               } else {
                  activity.loadDService.showSuccess()
               }
            } else {
               if (vl == 4) {
                  activity.loadDService.showCallback(EmptyStateCallback::class.java)
               } else {
                  activity.loadDService.showSuccess()
               }
            }
         }
      }
   }

}
