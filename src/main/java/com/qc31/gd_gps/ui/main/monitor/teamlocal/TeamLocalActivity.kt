/*
 * Shows each monitor group with its total, online and offline counts, and reloads the groups from
 * the server every time the screen resumes. initViews sets up the toolbar, puts a TeamLocalAdapter
 * in the list, and subscribes to the view model's state stream and live data. onResume marks the
 * view model as loading and then sends the request, mapping the response and passing it to the
 * view model through TeamLocalTeamsConsumer. The view model is the state both paths share: the
 * request writes into it, and its observers react on this screen.
 */
package com.qc31.gd_gps.ui.main.monitor.teamlocal

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ToolbarCallback
import autodispose2.AutoDispose.autoDisposable
import app.base.TypedBindingActivity
import app.alarm.ui.TeamLocalChildClickListener
import app.api.ApiSchedulers
import app.api.ResponseMapper
import app.base.FunctionObserver
import app.callbacks2.TeamLocalTeamsConsumer
import app.callbacks2.TeamLocalToastConsumer
import app.choose.TeamLocalListFiller
import app.di.ViewUtils
import app.ui.teamlocal.TeamLocalViewModel
import app.video.callback.MultiTargetListener
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

class TeamLocalActivity : TypedBindingActivity<ActivityToolbarListBinding>(ActivityToolbarListBinding::inflate, 0) {
    val lazyView = lazy { recyclerBinding.root }
    val adapter = lazy { TeamLocalAdapter() }
    val viewModel = viewModels<TeamLocalViewModel>()
    /**
     * The view is inflated with a null parent, so the root's layout_* attributes are not applied
     * until the adapter attaches it.
     */
    val emptyView = lazy { layoutInflater.inflate(R.layout.layout_empty_view, null) }

    override fun initViews() {
        super.initViews()
        // The action text opens the team (monitor group) manager.
        val callback = object : ToolbarCallback {
            override fun onRightClick(view: TextView) = MultiTargetListener(this@TeamLocalActivity, 4).onViewClick(view)
        }
        com.qc31.baselibrary.utils.ToolbarHelper.showOnly(this, R.id.toolbar)
        val mToolbar = findViewById<MToolbar>(R.id.toolbar)
        mToolbar.setTitleRes(R.string.string_team_location)
        mToolbar.getActionView().setText(R.string.string_team_manager)
        mToolbar.getActionView().setVisibility(View.VISIBLE)
        mToolbar.callback = callback

        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = adapter.value
        recyclerBinding.listView.setBackgroundResource(R.color.transparent_text_color)

        // AutoDispose ends this subscription when the activity's scope ends, so it does not
        // outlive the screen.
        viewModel.value.stateObservable.to(autoDisposable(scopeProvider))
            .subscribe(TeamLocalToastConsumer(this))
        // LiveData sends values only while this activity is at least started, and it removes the
        // observer on destroy.
        viewModel.value.liveData.observe(this, FunctionObserver(TeamLocalListFiller(this), 28))
    }

    override fun initData() {
        // BaseQuickAdapter shows this view in place of rows whenever its data list is empty.
        adapter.value.setEmptyView(emptyView.value)
        adapter.value.setOnItemChildClickListener(TeamLocalChildClickListener(this))
    }

    /**
     * The reload runs on every resume, so changes made in the team manager appear when the user
     * comes back.
     */
    override fun onResume() {
        super.onResume()
        val model = viewModel.value
        // Loading is set before the request starts, so the state is already in place before any
        // result arrives.
        model.loading = true
        val source = ViewUtils.apiRepository().api.getMonitorGroups()
        // The request is bound to the view model's scope, not the activity's, and failures go to
        // the view model's errorHandler.
        ApiSchedulers.applySchedulers(source, source).map(ResponseMapper.groupMonitor)
            .to(autoDisposable(model))
            .subscribe(TeamLocalTeamsConsumer(model), model.errorHandler)
    }

    companion object {
        @JvmField
        val defaultFlag = 0
    }
}
