/*
 * Inflates the choose car fragment's binding with the given parent and attach flag, matching the
 * (inflater, parent, attach) function type. INSTANCE is one shared, stateless instance exposed to
 * Java as a static field.
 */
package app.car.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qc31.gd_gps.databinding.FragmentChooseCarBinding

class ChooseCarFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseCarBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChooseCarBinding {
        return FragmentChooseCarBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
    }

    companion object {
        @JvmField
        val INSTANCE: ChooseCarFragmentBindingInflater = ChooseCarFragmentBindingInflater()
    }
}
