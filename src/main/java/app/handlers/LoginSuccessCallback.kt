/*
 * Runs on a successful result and never reads the result value itself. It saves a UserInfo with
 * the given account, password and remember flag to the user session. It then makes those three
 * values the session's host, port and HTTPS flag, rebuilds the network objects, and signals the
 * view model.
 */
package app.handlers

import app.context.ContextHolder
import app.core.Services
import app.rx.Consumer2
import app.util2.AppUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.UserInfo

class LoginSuccessCallback(
    private val account: String,
    private val password: String,
    private val viewModel: LoginViewModel,
    private val remember: Boolean,
) : Consumer2<Any> {

    override fun accept(t: Any) {
        val session = com.bumptech.glide.AppSession.userSession()
        val context = ContextHolder.appContext ?: throw Exception("appContext  not initialized")
        // The saved UserInfo takes the new remember value that is also assigned to o_3 below.
        session
            .save(
                UserInfo(
                    account,
                    password,
                    context.getString(R.string.plsTmnLogin),
                    "",
                    "",
                    "",
                    "",
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    remember
                )
            )
        // The account string becomes the host and the password the port, the same pairing
        // SetHostViewModel uses for its fields.
        com.bumptech.glide.AppSession.host = account
        com.bumptech.glide.AppSession.port = password
        com.bumptech.glide.AppSession.https = remember
        AppUtils.resetNetwork()
        Services.api().reset()
        // Posts 1 to loginData before clearing loading; postValue lets this callback run off the
        // main thread.
        viewModel.loginData.postValue(1)
        viewModel.setLoading(false)
    }
}
