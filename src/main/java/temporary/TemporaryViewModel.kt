package temporary

import androidx.lifecycle.MutableLiveData
import app.api.ApiConfig
import app.history.ToastViewModel
import app.util3.parseResultList
import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.TmnManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Query of a terminal by its number and authorisation code: the terminal whose number and code
 * both match is shown as its car's plate and number, otherwise the empty view.
 */
class TemporaryViewModel : ToastViewModel() {
    var tmnNo = ""
    var tmnKey = ""

    private val tmnInfo: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    private val empty: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    /** False while a query runs, so the query button waits for the answer. */
    val resultData = MutableLiveData(true)

    fun observeTmnInfo(): Observable<String> = tmnInfo.hide()

    fun observeEmpty(): Subject<Boolean> = empty

    /** Runs the last query again. */
    fun refreshCar() {
        if (tmnNo.isNotEmpty() && tmnKey.isNotEmpty()) track()
    }

    fun track() {
        if (tmnNo.isEmpty()) {
            showToastRes(R.string.temporary_tmn_prompt)
            return
        }
        if (tmnKey.isEmpty()) {
            showToastRes(R.string.text_tmn_manager_auth)
            return
        }
        resultData.value = false
        val no = tmnNo
        val key = tmnKey
        ApiConfig.getRepository().api.likeTmn("tmnNo", no)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ bean: HBaseBean ->
                resultData.value = true
                val found = if (bean.status == 1) {
                    bean.parseResultList(TmnManager::class.java).firstOrNull { it.tmnNo == no && it.tmnKey == key }
                } else null
                if (found == null) {
                    tmnInfo.onNext("")
                    empty.onNext(true)
                } else {
                    tmnInfo.onNext(listOfNotNull(found.carPlate, found.tmnNo).joinToString(" "))
                    empty.onNext(false)
                }
            }, {
                resultData.value = true
                showToast(it.message ?: "")
            })
    }
}
