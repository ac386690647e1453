package app.base2

import app.util2.MenuManager
import com.bumptech.glide.AppSession

import io.reactivex.rxjava3.functions.Consumer

/**
 * A failed login pre-check (no answer on SMS login) does not stop the login: it goes on as a
 * regular login, as [LoginResultConsumer] does when no SMS code is needed.
 */
class LoginErrorConsumer(
    val colorId: String,
    val userId: String,
    val password: String,
    val loginType: String,
    val rememberPassword: Boolean,
    val autoLogin: Boolean,
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        MenuManager.login(
            AppSession.host, AppSession.port,
            userId, password, loginType, colorId,
            isRememberPwd = rememberPassword, isAutoLogin = autoLogin
        )
    }
}
