package app.error.mapper

import app.config.AppSettings
import app.ui.widget.ToggleListener

/**
 * The map car-info switch (ErrorMapper kind 29): stores whether the car info shows on the map.
 */
class MapInfoToggleListener : ToggleListener {
    override fun onToggled(checked: Boolean) {
        AppSettings.setMapInfoOpen(checked)
    }
}
