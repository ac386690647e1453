/*
 * Binding factory that passes its arguments unchanged to FragRegionPoiBinding.inflate, the same
 * layout PoiInflater inflates.
 */
package app.region

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qc31.gd_gps.databinding.FragRegionPoiBinding

object RegionInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragRegionPoiBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragRegionPoiBinding = FragRegionPoiBinding.inflate(layoutInflater, parent, attachToParent)
}
