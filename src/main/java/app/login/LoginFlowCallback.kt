/*
 * Runs the platform login flow as a chain of steps, each step building the next callback. Step 0
 * fetches the plate-colour dictionary, and on success the default branch emits host "true" and
 * then runs step 1 after a scoped timer. Step 1 sends the login check and hands its result to
 * VersionCheckCallback branch 1. Failures of the two steps go to LoginCallback branches 9 and 10.
 * Address, port, user id and password are carried unchanged through every step.
 */
package app.login

import app.api.GpsApi
import app.api.ResponseMappers
import app.util.ViewBindings
import app.util2.AppUtils
import app.reactive.Streams
import app.rx.Consumer2
import app.rxutil.SingleCompat
import app.scope.ScopeSource
import app.single.SingleOperator
import app.stream.ScopedStream
import app.locale.LanguageManager
import app.locale.Logger
import com.qc31.gd_gps.entity.KeyValue

/**
 * Steps of the platform login flow; [branch] selects the step.
 */
class LoginFlowCallback(
    val viewModel: LoginViewModel2,
    val address: String,
    val port: String,
    val userId: String,
    val pwd: String,
    val branch: Int,
) : Consumer2<Any> {
    override fun accept(any: Any) {
        when (branch) {
            0 -> {
                // The dictionary is requested in the current language, and its mapped result
                // becomes the payload of the default branch.
                val request = (AppUtils.createService(5) as GpsApi)
                    .getDictionary("PLATE_COLOR", false, LanguageManager.language)
                val dictionary = SingleCompat.of(request, request).compose(ResponseMappers.dictionary)
                SingleOperator(
                    dictionary,
                    AppUtils.wrapProvider(viewModel).source as ScopeSource,
                    5
                ).subscribe(
                    LoginFlowCallback(
                        viewModel,
                        address,
                        port,
                        userId,
                        pwd,
                        2
                    ), LoginCallback(viewModel, 9)
                )
            }

            1 -> {
                // The password passes through Logger.encrypt, and the SMS flag is sent as a string
                // together with the current SMS code and device id.
                val request = (AppUtils.createService(5) as GpsApi)
                    .detectLoginError(
                        userId,
                        viewModel.loginType,
                        Logger.encrypt(pwd),
                        viewModel.plateColor,
                        LanguageManager.language,
                        viewModel.smsRequired.toString(),
                        viewModel.smsCode,
                        ViewBindings.deviceId
                    )
                SingleOperator(
                    request,
                    AppUtils.wrapProvider(viewModel).source as ScopeSource,
                    5
                ).subscribe(
                    VersionCheckCallback(
                        viewModel,
                        address,
                        port,
                        1
                    ), LoginCallback(viewModel, 10)
                )
            }

            else -> {
                // The host is reported before the timer starts, so observers see it before the
                // login check is sent.
                viewModel.getToastLiveData().emit(KeyValue("host", "true"))
                ScopedStream(
                    Streams.timer(),
                    AppUtils.wrapProvider(viewModel).source as ScopeSource,
                    1
                ).subscribe(LoginFlowCallback(viewModel, address, port, userId, pwd, 1))
            }
        }
    }
}
