/*
 * Lazy initializer that creates the sensor-type adapter, titled with a string resolved from the
 * owning activity.
 */
package app.analog

import com.qc31.gd_gps.ui.adapter.AnalogTypeAdapter

internal class AnalogTypeAdapterFactory(
    private val owner: AnalogBaseActivity,
    private val titleRes: Int
) : Function0<AnalogTypeAdapter> {

    override fun invoke(): AnalogTypeAdapter =
        AnalogTypeAdapter(owner.getString(titleRes))

}
