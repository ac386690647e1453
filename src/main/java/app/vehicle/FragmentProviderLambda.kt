/*
 * Returns the given fragment on each call, and every index gives the same fragment.
 */
package app.vehicle

import com.qc31.amap.ui.mode.MultiVehicleFragment

class FragmentProviderLambda(
    private val fragment: MultiVehicleFragment,
    private val index: Int
) : Function0<Any> {
    override fun invoke(): Any  {
        return when (index) {
            0 -> fragment
            else -> fragment
        }
    }
}
