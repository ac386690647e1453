/*
 * Handles SetHostViewModel results by kind. Kinds 0 and 1 post a list and clear busy, and kind 2
 * reports an error. Kind 3 starts a port query and sends its answer back into new instances of
 * this class as kinds 1 and 2. Kind 4 stores the account as the active user and server. Any other
 * kind shows the no-effect toast and ends loading.
 */
package app.handlers

import app.listener2.AppContextHolder
import app.rx.Consumer2
import autodispose2.autoDispose
import app.util2.AppUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.UserInfo
import java.util.ArrayList

class SetHostLoadCallback(
    private val viewModel: SetHostViewModel,
    private val kind: Int,
) : Consumer2<Any> {

    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                viewModel.listData.postValue(t as ArrayList<*>)
                viewModel.busyData.postValue(false)
            }
            1 -> {
                viewModel.listData.postValue(t as ArrayList<*>)
                viewModel.busyData.postValue(false)
            }
            2 -> {
                val it = t as Throwable
                // Throws ClassCastException if the value is not a Throwable; a null message clears
                // busy without a toast.
                viewModel.busyData.postValue(false)
                (it.message)?.let { msg -> viewModel.showToast(msg) }
            }
            3 -> {
                // The value passed to kind 3 is ignored. The query uses the view model's account
                // and privacyAccepted as they are at call time.
                val source = AppUtils.apiClient().queryPortByAddress("203.0.113.20", viewModel.account, viewModel.privacyAccepted)
                source.autoDispose(viewModel).subscribe(
                    SetHostLoadCallback(viewModel, 1),
                    SetHostLoadCallback(viewModel, 2)
                )
            }
            4 -> {
                val session = com.bumptech.glide.AppSession.userSession()
                val context = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
                // The saved UserInfo takes privacyAccepted, the same value o_3 is given below.
                session.replaceUsers(
                    UserInfo(
                        viewModel.account, viewModel.password,
                        context.getString(R.string.plsTmnLogin),
                        "",
                        "",
                        "",
                        "",
                        false,
                        false,
                        false,
                        false,
                        videos = null,
                        isHttps = viewModel.privacyAccepted
                    )
                )
                // Sets the server from the view model's fields. For example, account "host",
                // password "8080" and privacyAccepted true give host "host", port "8080" and
                // HTTPS. The network is reset and the services are re-initialised only after these
                // fields are set.
                com.bumptech.glide.AppSession.host = viewModel.account
                com.bumptech.glide.AppSession.port = viewModel.password
                com.bumptech.glide.AppSession.https = viewModel.privacyAccepted
                AppUtils.resetNetwork()
                AppUtils.apiClient().initServices()
                // Posts 0 to loginEvent first, then ends the loading state.
                viewModel.loginEvent.post(0)
                viewModel.setLoading(false)
            }
            else -> {
                viewModel.showToastRes(R.string.noEffectAccount)
                viewModel.setLoading(false)
            }
        }
    }
}
