/*
 * Checks one history car with the server. Each indexed bean becomes a getCarInfo request on the io
 * scheduler. Its status is reduced to "true" (status 1) or "false" and packed with the bean and
 * index, so parallel answers can be put back in order later.
 */
package app.car.picker

import app.di.ViewUtils
import com.qc31.gd_gps.entity.HistoryCars
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class HistoryCarLoader :
    Function<IndexedValue<HistoryCars.ListBean>, Observable<Triple<HistoryCars.ListBean, String, Int>>> {
    override fun apply(value: IndexedValue<HistoryCars.ListBean>): Observable<Triple<HistoryCars.ListBean, String, Int>> {
        val bean = value.value
        val carId = bean.carId
        // "true" when the server still gives this car's details to the user.
        return ViewUtils.apiRepository().api.getCarInfo(carId)
            .map { (it.status == 1).toString() }
            .map(ListBeanPairMapper(bean, value.index))
            .subscribeOn(Schedulers.io())
    }
}
