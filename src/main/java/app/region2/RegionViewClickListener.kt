/*
 * Serves the buttons of the choose-regions screen (collapse toggle, region select-all, clear,
 * confirm and admin select-all), with type choosing which. The select and clear branches edit
 * chooseList in place and post it, along with status 1, for observers to redraw. Confirm stores
 * the list in DictionaryCache, sets the activity result and finishes.
 */
package app.region2

import android.view.View
import app.locale.Logger
import app.util2.DictionaryCache
import com.qc31.gd_gps.entity.Admin
import com.qc31.gd_gps.entity.ChooseRegion
import com.qc31.gd_gps.ui.main.report.region.ChooseRegionsActivity

/**
 * Click listener for the buttons of [ChooseRegionsActivity]; [type] selects the button it serves
 */
class RegionViewClickListener(
   private val activity: ChooseRegionsActivity,
   private val type: Int
) : View.OnClickListener {

   override fun onClick(v: View) {

      val vm = activity.viewModel

      when (type) {
         0 -> {
            activity.collapsed = !activity.collapsed
            activity.updateExpandState()

         }

         1 -> {
            // The new state is the opposite of what the check currently shows. The region root,
            // keyed "-1" in regionMap, and all its descendants take that state.
            val allChosen = !activity.binding.regionAllCheck.isSelected
            activity.binding.regionAllCheck.isSelected = allChosen
            val root = vm.regionMap["-1"]
            root?.isChoose = allChosen
            RegionSelectViewModel.setChooseRecursive(root?.child, allChosen)

            // Update all region nodes
            val copy = vm.chooseList
            if (allChosen) {
               //1. Add region
               vm.removeNonAdminChooses()
               vm.allRegions.forEach { info ->
                  if (info.type == "1") {
                     copy.add(ChooseRegion(info.id, false, info.name))
                  }
               }
            } else vm.let {
               //2. Remove all region
               it.removeNonAdminChooses()
            }

            vm.chosenItemsLive.postValue(copy)
            vm.chooseStatusLive.postValue(1)
         }

         2 -> {
            activity.binding.regionAllCheck.isSelected = false
            val root = vm.regionMap["-1"]
            root?.isChoose = false
            RegionSelectViewModel.setChooseRecursive(root?.child, false)

            vm.selectAdmin("a0", false)
            vm.allChooseLive.postValue(false)

            val copy = vm.chooseList
            copy.clear()
            vm.chosenItemsLive.postValue(copy)
            vm.chooseStatusLive.postValue(1)
            //Clear cache
            @Suppress("UNCHECKED_CAST")
            DictionaryCache.itemCache = copy as ArrayList<Any>
            DictionaryCache.pendingItems.clear()
            DictionaryCache.pendingRecords.clear()

         }

         3 -> {
            val copy = vm.chooseList
            @Suppress("UNCHECKED_CAST")
            DictionaryCache.itemCache = copy as ArrayList<Any>
            DictionaryCache.pendingItems.clear()

            vm.regionMap["-1"]?.child?.let { firstLevel ->
               RegionSelectViewModel.collectRegionIds(firstLevel)
            }

            DictionaryCache.pendingRecords.clear()
            // rootAdmin.value is cast without a null check, so confirming before the admin tree is
            // loaded throws.
            RegionSelectViewModel.collectAdminCodes((vm.rootAdmin.value as Admin).child)
            com.bumptech.glide.AppSession.setResultOk(activity)
            activity.finish()

         }

         else -> {
            val vi = !activity.binding.adminAllCheck.isSelected
            activity.binding.adminAllCheck.isSelected = vi

            //点击全选
            val chosen = activity.binding.adminAllCheck.isSelected

            // An id of "A1" is replaced by "a0" before being applied. The chosen list is updated
            // only when the current id is present in adminMap.
            if (vm.currentId == "A1") vm.currentId = "a0"
            vm.selectAdmin(vm.currentId, chosen)
            vm.adminMap[vm.currentId]?.let { admin ->
               vm.updateChooseList(admin, chosen)
            }

            Logger.log("mVM.provinceId====${vm.currentId}")

            activity.adminRightAdapter.notifyDataSetChanged()
            activity.adminTopChildAdapter.notifyDataSetChanged()
         }
      }
   }

}
