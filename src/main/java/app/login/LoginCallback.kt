/*
 * Handles the outcomes of login-related reactive requests for LoginViewModel2. Each instance
 * handles one outcome, chosen by the branch number given at construction. Login results post a
 * LoginPre and update the SMS and loading flags. SMS-send results start or reset a countdown, and
 * further instances of this class tick that countdown down. The remaining branches turn host,
 * login-check and version-check outcomes into KeyValue events on the toast stream, so callers must
 * pass numbers that match these cases.
 */
package app.login

import app.subject.EmptyPlaceholder
import app.util2.AppUtils
import autodispose2.AutoDispose
import io.reactivex.rxjava3.core.Observable
import app.rx.Consumer2
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CheckLogin
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.LoginPre

/**
 * Result handler for the login view model; [branch] selects which result is handled.
 */
class LoginCallback(
    val viewModel: LoginViewModel2,
    val branch: Int,
) : Consumer2<Any> {
    /**
     * Branches 1, 3, 6, 8 and 11 cast the payload to a specific entity and the others ignore it,
     * so a mismatched branch number fails with a ClassCastException.
     */
    override fun accept(any: Any) {
        when (branch) {
            // Error path of autoLogin: clears both flags and posts a failed LoginPre; postValue
            // lets this run on whichever thread delivers the error.
            0 -> {
                viewModel.smsRequired = false
                viewModel.userInfoLoginPending = false
                viewModel.loginResultLiveData.postValue(LoginPre(false, false, "false"))
            }

            // Success path of login: the server's LoginPre is forwarded unchanged, and its
            // loginSms flag decides whether attemptLogin demands an SMS code on the next try.
            1 -> {
                val loginPre = any as LoginPre
                viewModel.setLoading(false)
                viewModel.loginResultLiveData.postValue(loginPre)

                loginPre.plateColorVfy
                viewModel.smsRequired = loginPre.loginSms

            }

            2 -> {
                viewModel.setLoading(false)
                viewModel.smsRequired = false
                viewModel.loginResultLiveData.postValue(LoginPre(false, false, "false"))
            }

            // Keeps the server result only when status is 1; any other status stores an empty
            // string, the same value branch 4 sets on error.
            3 -> {
                val checkLogin = any as CheckLogin
                viewModel.checkResult =
                    if (checkLogin.status == 1) checkLogin.result else ""
            }

            4 -> {
                viewModel.checkResult = ""
            }

            // One tick of the SMS countdown started in branch 6. The interval fires at once and
            // then every second, so a counter at 60 emits 59 on the first tick and reaches 0 on
            // the 60th. The 61st tick emits 0 again, marks the countdown finished, restores 60 and
            // disposes the interval.
            5 -> {
                if (viewModel.smsCountdown > 0) {
                    viewModel.smsCountdown--
                    (viewModel.smsCountdownLiveData.value as EmptyPlaceholder<Any>).emit(viewModel.smsCountdown)
                } else {
                    (viewModel.smsCountdownLiveData.value as EmptyPlaceholder<Any>).emit(0)
                    viewModel.smsCountdownFinished = true
                    viewModel.smsCountdown = 60
                    viewModel.smsCountdownTask?.dispose()
                    viewModel.smsCountdownTask = null
                }
            }

            // Result of an SMS send: "no_tmp" and "no_num" show a message and reset the countdown,
            // which emits -1. "ok" starts the countdown, and any other text is shown as it
            // arrived.
            6 -> {
                val bean = any as HBaseBean
                val result1 = bean.result
                when {
                    result1 == "no_tmp" -> {
                        viewModel.showToastRes(R.string.app_lhc_076)
                        viewModel.resetSmsCountdown()
                    }

                    result1 == "no_num" -> {
                        if (viewModel.loginType == "user") {
                            viewModel.showToastRes(R.string.app_lhc_075)
                        } else {
                            viewModel.showToastRes(R.string.app_lhc_074)
                        }
                        viewModel.resetSmsCountdown()
                    }

                    // The interval runs on the computation scheduler and is bound to the view
                    // model through AutoDispose, so branch 5 runs off the main thread.
                    result1 == "ok" -> {
                        // Ticks once per second to drive the SMS countdown
                        viewModel.smsCountdownTask = Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                            .to(AutoDispose.autoDisposable(viewModel))
                            .subscribe(LoginCallback(viewModel, 5))
                    }

                    else -> {
                        viewModel.showToast(bean.result.toString())
                    }
                }
            }

            // Same countdown logic as branch 5, applied to the resend fields and driven by the
            // interval started in branch 8.
            7 -> {
                if (viewModel.resendCountdown > 0) {
                    viewModel.resendCountdown--
                    (viewModel.resendCountdownLiveData.value as EmptyPlaceholder<Any>).emit(viewModel.resendCountdown)
                } else {
                    (viewModel.resendCountdownLiveData.value as EmptyPlaceholder<Any>).emit(0)
                    viewModel.resendCountdownFinished = true
                    viewModel.resendCountdown = 60
                    viewModel.resendCountdownTask?.dispose()
                    viewModel.resendCountdownTask = null
                }
            }

            // Mirror of branch 6 for the resend request: failures call resetResendCountdown, and
            // "ok" starts the branch 7 ticks.
            8 -> {
                val bean = any as HBaseBean
                val result2 = bean.result
                when {
                    result2 == "no_tmp" -> {
                        viewModel.showToastRes(R.string.app_lhc_076)
                        viewModel.resetResendCountdown()
                    }

                    result2 == "no_num" -> {
                        if (viewModel.loginType == "user") {
                            viewModel.showToastRes(R.string.app_lhc_075)
                        } else {
                            viewModel.showToastRes(R.string.app_lhc_074)
                        }
                        viewModel.resetResendCountdown()
                    }

                    result2 == "ok" -> {
                        viewModel.resendCountdownTask = Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                            .to(AutoDispose.autoDisposable(viewModel))
                            .subscribe(LoginCallback(viewModel, 7))
                    }

                    else -> {
                        viewModel.showToast(bean.result.toString())
                    }
                }
            }

            9 -> {
                viewModel.getToastLiveData().emit(KeyValue("host", "false"))
            }

            // Error path of the login check: both host and checkLogin are reported as "false", in
            // that order.
            10 -> {
                viewModel.getToastLiveData().emit(KeyValue("host", "false"))
                viewModel.getToastLiveData().emit(KeyValue("checkLogin", "false"))
            }

            // The checkVersion value is "true" only when the CheckLogin status is 1.
            11 -> {
                viewModel.getToastLiveData().emit(
                    KeyValue(
                        "checkVersion",
                        ((any as CheckLogin).status == 1).toString()
                    )
                )
            }

            else -> {
                // Reached for branch 12, the error path of the version check, and for any other
                // number.
                viewModel.getToastLiveData().emit(KeyValue("checkVersion", "false"))
            }
        }
    }
}
