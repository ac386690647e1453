/*
 * Shows release notes for one version: the name and code come from the launching intent's
 * EXTRA_TEXT and EXTRA_UID and form the toolbar title, and the name is sent to the server, whose
 * des text fills contentView.
 */
package com.qc31.gd_gps.ui.main.menu

import android.content.Intent
import autodispose2.autoDispose
import app.base.ToolbarActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import databinding.VersionInfoBinding
import app.api.ApiConfig
import app.core.ServerUrls
import app.api.ApiSchedulers

class VersionInfoActivity  : ToolbarActivity<VersionInfoBinding>(VersionInfoBinding::inflate) {
    private val versionName : String by lazy {
        // A missing intent or extra gives an empty string, so the title can be just a space.
        intent?.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
    }
    private val versionCode : String by lazy {
        intent?.getStringExtra(Intent.EXTRA_UID).orEmpty()
    }

    override fun initViews() {
        val title1 = "$versionName $versionCode"
        findViewById<MToolbar>(R.id.toolbar).setTitle(title1)
        // The version notes come from the server in use (the host/port setting).
        val url = ServerUrls.baseServerUrl.removeSuffix("/gps-web") + "/api/app/version/getAppVersion?type=1&versionName=$versionName"

        // Failures are ignored and leave contentView as it was; autoDispose ends the subscription
        // with the activity's scope.
        ApiConfig.instance.api.fetchVersionInfo( url)
            .compose(ApiSchedulers.ioToMain())
            .autoDispose(scopeProvider)
            .subscribe({ versionInfo ->
                binding.contentView.text = versionInfo.result.des
            } , { })
    }

    override fun initData() {

    }
}
