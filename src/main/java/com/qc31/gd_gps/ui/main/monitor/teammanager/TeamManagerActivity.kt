/*
 * Lists groups for management and handles adding, searching and deleting them.
 * DictionaryCache.loaded decides which kind of groups the view model loads, matching the icons
 * MangerAdapter draws. Group and save results, button clicks and row clicks are handled by
 * TeamManagerClickHandler and TeamManagerCallbacks objects built around this activity, and
 * launcher sends results from the screens it starts to a TeamManagerCallbacks.
 */
package com.qc31.gd_gps.ui.main.monitor.teammanager

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.ViewUtils
import autodispose2.AutoDispose.autoDisposable
import app.base.ToolbarActivity
import app.util2.DictionaryCache
import app.binding3.ActivityTeamManagerBinding
import app.log.TeamManagerCallbacks
import app.log.TeamManagerClickHandler
import app.log.TeamManagerInflater
import app.log.TeamManagerViewModel
import app.locale.ResultCallbackAdapter
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

import androidx.activity.result.contract.ActivityResultContracts
class TeamManagerActivity : ToolbarActivity<ActivityTeamManagerBinding>(TeamManagerInflater) {
    val adapter by lazy { MangerAdapter() }
    val viewModel: TeamManagerViewModel by viewModels()
    var selectedId = ""
    /**
     * registerForActivityResult has to be called before the activity starts, which is why it is a
     * property initializer.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackAdapter(TeamManagerCallbacks(this), 1))

    override fun initViews() {
        val title = getString(R.string.string_team_manager)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        viewModel.observeToast().to(autoDisposable(scopeProvider))
            .subscribe { showToast(it) }

        // The load starts after the toast subscription is in place, so a failure message from the
        // first request is not missed.
        if (DictionaryCache.loaded) {
            viewModel.loadVideoGroups()
        } else {
            viewModel.loadMonitorGroups()
        }

        // LiveData keeps the latest value and resends it to a new observer, so results are shown
        // again after the activity is recreated.
        viewModel.groupsResult.observe(this) { TeamManagerClickHandler(this, 0)(it) }
        viewModel.saveResult.observe(this) { TeamManagerClickHandler(this, 1)(it) }
        adapter.setOnItemClickListener(TeamManagerCallbacks(this))
    }

    override fun initData() {
        ViewUtils.onClick(binding.addButton, TeamManagerClickHandler(this, 2))
        ViewUtils.onClick(binding.searchButton, TeamManagerClickHandler(this, 3))
        ViewUtils.onClick(binding.deleteButton, TeamManagerClickHandler(this, 4))
    }

    companion object {
        @JvmField
        val defaultFlag = 0
    }
}
