/*
 * Continues the login flow after the login check and runs the follow-up web version check. The
 * default branch reads the check's HBaseBean and emits host "true" and the check outcome. On
 * status 1 it waits for a scoped timer and runs branch 0; otherwise it maps the server's result
 * text to a localised error message. Branch 0 builds the version-check URL from the address, port
 * and app version and routes the outcome to LoginCallback branches 11 and 12.
 */
package app.login

import android.content.Context
import app.listener2.AppContextHolder
import app.util.ViewBindings
import app.di.ViewUtils
import app.util2.AppUtils
import app.reactive.Streams
import app.rx.Consumer2
import app.scope.ScopeSource
import app.single.SingleOperator
import app.stream.ScopedStream
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.KeyValue
import java.net.URLEncoder

/**
 * Handles the login check result and the following web version check; [branch] selects the step.
 */
class VersionCheckCallback(
    val viewModel: LoginViewModel2,
    val address: String,
    val port: String,
    val branch: Int,
) : Consumer2<Any> {
    override fun accept(any: Any) {
        when (branch) {
            0 -> {
                val repository = ViewUtils.apiRepository()
                // Address and port are URL-encoded as UTF-8, so separators they contain cannot
                // break the query string.
                val url =
                    "http://203.0.113.3:9999/api/app/version/checkWebVersion?type=1&address=${
                        URLEncoder.encode(address, "UTF-8")
                    }&port=${URLEncoder.encode(port, "UTF-8")}&appVersion=${ViewBindings.appVersion}"
                SingleOperator(
                    repository.api.fetchLoginStatusByUrl(url),
                    AppUtils.wrapProvider(viewModel).source as ScopeSource,
                    5
                ).subscribe(
                    LoginCallback(viewModel, 11),
                    LoginCallback(viewModel, 12)
                )
            }

            else -> {
                (any as HBaseBean).apply {
                    // Both events are emitted before the status is checked, so observers receive
                    // them on success and on failure.
                    viewModel.getToastLiveData().emit(
                        KeyValue("host", "true")
                    )
                    viewModel.getToastLiveData().emit(
                        KeyValue("checkLogin", (this.status == 1).toString())
                    )
                    if (this.status == 1) {
                        ScopedStream(
                            Streams.timer(),
                            AppUtils.wrapProvider(viewModel).source as ScopeSource,
                            1
                        ).subscribe(VersionCheckCallback(viewModel, address, port, 0))
                    } else {
                        // Throws if the application context is not set, so it must be initialised
                        // before a failed login check arrives.
                        val context: Context =
                            AppContextHolder.appContext ?: throw Exception("appContext  not initialized")

                        // Known result texts map by position into login_result_msg, so the array's
                        // order must match these cases; for example, "ip is limited" takes element
                        // 5. Unlisted texts are shown as sent, and a null result becomes an empty
                        // string.
                        val loginResult =
                            context.resources.getStringArray(R.array.login_result_msg)
                        viewModel.getToastLiveData().emit(
                            KeyValue(
                                "errorMsg", when (this.result) {
                                    "user or pwd error" -> {
                                        loginResult[0]
                                    }

                                    "pwd error max times" -> {
                                        loginResult[1]
                                    }

                                    "validateCode error" -> {
                                        loginResult[2]
                                    }

                                    "user parent due" -> {
                                        loginResult[3]
                                    }

                                    "user due" -> {
                                        loginResult[4]
                                    }

                                    "ip is limited" -> {
                                        loginResult[5]
                                    }

                                    "error" -> {
                                        loginResult[6]
                                    }

                                    "ok" -> {
                                        loginResult[7]
                                    }

                                    "car error" -> {
                                        loginResult[8]
                                    }

                                    else -> {
                                        (result ?: "").toString()
                                    }
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}
