package app.car.picker

import app.api.ApiConfig
import app.di.ViewUtils
import app.rx.RxCompat
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.HistoryCars
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Each car is checked on the io scheduler, so requests overlap and flatMap emits in completion
 * order, not list order.
 */
class HistoryCarLoader :
    Function<IndexedValue<HistoryCars.ListBean>, Observable<Triple<HistoryCars.ListBean, String, Int>>> {
    override fun apply(value: IndexedValue<HistoryCars.ListBean>): Observable<Triple<HistoryCars.ListBean, String, Int>> {
        val bean = value.value
        val carId = bean.carId
        val call: Single<HBaseBean> = ViewUtils.apiRepository().service.checkVideo(carId)
        return RxCompat.prepare(call, call)
            .compose(ApiConfig.videoTransformer)
            .toObservable()
            .map(ListBeanPairMapper(bean, value.index))
            .subscribeOn(Schedulers.io())
    }
}
