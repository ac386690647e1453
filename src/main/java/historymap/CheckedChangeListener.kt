package historymap

import android.widget.RadioGroup
import app.map.MarkerStyles
import com.qc31.amap.ui.historyline.MapMakerActivity

/**
 * The two size groups of the marker settings page: kind 0 the icon width (60, 70, 80 px, other 90),
 * kind 1 the label text size (14, 16, 18 sp, other 20).
 */
class CheckedChangeListener(private val activity: MapMakerActivity, private val kind: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val marker = MarkerStyles.editMarker
        val binding = activity.binding
        if (kind == 0) {
            val size = when (checkedId) {
                binding.markerWidthOff.id -> 60
                binding.markerWidthMiddle.id -> 70
                binding.markerWidthOn.id -> 80
                binding.markerWidthNone.id -> 90
                else -> return
            }
            if (marker.iconSize == size) return
            marker.iconSize = size
        } else {
            val size = when (checkedId) {
                binding.sizeSmall.id -> 14
                binding.sizeMedium.id -> 16
                binding.sizeBig.id -> 18
                binding.sizeLarge.id -> 20
                else -> return
            }
            if (marker.textSize == size) return
            marker.textSize = size
        }
        MarkerStyles.markerSubject.onNext(marker)
    }
}
