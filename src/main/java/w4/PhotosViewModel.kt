package w4

import app.di.ViewUtils
import app.report.ReportRequestBase
import app.util2.DateTimeUtil
import autodispose2.AutoDispose
import app.util2.AppUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.PhotoInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Photo report query: the photos a car took in the chosen time range. */
class PhotosViewModel : ReportRequestBase(12) {

    /** Emits each non-empty photo list; an empty one shows a toast instead. */
    val placeholderState: PublishSubject<List<PhotoInfo>> by lazy { PublishSubject.create() }

    override fun requestData(carId: String, startTime: String, endTime: String) {
        setLoading(true)
        @Suppress("UNCHECKED_CAST")
        val source = ViewUtils.apiClient().queryCarMileage(carId, DateTimeUtil.toCompactTime(startTime),
            DateTimeUtil.toCompactTime(endTime)) as Observable<List<PhotoInfo>>
        source.to(AutoDispose.autoDisposable<List<PhotoInfo>>(AppUtils.autoDisposable(this).scope)).subscribe({
            setLoading(false)
            if (!showEmptyOrToast(it, R.string.toast_no_photo)) placeholderState.onNext(it)
        }, errorConsumer())
    }
}
