package app.ui.listeners

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioGroup
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.monitor.TyreInfoActivity

/**
 * Unit picker of the tyre screen: temperature in ℃ or ℉ and pressure in Kpa, Psi, kg/cm2 or bar
 * (unitType 0..3). Confirm hands the picked units to onPicked and closes.
 */
class TyreAdapter(activity: TyreInfoActivity, onPicked: TwoArgAction) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.popup_tyre_unit, null, false),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT
) {
    class Binding(val temperatureGroup: View, val pressureGroup: View)

    val binding = Binding(
        contentView.findViewById(R.id.tyreTemperatureGroup),
        contentView.findViewById(R.id.tyrePressureGroup)
    )

    var unitType = 0

    var celsius = true

    init {
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0x66000000))
        (binding.temperatureGroup as RadioGroup).setOnCheckedChangeListener { _, id ->
            celsius = id != R.id.id_click_action6
        }
        (binding.pressureGroup as RadioGroup).setOnCheckedChangeListener { _, id ->
            unitType = when (id) {
                R.id.id_click_action3 -> 0
                R.id.id_click_action4 -> 1
                R.id.id_click_action2 -> 2
                else -> 3
            }
        }
        contentView.findViewById<View>(R.id.tyreUnitSure).setOnClickListener(ClickHandler(onPicked, this, 0))
        contentView.findViewById<View>(R.id.tyreUnitCancel).setOnClickListener { dismiss() }
    }
}
