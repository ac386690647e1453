package app.insure

import app.di.ViewUtils
import app.locale.JsonUtils
import app.util2.AppUtils
import app.util2.DateTimeUtil
import app.util3.combineSources
import autodispose2.AutoDispose
import com.google.gson.reflect.TypeToken
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.report.InsuranceEntity
import app.report.ReportRequestBase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Insurance report query (menu 220): the insurance policies of the chosen car that are in force
 * in the chosen time range. A non-empty result is emitted on insureResult.
 */
class InsureViewModel : ReportRequestBase(15) {
    val insureResult: PublishSubject<ArrayList<InsuranceEntity.InfoEntity>> = PublishSubject.create()

    override fun requestData(carId: String, startTime: String, endTime: String) {
        showLoading(true)
        val source = ViewUtils.apiClient().api.getInsuranceCost(carId,
            DateTimeUtil.toCompactStartTime(startTime), DateTimeUtil.toCompactEndTime(endTime))
        val mapped = combineSources(source, source).map { bean: HBaseBean ->
            JsonUtils.gson.fromJson<ArrayList<InsuranceEntity.InfoEntity>>(bean.result.toString(),
                object : TypeToken<ArrayList<InsuranceEntity.InfoEntity>>() {}.type) ?: ArrayList()
        }.observeOn(AndroidSchedulers.mainThread())
        mapped.to(AutoDispose.autoDisposable(AppUtils.autoDisposable(this).scope as CompletableSource))
            .subscribe({ list ->
                showLoading(false)
                if (!checkEmpty(list, R.string.no_data)) insureResult.onNext(list)
            }, errorConsumer())
    }
}
