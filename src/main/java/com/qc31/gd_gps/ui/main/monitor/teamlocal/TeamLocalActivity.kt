package com.qc31.gd_gps.ui.main.monitor.teamlocal

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ToolbarCallback
import autodispose2.AutoDispose.autoDisposable
import app.base.TypedBindingActivity
import callback.ListResultCallback
import common.ObserverAdapter
import databinding.ActivityTeamLocalBinding
import listener.ActivityListener
import local.TeamLocalInflater
import local.TeamLocalViewModel
import net.ApiClient
import net.GroupMonitorMapper
import observer.ActivityCallback
import rx.RxHelper
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

/**
 * The zero passed with the inflater is kept as given; the toolbar, list and observers are set up
 * in initViews.
 */
class TeamLocalActivity : TypedBindingActivity<ActivityTeamLocalBinding>(TeamLocalInflater.instance, 0) {
    val lazyView = lazy { recyclerBinding.root }
    val adapter = lazy { TeamLocalAdapter() }
    val viewModel = viewModels<TeamLocalViewModel>()
    /**
     * Inflated with no parent and only once, on first use in initData; the same view is reused as
     * the empty placeholder.
     */
    val emptyView = lazy { layoutInflater.inflate(R.layout.layout_empty_view, null) }

    override fun initViews() {
        super.initViews()
        val callback = ToolbarCallback(this, 4)
        val mToolbar = findViewById<MToolbar>(R.id.toolbar)
        mToolbar.setTitle(R.string.string_team_location)
        (mToolbar.binding.max as TextView).setText(R.string.string_team_manager)
        (mToolbar.binding.max as TextView).setVisibility(View.VISIBLE)
        mToolbar.callback = callback

        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = adapter.value
        recyclerBinding.listView.setBackgroundResource(R.color.transparent_text_color)

        // The state stream is disposed with the activity's scope, so no callback reaches a
        // destroyed screen.
        viewModel.value.stateObservable.to(autoDisposable(scopeProvider))
            .subscribe(ListResultCallback(this, 22))
        viewModel.value.liveData.observe(this, ObserverAdapter(ActivityCallback(this, 22), 28))
    }

    override fun initData() {
        adapter.value.setEmptyView(emptyView.value)
        adapter.value.setOnItemChildClickListener(ActivityListener(this, 12))
    }

    /**
     * Refetches on every resume, not only at creation, so coming back to this screen shows current
     * group counts.
     */
    override fun onResume() {
        super.onResume()
        val model = viewModel.value
        // Set before the request starts so observers see the loading state before any result or
        // error.
        model.loading = true
        val source = ApiClient.client().service.getGroupMonitors()
        // Bound to the view model's scope rather than the activity's, so the request lives as long
        // as the model does.
        RxHelper.applySchedulers(source, source).map(GroupMonitorMapper)
            .to(autoDisposable(model))
            .subscribe(ListResultCallback(model, 23), model.errorHandler)
    }

    companion object {
        @JvmField
        val defaultFlag = 0
    }
}
