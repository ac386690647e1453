/*
 * Inflates the choose car activity's binding. INSTANCE is one shared, stateless instance that Java
 * callers reach as a static field.
 */
package app.car.picker

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivityChooseCarBinding

class ChooseCarBindingInflater : (LayoutInflater) -> ActivityChooseCarBinding {
    override fun invoke(inflater: LayoutInflater): ActivityChooseCarBinding {
        return ActivityChooseCarBinding.inflate(inflater)
    }

    companion object {
        @JvmField
        val INSTANCE: ChooseCarBindingInflater = ChooseCarBindingInflater()
    }
}
