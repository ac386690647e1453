package app.util2



import com.qc31.gd_gps.entity.AlarmType
import io.reactivex.rxjava3.functions.Consumer
/**
 * Passes a non-empty list result on to [AlarmSelector.fillSubs].
 * Mode 0 fills with `true`, any other mode with `false`.
 */
class ListResultConsumer(
    val selector: AlarmSelector,
    val mode: Int,
) : Consumer<Any?> {

    override fun accept(data: Any?) {
        when (mode) {
            0 -> {
                val items = data as ArrayList<AlarmType>
                if (!items.isEmpty()) {
                    AlarmSelector.fillSubs(selector, items, true)
                }
            }

            else -> {
                val items = data as ArrayList<AlarmType>
                if (!items.isEmpty()) {
                    AlarmSelector.fillSubs(selector, items, false)
                }
            }
        }
    }
}
