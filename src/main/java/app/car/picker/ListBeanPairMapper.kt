/*
 * Attaches a car and its history position to one server answer, giving the Triple that
 * HistoryResultConsumer filters and sorts.
 */
package app.car.picker

import com.qc31.gd_gps.entity.HistoryCars
import io.reactivex.rxjava3.functions.Function

class ListBeanPairMapper(
    val bean: HistoryCars.ListBean,
    val index: Int,
) : Function<String, Triple<HistoryCars.ListBean, String, Int>> {
    override fun apply(result: String): Triple<HistoryCars.ListBean, String, Int> {
        return Triple(bean, result, index)
    }
}
