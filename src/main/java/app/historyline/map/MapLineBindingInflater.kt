/*
 * Adapts StatsPanelBinding.inflate to a three-argument function value, forwarding the inflater,
 * optional parent and attach flag unchanged; INFLATE is one shared instance.
 */
package app.historyline.map

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding4.StatsPanelBinding

/** Function reference to [StatsPanelBinding.inflate]. */
class MapLineBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> StatsPanelBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): StatsPanelBinding =
            StatsPanelBinding.inflate(p0, p1, p2)

    companion object {
        val INFLATE = MapLineBindingInflater()
    }
}
