package v4

import app.di.ViewUtils
import app.report.ReportRequestBase
import app.util3.parseResultList
import com.qc31.gd_gps.entity.CardInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * One car's certificates (CardsActivity): each request asks the platform for the car's certificates
 * of the chosen kind (type, the place "1" or "2").
 */
class CardViewModel : ReportRequestBase(15) {
    var type = "1"
    var carName = ""

    /** The certificates of the last answer, handed to the export screen. */
    val items = ArrayList<CardInfo>()
    val emptyState: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val requests: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)

    fun requestData() = requests.onNext(Unit)

    /** Shows the certificates of another place. */
    fun update(place: String) {
        if (place.isNotEmpty()) type = place
        requestData()
    }

    /** The certificates of each request; a failed request shows its error and waits for the next. */
    fun requestMapper(): Observable<List<CardInfo>> = requests.switchMap {
        if (carId.isEmpty()) {
            toast(emptyMessageRes)
            return@switchMap Observable.empty<List<CardInfo>>()
        }
        showLoading(true)
        ViewUtils.apiClient().api.getCertificate(carId, "", "", type)
            .subscribeOn(Schedulers.io())
            .map<List<CardInfo>> { it.parseResultList(CardInfo::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                showLoading(false)
                items.clear()
                items.addAll(it)
            }
            // After the list is shown, so an empty answer's notice stays.
            .doAfterNext { emptyState.onNext(it.isEmpty()) }
            .onErrorResumeNext { e: Throwable ->
                errorConsumer().accept(e)
                Observable.empty()
            }
    }
}
