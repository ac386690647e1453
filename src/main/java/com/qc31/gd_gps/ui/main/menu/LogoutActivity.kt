/*
 * Shows a toolbar screen titled with the logout string and does no other setup, since initData is
 * empty.
 */
package com.qc31.gd_gps.ui.main.menu

import app.base.ToolbarActivity
import app.binding3.LinearRootAltBinding2
import app.callbacks.LogoutBindingInflater
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

/**
 * 登出界面。
 */
class LogoutActivity : ToolbarActivity<LinearRootAltBinding2>(LogoutBindingInflater) {

    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.app_loginOut))
    }

    override fun initData() {
    }
}
