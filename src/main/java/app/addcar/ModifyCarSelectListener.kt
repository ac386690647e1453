/*
 * Handles two kinds of selection on the modify-car screen. A plate colour picked from the
 * key/value popup is stored on the viewModel as position, key and value and shown on the
 * plate-colour row. Photos returned by the picture selector are added to the viewModel. Cancelling
 * changes nothing.
 */
package app.addcar

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.binding3.ActivityModifyNewCarBinding
import app.dialog.KeyValueSelectListener
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.ui.main.other.newaddcar.ModifyCarActivity

class ModifyCarSelectListener(val activity: ModifyCarActivity) : OnResultCallbackListener<LocalMedia>, KeyValueSelectListener {
    override fun onCancel() {}

    override fun onItemSelected(entity: KeyValue, position: Int) {
        val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
        activity.viewModel.plateType = position
        activity.viewModel.plateColorKey = entity.key
        val binding = activity.binding as ActivityModifyNewCarBinding
        binding.tvPlateColor.setRightText(entity.value)
        activity.viewModel.plateColorValue = entity.value
    }

    override fun onResult(list: ArrayList<LocalMedia>) {
        val DEFAULT_VALUE = ModifyCarActivity.DEFAULT_VALUE
        activity.viewModel.addPhotos(list)
    }
}
