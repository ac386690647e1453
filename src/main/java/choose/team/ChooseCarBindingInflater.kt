/*
 * Holds FragmentChooseCarBinding's inflate function in a static field, so it can be passed to the
 * base fragment's constructor.
 */
package choose.team

import android.view.LayoutInflater
import android.view.ViewGroup
import com.qc31.gd_gps.databinding.FragmentChooseCarBinding

class ChooseCarBindingInflater {
    companion object {
        @JvmField
        val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseCarBinding =
            FragmentChooseCarBinding::inflate
    }
}
