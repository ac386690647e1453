package app.region2

import com.qc31.gd_gps.entity.Admin
import com.qc31.gd_gps.ui.main.report.region.ChooseRegionsActivity

class AdminChooseHandler(
   private val activity: ChooseRegionsActivity
): (Int, Admin, Boolean) -> Unit {

   /**
    * Applies the chosen state of an admin item
    *
    * @param type 0 or 1, selects how the change is applied
    * @param admin current item
    * @param checked new chosen state
    */
   override fun invoke(type: Int, admin: Admin, checked: Boolean) {
      val vm = activity.viewModel
      // Type 0 sets the admin itself, and type 1 updates its ancestors first. Both then sync the
      // chosen list from admin.isChoose rather than checked.
      when(type){
         0 -> {
            vm.selectAdmin(admin.id, checked)
            vm.updateChooseList(admin, admin.isChoose)
         }

         1 -> {
            vm.updateAncestorAdmins(admin.pid, checked)
            vm.applyAdminSelection(checked)
            vm.updateChooseList(admin, admin.isChoose)
         }
      }
   }
}
