package app.base2

import app.util2.MenuManager
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.entity.LoginPre

import io.reactivex.rxjava3.functions.Consumer
/**
 * Handles the login pre-check response.
 *
 *  - If `loginSms` is true, loading stops and `smsLoginLiveData` is posted so the UI
 *    can continue with SMS login.
 *  - Otherwise the login continues through [MenuManager.login] on the server in use.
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
            MenuManager.login(
                AppSession.host, AppSession.port,
                userId, password, loginType, colorId,
                isRememberPwd = rememberPassword, isAutoLogin = autoLogin
            )
        } else {
            // SMS login required
            viewModel.setLoading(false)
            viewModel.smsLoginLiveData.postValue(true)
        }
    }
}
