/*
 * Wraps the generated binding's inflate call as a plain function from LayoutInflater to the region
 * map screen's binding.
 */
package app.region.map

import android.view.LayoutInflater
import com.qc31.amap.databinding.ActivityMapRegion2Binding

internal data object RegionMapBindingInflater : (LayoutInflater) -> ActivityMapRegion2Binding {
    override fun invoke(inflater: LayoutInflater): ActivityMapRegion2Binding =
        ActivityMapRegion2Binding.inflate(inflater)
}
