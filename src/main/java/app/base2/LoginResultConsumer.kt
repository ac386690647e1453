package app.base2

import app.util2.MenuManager
import com.bumptech.glide.AppCommons
import com.qc31.gd_gps.entity.LoginPre

import io.reactivex.rxjava3.functions.Consumer
/**
 * Handles the login pre-check response.
 *
 *  - If `loginSms` is true, loading stops and `smsLoginLiveData` is posted so the UI
 *    can continue with SMS login.
 *  - Otherwise the login continues through [MenuManager.loginSimple].
 */
class LoginResultConsumer(
    val viewModel: MainViewModel,
    val colorId: String,
    val userId: String,
    val password: String,
    val loginType: String,
    val rememberPassword: Boolean,
    val autoLogin: Boolean,
) : Consumer<Any?> {

    override fun accept(data: Any?) {
        val loginPre = data as LoginPre
        if (!loginPre.loginSms) {
            // Regular login
            MenuManager.loginSimple(
                AppCommons.appId, AppCommons.appSecret,
                userId, password, loginType, colorId,
                rememberPassword, autoLogin
            )
        } else {
            // SMS login required
            viewModel.setLoading(false)
            viewModel.smsLoginLiveData.postValue(true)
        }
    }
}
