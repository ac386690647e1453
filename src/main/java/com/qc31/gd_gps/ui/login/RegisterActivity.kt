package com.qc31.gd_gps.ui.login

import androidx.viewbinding.ViewBinding
import app.base.ToolbarActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

/**
 * Register page: the server API has no registration call, so this screen only tells the user
 * that accounts are registered by the platform's administrator.
 */
class RegisterActivity : ToolbarActivity<ViewBinding>({ inflater ->
    val root = inflater.inflate(R.layout.activity_register, null)
    ViewBinding { root }
}) {

    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.register))
    }

    override fun initData() {}
}
