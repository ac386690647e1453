/*
 * Takes an error from an earlier step and answers it by querying a port for the stored host and
 * https flag through the API. It then routes the outcome to a view model chosen by emitter.
 * Emitter 0 expects a LoginViewModel and reports through LoginResultConsumer. Any other value
 * expects a PortQueryViewModel and reports through LoginViewModelCallback.
 */
package app.login

import app.api.ApiConfig
import app.rx.Consumer2
import app.handlers.LoginViewModelCallback
import app.handlers.PortQueryViewModel
import app.history.ToastViewModel
import app.rx.Observable
import app.scheduler.Scheduler
import app.scope.Scopes

class ConnectAction(
    private val host: String,
    private val https: Boolean,
    private val viewModel: ToastViewModel,
    private val emitter: Int
) : Consumer2<Throwable> {
    /**
     * 调用此方法进行对应的逻辑，承接上一步来的结果
     *
     * @param throwable 上一步到这里进行接收
     */
    override fun accept(throwable: Throwable) {
        val host = host
        val https = https
        when (emitter) {
            0 -> {
                val source = ApiConfig.service.queryPortByAddress(
                    "203.0.113.10",
                    host,
                    https
                )
                // This cast throws ClassCastException if the view model passed in does not match
                // emitter 0.
                val owner = viewModel as LoginViewModel
                val scope = Scopes.of(owner)
                // Codes 1 and 2 make LoginResultConsumer post the received list as plate colors,
                // or clear loading and toast the error message.
                Observable(source, scope.provider as Scheduler, 5).subscribe(
                    LoginResultConsumer(owner, 1),
                    LoginResultConsumer(owner, 2)
                )
            }

            else -> {
                val source = ApiConfig.service.queryPortByAddress(
                    "203.0.113.10",
                    host,
                    https
                )
                val owner = viewModel as PortQueryViewModel
                val scope = Scopes.of(owner)
                Observable(source, scope.provider as Scheduler, 5).subscribe(
                    LoginViewModelCallback(owner, 1),
                    LoginViewModelCallback(owner, 2)
                )
            }
        }
    }
}
