/*
 * Password change form that checks the old, new and confirm fields locally and then calls
 * viewModel.changePass. Outcomes return along three routes: the result() stream, the observeToast
 * stream and liveData. On code 0 the result() and liveData routes show modify_success and close
 * the screen after a delay. The Rx subscriptions are bound to scopeProvider through
 * autoDisposable.
 */
package com.qc31.gd_gps.ui.main.menu.modify

import android.widget.TextView
import androidx.activity.viewModels
import app.base.ToolbarActivity
import app.binding.MultiViewBinding
import app.binding3.ModifyPwdBinding
import app.ext.awaitChanged
import app.ext.click
import app.ext.digitInteger
import app.scope.ScopeSource
import app.rx.ScopedObservable
import app.rx.autoDisposable
import app.ui.modify.ModifyPwdViewModel
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

class ModifyPwdActivity : ToolbarActivity<ModifyPwdBinding>(ModifyPwdBinding::inflate) {
    private val viewModel by viewModels<ModifyPwdViewModel>()
    /**
     * Built in initViews from the root view; its contentView is the submit text whose click runs
     * the checks in initData, so initViews must run first.
     */
    private lateinit var mSureBinding: MultiViewBinding

    override fun initViews() {
        mSureBinding = MultiViewBinding.bindSure(binding.root)
        findViewById<MToolbar>(R.id.toolbar).setTitleText(getString(R.string.modify_password))
        (mSureBinding.contentView as TextView).setText(R.string.submit)

        // Every result's message goes to setToastMsg first; only code 0 shows the success toast
        // and closes the screen.
        ScopedObservable(viewModel.result(), autoDisposable(scopeProvider).scope as ScopeSource, 1).subscribe {
            setToastMsg(it.msg)
            if (it.code == 0) {
                showToast(getString(R.string.modify_success))
                finishWithDelay()
            }
        }
        // changePass's own messages (a wrong old password) and its loading state.
        ScopedObservable(viewModel.observeToast(), autoDisposable(scopeProvider).scope as ScopeSource, 1).subscribe { showToast(it) }
        // The liveData route shows the server's message for any nonzero code.
        viewModel.liveData.observe(this) { result ->
            if (result.code == 0) {
                showToast(getString(R.string.modify_success))
                finishWithDelay()
            } else {
                showToast(result.msg)
            }
        }
        binding.newPwd.digitInteger()
        binding.oldPwd.digitInteger()
        binding.confirmPwd.digitInteger()
    }

    override fun initData() {
        binding.submit.setOnClickListener {
            // Only clears the pending toast message; the request is sent from the sure view's
            // click handler below.
            setToastMsg("")
        }
        binding.back.setOnClickListener { finish() }
        binding.cancel.setOnClickListener {
            finish()
        }

        binding.newPwd.awaitChanged {

        }
        binding.oldPwd.awaitChanged {

        }
        binding.confirmPwd.awaitChanged {

        }

        (mSureBinding.contentView as TextView).click {
            val new_pwd = binding.newPwd.text.toString()
            val confirm = binding.confirmPwd.text.toString()
            val old_pwd = binding.oldPwd.text.toString()

            // The checks run in this order and stop at the first failure: new, old, confirm, then
            // match; new "123" with confirm "124" reaches the mismatch branch.
            if (new_pwd.isEmpty()) {
                setToastMsg(getString(R.string.please_input_new_pwd))
                // Ends the click lambda without calling changePass.
                return@click Unit
            } else if (old_pwd.isEmpty()) {
                setToastMsg(getString(R.string.please_input_old_pwd))
                return@click Unit
            } else if (confirm.isEmpty()) {
                setToastMsg(getString(R.string.please_input_conpwd))
                return@click Unit
            } else if (confirm != new_pwd) {
                setToastMsg(getString(R.string.pwd_not_match))
                return@click Unit
            }

            // Reached only when all three fields are non-empty and confirm equals new exactly, so
            // any leading or trailing spaces must also match.
            viewModel.changePass(old_pwd, new_pwd)
        }
    }
}
