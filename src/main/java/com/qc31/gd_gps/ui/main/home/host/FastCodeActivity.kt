/*
 * Lets the user enter a code in a verification-code view and submit it to HostViewModel. Back,
 * clear and confirm buttons are wired in initData. Toasts from the view model are shown on the
 * main thread, and any status update closes the screen.
 */
package com.qc31.gd_gps.ui.main.home.host

import androidx.activity.viewModels
import app.base.BaseActivity
import app.binding3.FastCodeBinding
import app.binding3.ServerConfig3Binding
import app.core2.TaggedHolder
import ext.onClick
import app.handlers.HostViewModel
import autodispose2.autoDispose
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class FastCodeActivity : BaseActivity<FastCodeBinding>(FastCodeBinding::inflate) {

    private val viewModel: HostViewModel by viewModels()
    private val binding7 by lazy {
        ServerConfig3Binding.inflate(layoutInflater)
    }

    override fun initViews() {
        ImmersionBar.with(this,
            false).titleBar(binding.titleBar).init()

        // When the screen is launched with the "other" extra set to true, a status update also
        // reports RESULT_OK to the caller before finishing.
        val isARG = intent.getBooleanExtra("other",
            false)
        viewModel.observeToast().observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe {
                showToast(it)
            }
        viewModel.status.observe(this) {
            if (isARG) {
                setResult(RESULT_OK)
            }
            finish()
        }
    }

    override fun initData() {
        binding.ivBack.onClick {
            finish()
        }

        binding.btnClear.onClick {
            binding.codeView.setText("")
        }

        binding.btnConfirm.onClick {
            viewModel.submit(binding.codeView.text.toString())
        }

        binding.codeView.setOnVerificationCodeChangedListener(TaggedHolder(this))
    }
}
