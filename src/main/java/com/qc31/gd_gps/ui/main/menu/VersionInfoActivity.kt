package com.qc31.gd_gps.ui.main.menu

import android.content.Intent
import autodispose2.autoDispose
import app.base.ToolbarActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import databinding.VersionInfoBinding
import app.api.ApiClient
import app.api.ApiSchedulers

class VersionInfoActivity  : ToolbarActivity<VersionInfoBinding>(VersionInfoBinding::inflate) {
    /**
     * A missing extra yields "". With no extras the title is a single space and versionName is
     * sent empty.
     */
    private val versionName : String by lazy {
        intent?.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
    }
    private val versionCode : String by lazy {
        intent?.getStringExtra(Intent.EXTRA_UID).orEmpty()
    }

    override fun initViews() {
        val title1 = "$versionName $versionCode"
        findViewById<MToolbar>(R.id.toolbar).setTitle(title1)
        val url = "https://api.vendor.example:8000/api/app/version/getAppVersion?type=1&versionName=$versionName"

        // autoDispose ties the request to the screen's scope. Errors are dropped and the content
        // view keeps its layout text.
        ApiClient.instance.service.getAppVersion( url)
            .compose(ApiSchedulers.ioToMain())
            .autoDispose(scopeProvider)
            .subscribe({ versionInfo ->
                binding.contentView.text = versionInfo.content
            } , { })
    }

    override fun initData() {

    }
}
