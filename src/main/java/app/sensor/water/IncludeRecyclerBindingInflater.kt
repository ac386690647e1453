/*
 * Adapts IncludeRecyclerMathMBinding's three-argument inflate call to a function object, so
 * WaterInfoFragment can hand it to its base class as the binding factory.
 */
package app.sensor.water

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding

object IncludeRecyclerBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, IncludeRecyclerMathMBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IncludeRecyclerMathMBinding {
        return IncludeRecyclerMathMBinding.inflate(inflater, parent, attachToParent)
    }
}
