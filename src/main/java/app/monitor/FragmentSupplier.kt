/*
 * Returns the given CarMapFragment for every kind.
 */
package app.monitor

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: CarMapFragment, private val kind: Int) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
