/*
 * Fetches the app's version history from the server and shows it in a list; tapping any item opens
 * VersionInfoActivity.
 */
package com.qc31.gd_gps.ui.main.menu

import android.content.Intent
import autodispose2.autoDispose
import app.base.RecyclerActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import app.callbacks.VersionListAdapter
import app.api.ApiClient
import app.api.ApiSchedulers
import network.ResponseMapper
import app.util2.DateTimeUtil
import app.core.ServerUrls

class VersionListActivity : RecyclerActivity()  {

    val versionListAdapter : VersionListAdapter by lazy { VersionListAdapter() }

    override fun initViews() {
        super.initViews()
        val title = getString(R.string.app_history_version)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)
        // The range ends at today's date from DateTimeUtil. The start date is fixed. The list comes
        // from the server in use (the host/port setting).
        val url = ServerUrls.baseServerUrl.removeSuffix("/gps-web") + "/api/app/version/getVersionList?type=1&startDate=2024-02-20&endDate=${DateTimeUtil.instance.currentDate() }"
        // ResponseMapper turns each response into the item list handed to the adapter.
        ApiClient.service.api.fetchHBaseByUrl(url)
            .compose(ApiSchedulers.ioToMain())
            .map(ResponseMapper)
            .autoDispose(scopeProvider)
            .subscribe({ list ->
                versionListAdapter.setList(list)
            } , {
                versionListAdapter.setList(null)
            })
    }

    override fun initData() {

        // The intent carries no extras, so VersionInfoActivity reads an empty version name and
        // code whichever item is tapped.
        versionListAdapter.setOnItemClickListener { _, _, _ ->
            startActivity(Intent(this, VersionInfoActivity::class.java))
        }
    }

    override fun setupAdapter() {
        // Overrides RecyclerActivity's setupAdapter to attach this screen's adapter to
        // recyclerView.
        recyclerView.adapter = versionListAdapter
    }

    companion object {
        @JvmField
        val defaultCode = 0
    }
}
