/*
 * Handles taps on the region and admin lists of ChooseRegionsActivity, with type selecting which
 * list an instance serves and which callback does the work. Each branch first changes the chosen
 * flag on the tapped Region or Admin. It then has the view model spread that change to children
 * and parents and update chooseList, posts the list to chosenItemsLive, and refreshes the adapters
 * and the region all-check that show the result.
 */
package app.region2

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.entity.Admin
import com.qc31.gd_gps.entity.ChooseRegion
import com.qc31.gd_gps.entity.Region
import com.qc31.gd_gps.ui.main.report.region.ChooseRegionsActivity

/**
 * Item click listener for the region and admin lists; [type] selects the list it serves
 */
class RegionItemClickListener(
   private val activity: ChooseRegionsActivity,
   private val type: Int
) : OnItemChildClickListener, OnItemClickListener {

   override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

      val vm = activity.viewModel

      when (type) {
         1 -> {
            // Toggles a region row. The new state goes through the view model and onto every
            // descendant, and the parent is re-evaluated; the chosen list is posted before that
            // parent update.
            val d = activity.definedAdapter.data[position] as Region
            d.isChoose = !d.isChoose

            vm.chooseRegionRecursive(d, d.isChoose)

            vm.chosenItemsLive.postValue(vm.chooseList)
            vm.updateParentRegionChoose(d.pid)
            RegionSelectViewModel.setChooseRecursive(d.child, d.isChoose)
            activity.allChooseAdapter.notifyDataSetChanged()

            adapter.notifyDataSetChanged()
            // Re-read after the change, so the region all-check reflects whether the root is now
            // chosen.
            activity.binding.regionAllCheck.isSelected = activity.viewModel.isRootChosen()
         }

         else -> {
            //Remove an item from the chosen list
            val chooseRegion = activity.allChooseAdapter.data[position] as ChooseRegion
            // Removes an entry from the chosen strip. The entry leaves chooseList first; then the
            // matching tree node is looked up by id so its own flag and its relatives can be
            // updated.
            val list = vm.chooseList
            list.remove(chooseRegion)
            if (chooseRegion.isAdmin) {
               val admin = vm.adminMap[chooseRegion.id]
               if (admin != null) {
                  vm.selectAdmin(admin.id, false)
                  vm.updateAncestorAdmins(admin.pid, false)
                  // Posting happens only when the id is found in the map; otherwise the removal
                  // from chooseList still stands but is not posted here.
                  vm.chosenItemsLive.postValue(list)
               }
            } else {
               val region = vm.regionMap[chooseRegion.id]
               if (region != null) {
                  region.isChoose = false
                  RegionSelectViewModel.setChooseRecursive(region.child, false)
                  vm.updateParentRegionChoose(region.pid)
                  vm.chosenItemsLive.postValue(list)
               }
            }
            // All four adapters are refreshed, because one removal can change rows in the region
            // tree, the chosen strip and both admin views.
            activity.definedAdapter.notifyDataSetChanged()
            activity.allChooseAdapter.notifyDataSetChanged()
            activity.adminTopChildAdapter.notifyDataSetChanged()
            activity.adminRightAdapter.notifyDataSetChanged()
            activity.binding.regionAllCheck.isSelected = activity.viewModel.isRootChosen()
         }
      }
   }

   override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

      val vm = activity.viewModel

      when (type) {
         0 -> {
            //Left tree click body
            val d = activity.definedAdapter.data[position] as Region

            // A plain tap on a leaf only ever sets it chosen, never clears it. A tap on a node
            // with children drills into it instead.
            if (d.child.isNullOrEmpty()) {
               d.isChoose = true
               vm.chooseRegionRecursive(d, d.isChoose)
               vm.chosenItemsLive.postValue(vm.chooseList)
               vm.updateParentRegionChoose(d.pid)

               adapter.notifyDataSetChanged()
            } else {
               //Can click to next level node
               vm.pushRegionStack(d)
               // The breadcrumb highlight follows the new top of the region stack pushed just
               // above.
               activity.titleAdapter.selectedPosition = vm.stackTop
               activity.definedAdapter.setList(d.child)
            }
         }

         2 -> {
            //UI interaction on the top
            vm.stackTop = position
            activity.titleAdapter.selectedPosition = position

            //UI interaction on the left

            val d = activity.titleAdapter.data[position] as Region
            val regionId = d.id
            vm.childrenLive.postValue(vm.regionMap[regionId]?.child)

            adapter.notifyDataSetChanged()
         }

         4 -> {
            //UI interaction on the top
            activity.adminLeftAdapter.value.selectedPosition = position

            val d = activity.adminLeftAdapter.value.data[position] as Admin

            // Position 0 switches to the flat grid of all admins, and the all-check is set only if
            // every admin in adminFlatList is chosen. Any other position shows that admin's
            // children in the right tree and mirrors its own chosen flag, or false when its id is
            // not in adminMap.
            if (position == 0) {
               //Select all
               activity.binding.adminTopChildTree.visibility = View.VISIBLE
               activity.binding.adminRightTree.visibility = View.GONE
               vm.currentId = "a0"
               activity.binding.adminAllCheck.isSelected =
                  vm.adminFlatList.all { it.isChoose }
            } else {
               //Right grid
               activity.binding.adminTopChildTree.visibility = View.GONE
               activity.binding.adminRightTree.visibility = View.VISIBLE
               activity.adminRightAdapter.setList(d.child)
               vm.currentId = d.id
               activity.binding.adminAllCheck.isSelected =
                  vm.adminMap[vm.currentId]?.isChoose ?: false
            }

            adapter.notifyDataSetChanged()
         }

         else -> {
            // A tap in the flat admin grid toggles one admin and records the change in the chosen
            // list.
            val d = activity.adminTopChildAdapter.data[position] as Admin
            d.isChoose = !d.isChoose
            vm.selectAdmin(d.id, d.isChoose)
            vm.updateChooseList(d, d.isChoose)
            activity.adminTopChildAdapter.notifyDataSetChanged()
         }
      }
   }
}
