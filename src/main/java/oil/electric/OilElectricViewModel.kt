package oil.electric

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import app.api.ApiSchedulers
import app.api.ResponseMapper2
import app.di.ViewUtils
import app.history.ToastViewModel
import app.locale.JsonUtils
import app.scope.ScopeUtils
import app.util2.AppFlags
import autodispose2.AutoDispose
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.entity.CmdReply
import com.qc31.gd_gps.entity.ElectricDefine
import com.qc31.gd_gps.entity.OilElectric
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * State of the oil / power control screen: the chosen command (model type 0 cut oil, 1 restore
 * oil, 2 cut power, 3 restore power), the chosen car and the command being sent.
 */
class OilElectricViewModel : ToastViewModel() {
    val modelType = MutableLiveData<Int>()
    var isElectric = false
    var isOpen = false
    var isSending = false
    var carId = ""
    val loading = MutableLiveData<Boolean>()
    val buttonText: BehaviorSubject<Int> = BehaviorSubject.createDefault(R.string.command_send)
    var disposable: Disposable? = null
    private val results: Subject<ToastEntity> = PublishSubject.create()

    fun toastObservable(): Observable<ToastEntity> = observeToast()

    /** The command replies, as toasts. */
    fun resultSubject(): Subject<ToastEntity> = results

    fun toast(message: String) = showToast(message)

    fun toastRes(resId: Int) = showToastRes(resId)

    fun setModelType(type: Int) {
        isElectric = type >= 2
        isOpen = type % 2 == 1
        modelType.value = type
    }

    fun choosePlate(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(activity, if (AppFlags.useTeamCars) TeamsCarsActivity::class.java else ChooseCarActivity::class.java))
    }

    /** Sends the chosen command to the chosen car; a press while one is pending cancels it. */
    fun setSubmit() {
        if (isSending) {
            finishSending()
            disposable?.dispose()
            return
        }
        if (carId.isEmpty()) {
            toastRes(R.string.enter_car_id)
            return
        }
        val (cmdId, cmd, json) = if (isElectric) {
            Triple("hloilele", "CmdControl", JsonUtils.toJson(OilElectric(if (isOpen) "64" else "65")))
        } else {
            Triple("cmdoilctrl", "CmdOilCtrl", JsonUtils.toJson(ElectricDefine(if (isOpen) "0" else "1")))
        }
        isSending = true
        loading.postValue(true)
        buttonText.onNext(R.string.command_sending)
        val request = ViewUtils.apiClient().api.sendCmd(com.bumptech.glide.AppSession.account, carId, cmdId, cmd, json)
        disposable = ApiSchedulers.applySchedulers(request, request)
            .map(ResponseMapper2.CMD_REPLY)
            .to(AutoDispose.autoDisposable(ScopeUtils.autoDisposable(this).scope))
            .subscribe({
                finishSending()
                val desc = (it as CmdReply).rspDesc
                results.onNext(if (desc.isNullOrEmpty()) ToastEntity(toastId = R.string.command_no_reply) else ToastEntity(toast = desc))
            }, {
                finishSending()
                results.onNext(ToastEntity(toast = it.message ?: ""))
            })
    }

    private fun finishSending() {
        isSending = false
        loading.postValue(false)
        buttonText.onNext(R.string.command_send)
    }
}
