/*
 * Applies the result returned to RegionCarsActivity. With type 0 it stores the picked car's id and
 * name and shows the name in the car selector. With any other type it stores the returned id and
 * shows the returned text, shortened, in the title row.
 */
package app.region2

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.binding3.TitleRowBinding
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.report.region.RegionCarsActivity

class RegionCarsResultCallback(
   private val activity: RegionCarsActivity,
   private val type: Int): ActivityResultCallback<ActivityResult> {
   override fun onActivityResult(result: ActivityResult) {

      when (type) {
         0 -> {

            val data: Intent? = result.data
            // Only the presence of returned data is tested, not the result code. With no Intent
            // nothing changes, and each missing extra falls back to an empty string.
            if (data != null) {
               val carId = data.getStringExtra("carId") ?: ""
               val carName = data.getStringExtra("carName") ?: ""

               //Set the result to display
               (activity.mChooseVB.carSelect as LeftRightTextView).setRightText(carName)

               activity.viewModel.carName = carName
               activity.viewModel.carId = carId

            }
         }

         else -> {

            val data: Intent? = result.data
            if (data != null) {
               activity.viewModel.selectedId = data.getStringExtra("id") ?: ""
               val carPlateNo = data.getStringExtra("other") ?: ""
               (activity.binding as TitleRowBinding).titleText
                  .setRightText(com.bumptech.glide.AppHelpers.ellipsize(15, carPlateNo))
            }
         }
      }
   }
}
