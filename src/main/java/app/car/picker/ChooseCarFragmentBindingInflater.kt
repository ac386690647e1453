package app.car.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qc31.gd_gps.databinding.FragmentChooseCarBinding

/**
 * Function reference to FragmentChooseCarBinding.inflate with arity 3: inflater, optional parent
 * and the attach flag.
 */
class ChooseCarFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseCarBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentChooseCarBinding {
        return FragmentChooseCarBinding.inflate(
            p0,
            p1,
            p2
        )
    }

    /**
     * One shared instance, handed to the fragment base class.
     */
    companion object {
        @JvmField
        val INSTANCE: ChooseCarFragmentBindingInflater = ChooseCarFragmentBindingInflater()
    }
}
