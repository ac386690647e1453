/*
 * Receives picker results and plate-colour choices for AddCarActivity. Picked media go to car or
 * terminal photos depending on activity.firstLoad, and a selected KeyValue updates the view
 * model's plate colour and the displayed text.
 */
package app.addcar

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.ui.main.other.newaddcar.AddCarActivity
import app.dialog.KeyValueSelectListener

class AddCarCallback2(private val activity: AddCarActivity) : OnResultCallbackListener<LocalMedia>,
    KeyValueSelectListener {

    override fun onResult(result: ArrayList<LocalMedia>) {
        if (activity.firstLoad) {
            activity.viewModel.addCarPhotos(result)
        } else {
            activity.viewModel.addTmnPhotos(result)
        }
    }

    override fun onCancel() {

    }

    override fun onItemSelected(entity: KeyValue, position: Int) {
        activity.viewModel.apply {
            plateColorIndex = position
            // The key is kept in the model, while the value is what the user sees.
            plateColor = entity.key
        }
        activity.binding.apply {
            acNewPlateColor.setRightText(entity.value)
        }
    }
}
