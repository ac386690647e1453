package choose.team

import app.api.ApiClient
import app.handlers.SetHostLoadCallback
import app.handlers.SetHostViewModel
import app.util2.AppUtils
import autodispose2.autoDispose

/**
 * The server check of the host screen (TaskInvoker kind 24), run on a worker thread. The typed
 * host (account), port (password) and scheme (privacyAccepted) become the server before the
 * network is reset, then that server is asked for its plate colours: an answer keeps it
 * (SetHostLoadCallback kind 4), an error shows the no-effect toast (kind 5).
 */
class HostCheckTask(private val viewModel: SetHostViewModel) : () -> Any? {
    override fun invoke(): Any? {
        val url = (if (viewModel.privacyAccepted) "https://" else "http://") + viewModel.account + ":" + viewModel.password +
                "/gps-web/app/query/sys/getDictionary?types=PLATE_COLOR&validate=false&loginLang=zh_CN"
        com.bumptech.glide.AppSession.host = viewModel.account
        com.bumptech.glide.AppSession.port = viewModel.password
        com.bumptech.glide.AppSession.https = viewModel.privacyAccepted
        AppUtils.resetNetwork()
        ApiClient.fetchByUrl(url).autoDispose(viewModel)
            .subscribe(SetHostLoadCallback(viewModel, 4), SetHostLoadCallback(viewModel, 5))
        return Unit
    }
}
