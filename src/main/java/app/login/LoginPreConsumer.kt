package app.login

import app.rx.Consumer2
import com.qc31.gd_gps.entity.LoginPre
import com.qc31.gd_gps.entity.UserInfo

/**
 * The login pre-check result of LoginViewModel2.autoLogin (once ActionConsumer kind 10).
 */
class LoginPreConsumer(private val target: LoginViewModel2, private val payload: UserInfo) : Consumer2<Any> {
    override fun accept(result: Any) {
        val loginPre = result as LoginPre
        // "part" mode logs in again at once. The car login type passes an empty second
        // argument.
        if (loginPre.mode == "part") {
            val userInfo = payload
            val vm = target
            vm.userInfoLoginPending = true
            if (vm.loginType == "car") {
                vm.login(userInfo.userName, "")
            } else {
                vm.login(userInfo.userName, userInfo.colorId)
            }
        } else {
            val vm = target
            vm.loginResultLiveData.postValue(loginPre)
            loginPre.plateColorVfy
            vm.smsRequired = loginPre.loginSms
        }
    }
}
