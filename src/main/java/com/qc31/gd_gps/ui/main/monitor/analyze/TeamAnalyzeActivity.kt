package com.qc31.gd_gps.ui.main.monitor.analyze

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.api.ResponseMapper2
import autodispose2.AutoDispose
import app.base.ToolbarActivity
import app.binding3.ActivityBindingTeam
import app.callbacks2.TeamAnalyzeBindingInflater
import app.callbacks2.TeamAnalyzeClickListener
import app.callbacks2.TeamAnalyzeLoadConsumer
import app.callbacks2.TeamAnalyzeObserver
import app.callbacks2.TeamAnalyzeStoreProvider
import app.callbacks2.TeamAnalyzeViewModel
import app.callbacks2.TeamItemClickListener
import app.choose.TeamEmptyViewFactory
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import io.reactivex.rxjava3.core.Observable
import util.unsafeLazy

/**
 * The team tree, one level at a time: each row shows a team's cars (online and offline); a row
 * opens its child teams, its direction icon opens the team's cars on the map, and the back row
 * returns one level.
 */
class TeamAnalyzeActivity : ToolbarActivity<ActivityBindingTeam>(TeamAnalyzeBindingInflater) {
    @get:JvmName("getAdapterProperty") private val adapter by unsafeLazy { AnalyzeAdapter() }
    @Suppress("UNCHECKED_CAST")
    private val mViewModel by ViewModelLazy(
        TeamAnalyzeViewModel::class,
        TeamAnalyzeStoreProvider(this, 1) as () -> ViewModelStore,
        TeamAnalyzeStoreProvider(this, 0) as () -> ViewModelProvider.Factory,
        TeamAnalyzeStoreProvider(this, 2) as () -> CreationExtras
    )
    /** Shown in the list while a level has no teams. */
    val emptyView by unsafeLazy { TeamEmptyViewFactory(this)() as android.view.View }

    fun getAdapter(): AnalyzeAdapter = adapter

    fun getViewModel(): TeamAnalyzeViewModel = mViewModel

    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).apply { setTitleRes(R.string.team_car_title) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        mViewModel.observeToast().to(AutoDispose.autoDisposable(scopeProvider)).subscribe { showToast(it) }
        mViewModel.titleLiveData.observe(this) { TeamAnalyzeObserver(this, 0)(it) }
        mViewModel.teamsLiveData.observe(this) { TeamAnalyzeObserver(this, 1)(it) }
        mViewModel.teamListVisibleLiveData.observe(this) { TeamAnalyzeObserver(this, 2)(it) }
        // The platform's teams and cars are fetched once; the root's child teams are then listed.
        mViewModel.setLoading(true)
        @Suppress("UNCHECKED_CAST")
        (ApiConfig.instance.api.getTeamsAndCars(false)
            .compose(ApiSchedulers.ioToMain())
            .map(ResponseMapper2(5)) as Observable<Any>)
            .doOnTerminate { mViewModel.setLoading(false) }
            .to(AutoDispose.autoDisposable(mViewModel))
            .subscribe(TeamAnalyzeLoadConsumer(mViewModel), mViewModel.errorConsumer)
    }

    override fun initData() {
        binding.llTeam.setOnClickListener(TeamAnalyzeClickListener(this, 0))
        binding.ivClear.setOnClickListener(TeamAnalyzeClickListener(this, 1))
        val itemListener = TeamItemClickListener(this)
        adapter.setOnItemClickListener(itemListener)
        adapter.setOnItemChildClickListener(itemListener)
    }
}
