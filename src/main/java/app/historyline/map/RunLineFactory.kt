/*
 * Builds one of three objects for RunLineRunFragment, chosen by kind at construction, creating a
 * new instance on every invoke.
 */
package app.historyline.map

import android.graphics.Color
import app.dialog.DirectionPopup
import com.amap.api.maps.model.PolylineOptions
import com.qc31.amap.ui.historyline.RunLineRunFragment
import colorpicker.ColorPickerPopup
import com.qc31.gd_gps.R

/**
 * RunLineRunFragment 属性的初始化：
 *  - 0：DirectionPopup(requireContext(), RunLineLambda(fragment, 2))
 *  - 1：PolylineOptions().width(moveDistance).color(parseColor(lineColor))
 *  - 其余：ColorPickerPopup(requireContext(), R.string.choose_line_color, refreshListener)
 */
class RunLineFactory(private val fragment: RunLineRunFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // The popup's choice goes to RunLineLambda kind 2, which switches and stores the map
            // type.
            0 ->
                    DirectionPopup(
                            fragment.requireContext(),
                            RunLineLambda(fragment, 2)
                    )
            // Width and color are read from the fragment at call time, so later changes to
            // moveDistance or lineColor only affect options built afterward. An unparseable
            // lineColor makes parseColor throw IllegalArgumentException.
            1 ->
                    PolylineOptions()
                            .width(fragment.moveDistance)
                            .color(Color.parseColor(fragment.lineColor))
            else ->
                    ColorPickerPopup(
                            fragment.requireContext(),
                            R.string.choose_line_color,
                            fragment.refreshListener
                    )
        }
    }
}
