/*
 * Shows a platform's teams as a list with car counts, and opens a team map when a row or its
 * direction icon is tapped. initViews fetches teams and cars into ChooseCarRepository and puts the
 * child teams of viewModel.currentTeamId into teamsLiveData. Observers on teamsLiveData,
 * titleLiveData, teamListVisibleLiveData and the teams() stream then update the list, the title,
 * the visibility of the list and the hint. initData wires the time row, the selector icon and both
 * click paths, and each click path collapses the list before navigating.
 */
package com.qc31.gd_gps.ui.main.monitor.analyze

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.api.ResponseMapper2
import autodispose2.AutoDispose
import app.base.ToolbarActivity
import app.choose.TeamEmptyViewFactory
import app.choose2.ChooseCarRepository
import app.listener2.AppContextHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TeamCars
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.binding3.ActivityBindingTeam
import app.callbacks2.TeamAnalyzeViewModel
import util.unsafeLazy

class TeamAnalyzeActivity : ToolbarActivity<ActivityBindingTeam>(ActivityBindingTeam::inflate) {
    @get:JvmName("getAdapterProperty") private val adapter by unsafeLazy { AnalyzeAdapter() }
    @get:JvmName("getViewModelProperty") private val viewModel by viewModels<TeamAnalyzeViewModel>()
    /** Shown in the list while a level has no teams (app.callbacks2.TeamAnalyzeObserver). */
    val emptyView by unsafeLazy { TeamEmptyViewFactory(this)() as android.view.View }

    /**
     * Exposes the private lazy adapter. The JvmName on the property keeps its getter's JVM name
     * apart from this function's signature.
     */
    fun getAdapter(): AnalyzeAdapter = adapter

    fun getViewModel(): TeamAnalyzeViewModel = viewModel

    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).apply { setTitleRes(R.string.team_car_title) }
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(this@TeamAnalyzeActivity)
            recyclerView.setAdapter(adapter)
        }
        viewModel.run {
            // The platform's teams and cars are fetched here and the root's child teams are stored
            // in teamsLiveData, whose observer fills the list. The subscription is scoped to the
            // view model.
            ApiConfig.instance.api.getTeamsAndCars(false)
                .compose(ApiSchedulers.ioToMain())
                .map(ResponseMapper2.TEAM_CARS)
                .to(AutoDispose.autoDisposable(this))
                .subscribe({
                    // The repository is loaded before listChildTeams is called, so the child
                    // lookup sees the fresh data. Setting teamsLiveData then fires the observer
                    // below.
                    ChooseCarRepository.loadTeamCars(it as TeamCars, false)
                    teamsLiveData.value = ChooseCarRepository.listChildTeams(currentTeamId)
                }, errorConsumer)
        }
        // Each emission arrives on the main thread and stops with scopeProvider. It hides the
        // page's loading indicator and passes the value to hint, just as the teamsLiveData
        // observer passes its emptiness flag.
        viewModel.teams().observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                binding.apply {
                    pageView.loadingVisible(false)
                    hint(it)
                }
            }

        viewModel.titleLiveData.observe(this) {
            binding.titleTimeTv.text = it
        }
        // Every new list replaces the adapter's rows. A null or empty list hides the RecyclerView
        // and calls hint(true). doTeamInfoCar runs after each update.
        viewModel.teamsLiveData.observe(this) {
            adapter.setList(it)
            binding.apply {
                recyclerView.isGone = it.isNullOrEmpty()
                hint(it.isNullOrEmpty())
            }
            viewModel.doTeamInfoCar()
        }
        // A null value counts as false: for null or false the list is hidden, the page view is
        // shown and the selector is unselected.
        viewModel.teamListVisibleLiveData.observe(this) {
            binding.apply {
                recyclerView.isVisible = it == true
                pageView.isGone = it == true
                selectIv.isSelected = it == true
            }
        }
    }

    override fun initData() {
        binding.apply {
            timeRl.setOnClickListener { viewModel.doTime() }
            selectIv.setOnClickListener { viewModel.updateTeamListVisible() }
        }
        // A row tap hides the list and unselects the selector. updateTeamListVisible is called
        // only while the view model still marks the list visible, so the stored state matches the
        // hidden view before the map opens.
        adapter.setOnItemClickListener { _, _, position ->
            binding.selectIv.isSelected = false
            binding.recyclerView.isVisible = false
            if (viewModel.teamListVisibleLiveData.value == true) viewModel.updateTeamListVisible()
            startActivity(teamMap(position))
        }
        // Taps on the direction icon, registered in AnalyzeAdapter, follow the same path as row
        // taps.
        adapter.setOnItemChildClickListener { _, _, position ->
            binding.selectIv.isSelected = false
            binding.recyclerView.isVisible = false
            if (viewModel.teamListVisibleLiveData.value == true) viewModel.updateTeamListVisible()
            startActivity(teamMap(position))
        }
    }

    /** The team map (the registry's "ZalleNoActivity") for the row's team. */
    private fun teamMap(position: Int) = adapter.data[position].let {
        // position indexes adapter.data, so it must refer to a row that is currently shown. carNum
        // is sent as a String, while teamId and teamName are sent as they are.
        Intent(this, AppContextHolder.activityRegistry.getActivityClass("ZalleNoActivity"))
            .putExtra("teamId", it.teamId).putExtra("carNum", it.carNum.toString()).putExtra("teamName", it.teamName)
    }
}
