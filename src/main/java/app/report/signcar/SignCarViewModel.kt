package app.report.signcar

import app.di.ViewUtils
import app.dispatch.CallbackDispatcher
import app.locale.JsonUtils
import app.report.LazyFactory
import app.report.ReportRequestBase
import app.subject.EmptyPlaceholder
import app.util2.DateTimeUtil
import autodispose2.AutoDispose
import app.util2.AppUtils
import com.qc31.gd_gps.entity.CarSign
import com.qc31.gd_gps.entity.HBaseBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/** Vehicle sign-in report query: one car's sign-in/out records in the chosen range. */
class SignCarViewModel : ReportRequestBase(15) {

    /** Emits each record with details (CallbackDispatcher kind 17); SignCarActivity opens the result. */
    val emptyPlaceholder = LazyFactory(1).invoke() as EmptyPlaceholder<Any>

    override fun requestData(carId: String, startTime: String, endTime: String) {
        setLoading(true)
        ViewUtils.apiClient().api.querySignCar(carId, DateTimeUtil.toCompactStartTime(startTime),
            DateTimeUtil.toCompactEndTime(endTime))
            .subscribeOn(Schedulers.io())
            .map { bean: HBaseBean -> JsonUtils.gson.fromJson(bean.result.toString(), CarSign::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<CarSign>(AppUtils.autoDisposable(this).scope))
            .subscribe(CallbackDispatcher(this, 17), errorConsumer())
    }
}
