package historymap

import android.view.View
import app.map.MarkerStyles
import com.qc31.amap.R
import com.qc31.amap.ui.historyline.MapMakerActivity

/**
 * The option buttons of the marker settings page; code picks the option (see MapMakerActivity.initData).
 * Plate/name, speed and layout choices change the edited marker; colour palettes change the saved
 * colours; 8, 9 and 10 open the colour picker for the text, plate background and speed background.
 */
class MarkerClickListener(private val activity: MapMakerActivity, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val marker = MarkerStyles.editMarker
        val binding = activity.binding
        when (code) {
            0 -> marker.markerType = 1
            12 -> marker.markerType = 0
            1, 2 -> {
                marker.showSpeed = code == 1
                binding.hasSpeed.isChecked = marker.showSpeed
                binding.noSpeed.isChecked = !marker.showSpeed
                val visibility = if (marker.showSpeed) View.VISIBLE else View.GONE
                binding.textSpeedExample.visibility = visibility
                binding.speedHint.visibility = visibility
            }
            6, 11 -> {
                marker.showPlate = code == 6
                binding.verBtn.isChecked = marker.showPlate
                binding.horBtn.isChecked = !marker.showPlate
                binding.plateNoExample.setText(if (marker.showPlate) R.string.AM_veicolo_numero else R.string.AM_VehicleInfo)
            }
            3, 4, 5, 7 -> {
                // 3, 4 and 5 are the fixed palettes 1 to 3; 7 is the user's own colours.
                val type = if (code == 7) 0 else code - 2
                MarkerStyles.applyColorType(type)
                binding.verticalList.visibility = if (type == 0) View.VISIBLE else View.GONE
                binding.solidColor.isChecked = type == 1
                binding.commonColor.isChecked = type == 2
                binding.userChoose.isChecked = type == 3
                binding.prevRecord.isChecked = type == 0
                marker.colorType = type
                marker.textColor = MarkerStyles.savedMarker.textColor
                marker.backCarColor = MarkerStyles.savedMarker.backCarColor
                marker.backSpeedColor = MarkerStyles.savedMarker.backSpeedColor
            }
            8, 9, 10 -> {
                activity.mode = code - 8
                val saved = MarkerStyles.savedMarker
                activity.showTip(
                    when (code) {
                        8 -> saved.textColor
                        9 -> saved.backCarColor
                        else -> saved.backSpeedColor
                    }
                )
                return
            }
        }
        MarkerStyles.markerSubject.onNext(marker)
    }
}
