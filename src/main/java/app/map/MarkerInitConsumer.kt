/*
 * Applies the marker style for each boolean from the state flag: the configured marker when true,
 * otherwise the saved style is copied back into the current one.
 */
package app.map

import app.config.AppSettings
import app.rx.Consumer2
import app.locale.Logger

class MarkerInitConsumer : Consumer2<Boolean> {
    override fun accept(bool: Boolean) {
        Logger.log("initMarker=================" + bool)
        if (bool) {
            MarkerStyles.currentMarker
            MarkerStyles.setMarker(AppSettings.selectedMarker)
        } else {
            MarkerStyles.setMarker(null)
        }
    }
}
