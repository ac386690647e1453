/*
 * Delivers a sensor configuration list to a SensorQueryViewModel, branching on kind. Kind 0 clears
 * the loading flag and fills analogAdapter, or shows an empty message chosen by analogCode. Any
 * other kind stores the first entry's mnIndex, which the view model needs before it will query,
 * and fills mnAdapter.
 */
package app.analog

import app.rx.Consumer2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.SensorCfg

internal class ResultConsumer(private val owner: SensorQueryViewModel, private val kind: Int) : Consumer2<Any> {
    override fun accept(io: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = io as ArrayList<SensorCfg>
                owner.setLoading(false)
                // Empty-result message depends on the selected analog code
                val emptyRes = when (owner.analogCode) {
                    "0" -> R.string.no_analog_0
                    "1" -> R.string.no_analog_2
                    "2" -> R.string.no_analog_3
                    "3" -> R.string.no_analog_1
                    else -> R.string.no_analog_other
                }
                // The list reaches analogAdapter only when showEmptyOrToast returns false.
                if (!owner.showEmptyOrToast(list, emptyRes)) {
                    owner.analogAdapter.value.show(list)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = io as ArrayList<SensorCfg>
                if (!owner.showEmptyOrToast(list, R.string.no_sensor_config)) {
                    owner.mnIndex = list[0].mnIndex
                }
                // Unlike kind 0, mnAdapter gets the list even when showEmptyOrToast returned true,
                // and the loading flag is not cleared here.
                owner.mnAdapter.value.show(list)
            }
        }
    }
}
