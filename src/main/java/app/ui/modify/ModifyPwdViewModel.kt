package app.ui.modify

import androidx.lifecycle.MutableLiveData
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.history.ToastViewModel
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Changes the login's password. A wrong old password is answered on result(), the server's
 * answer on liveData: code 0 is success, any other code carries the message to show.
 */
class ModifyPwdViewModel : ToastViewModel() {

    data class PwdResult(val code: Int, val msg: String)

    private val resultSubject = PublishSubject.create<PwdResult>()

    val liveData = MutableLiveData<PwdResult>()

    /** Set once the server has taken the new password. */
    val resultData = MutableLiveData<Boolean>()

    fun result(): Observable<PwdResult> = resultSubject.hide()

    fun changePass(oldPwd: String, newPwd: String) {
        // The old password must be the one the login was made with.
        if (oldPwd != AppSession.password) {
            showToastRes(R.string.toast_hint_login_old_error)
            resultSubject.onNext(PwdResult(1, ""))
            return
        }
        setLoading(true)
        val request = ApiConfig.instance.api.updatePassword(newPwd, false)
        ApiSchedulers.applySchedulers(request).subscribe({
            setLoading(false)
            AppSession.password = newPwd
            resultData.postValue(true)
            liveData.postValue(PwdResult(0, ""))
        }, {
            setLoading(false)
            liveData.postValue(PwdResult(1, it.message ?: ""))
        })
    }
}
