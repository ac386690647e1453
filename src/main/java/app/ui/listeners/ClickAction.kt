/*
 * Handles two clicks on the tyre screen: kind 0 leaves the screen, and any other kind opens the
 * unit popup preset to the screen's current units.
 */
package app.ui.listeners

import android.view.Gravity
import android.view.View
import android.widget.RadioGroup
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.monitor.TyreInfoActivity

class ClickAction(val activity: TyreInfoActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val tyreActivity = activity
        when (kind) {
            0 -> {
                // The result is set before finish, and only when changed is true, so the caller
                // sees a result only after units were actually changed.
                if (tyreActivity.changed) {
                    tyreActivity.setChangedResult()
                }
                tyreActivity.finish()
            }
            else -> {
                val tyreAdapter = tyreActivity.lazyHolder.value as TyreAdapter
                val parentView = tyreActivity.getWindow().decorView
                val isCelsius = tyreActivity.celsius
                val currentUnitType = tyreActivity.unitType
                // The popup gets the activity's values each time it opens, so it starts from the
                // units last applied to the screen.
                tyreAdapter.unitType = currentUnitType
                tyreAdapter.celsius = isCelsius
                val sheetBinding = tyreAdapter.binding
                val rgTemperature = sheetBinding.temperatureGroup as RadioGroup
                rgTemperature.check(
                    if (isCelsius) R.id.id_click_action5 else R.id.id_click_action6
                )
                val rgPressure = sheetBinding.pressureGroup as RadioGroup
                // Maps unitType to a radio button, for example 2 checks id_click_action2; any
                // value outside 0 to 2 falls through to id_click_action.
                val pressureId = when (currentUnitType) {
                    0 -> R.id.id_click_action3
                    1 -> R.id.id_click_action4
                    2 -> R.id.id_click_action2
                    else -> R.id.id_click_action
                }
                rgPressure.check(pressureId)
                tyreAdapter.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
            }
        }
    }
}
