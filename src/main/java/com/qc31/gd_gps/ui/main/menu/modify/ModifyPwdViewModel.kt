/*
 * Holds the old, new and confirmation password fields and sends the new password through
 * repository.upPwd only after isParamsOk finds no problem. updateLive becomes true when the change
 * succeeds.
 */
package com.qc31.gd_gps.ui.main.menu.modify

import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.base.Base64
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.net.ServiceRepository

import kotlin.text.Charsets

class ModifyPwdViewModel(private val repository: ServiceRepository) :
    AutoDisposeViewModel() {
    var oldPwd = ""
    var newPwd = ""
    var surePwd = ""
    val updateLive = MutableLiveData<Boolean>()

    fun upPwd() {
        // isParamsOk returns true when a check fails, and it has already shown the toast for it.
        if (isParamsOk()) {
            return
        }
        toastLoading(true)
        // surePwd equals newPwd at this point. It is sent Base64-encoded from its UTF-8 bytes when
        // Constants.pwdConvert is set, and the flag is sent too.
        repository
            .upPwd(
                if (Constants.pwdConvert) Base64.encode(surePwd.toByteArray(Charsets.UTF_8)) else surePwd,
                Constants.pwdConvert
            )
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toast(R.string.toast_modify_success_pwd)
                // postValue allows this callback to run off the main thread.
                updateLive.postValue(true)
                toastLoading(false)
            }, getError())
    }

    /**
     * Checks run in order and the first failure returns true. Example: if the old password matches
     * Constants.pwd, new is "abc" and confirmation is "abd", it stops at the mismatch check.
     */
    private fun isParamsOk(): Boolean {
        if (oldPwd.isEmpty()) {
            toast(R.string.toast_hint_login_old_pwd)
            return true
        }
        if (newPwd.isEmpty()) {
            toast(R.string.toast_hint_login_new_pwd)
            return true
        }
        if (surePwd.isEmpty()) {
            toast(R.string.toast_hint_login_sure_pwd)
            return true
        }
        if (oldPwd != Constants.pwd) {
            toast(R.string.toast_hint_login_old_error)
            return true
        }
        if (surePwd != newPwd) {
            toast(R.string.toast_new_sure_pwd)
            return true
        }
        // A new password equal to the old one is refused.
        if (oldPwd == newPwd) {
            toast(R.string.toast_old_sure_pwd)
            return true
        }

        return false
    }

}
