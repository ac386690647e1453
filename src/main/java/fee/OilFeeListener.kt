/*
 * Acts as three OilFeeActivity callbacks at once: the result of the car-chooser screen, a tap on a
 * photo cell and a tap on a cell's child view. The car result fills the brand label and
 * viewModel.carId. Tapping an empty photo slot opens the camera. The child tap blanks that slot in
 * both the adapter's data and viewModel.feePics, so the two lists stay in step.
 */
package fee

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.qc31.gd_gps.ui.main.other.cost.OilFeeActivity
import databinding.ActivityOilAddBinding

class OilFeeListener(
    private val activity: OilFeeActivity
) : OnItemClickListener,
    OnItemChildClickListener,
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // A result without data leaves the label and carId as they were. A missing carId extra
        // becomes "", which the submit check treats as no car chosen.
        if (result.data != null) {
            val id = result.data!!.getStringExtra("carId") ?: ""
            val name = result.data!!.getStringExtra("carName")
            val binding = activity.binding as ActivityOilAddBinding
            binding.tvChooseBrand.text = name
            val viewModel = activity.viewModel
            viewModel.carId = id
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val items = activity.photoAdapter.data as MutableList<String>
        val viewModel = activity.viewModel
        viewModel.selectedPosition = position
        // Every tap records the position, but only an empty slot opens the camera. A filled slot
        // is left alone.
        if (items[position].isEmpty()) {
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .forResult(activity.cameraLauncher)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val items = activity.photoAdapter.data as MutableList<String>
        // notifyItemChanged redraws only the cleared cell, not the whole grid.
        items[position] = ""
        activity.photoAdapter.notifyItemChanged(position)
        val viewModel = activity.viewModel
        viewModel.selectedPosition = position
        viewModel.feePics[position] = ""
    }
}
