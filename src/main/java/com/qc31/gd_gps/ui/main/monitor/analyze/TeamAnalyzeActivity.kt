package com.qc31.gd_gps.ui.main.monitor.analyze

import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiRepository
import app.api.ResponseMapper2
import autodispose2.AutoDispose
import app.base.ToolbarActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.binding3.ActivityBindingTeam
import rx.RxUtils
import app.callbacks2.TeamAnalyzeViewModel
import util.unsafeLazy

class TeamAnalyzeActivity : ToolbarActivity<ActivityBindingTeam>(ActivityBindingTeam::inflate) {
    private val adapter by unsafeLazy { AnalyzeAdapter() }
    private val viewModel by viewModels<TeamAnalyzeViewModel>()
    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).apply { setTitleRes(R.string.team_car_title) }
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(this@TeamAnalyzeActivity)
            recyclerView.setAdapter(adapter)
        }
        viewModel.run {
            // The team list is fetched here and stored in teamsLiveData, whose observer fills the
            // list. The subscription is scoped to the view model.
            ApiRepository.instance.service.teamsAndCars(false)
                .let { RxUtils.applySchedulers(it, it) }
                .map(ResponseMapper2)
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ teamsLiveData.value = it }, errorConsumer())
        }
        // teams() emissions update views, so they are moved to the main thread first. Each
        // emission hides the loading view and is passed to hint.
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
        // Each emission replaces the adapter contents. An empty list hides the RecyclerView and is
        // reported to hint. The per-team car lookup runs after every update.
        viewModel.teamsLiveData.observe(this) {
            adapter.setList(it)
            binding.apply {
                recyclerView.isGone = it.isEmpty()
                hint(it.isEmpty())
            }
            viewModel.doTeamInfoCar()
        }
        // The team list and pageView are shown in turn, never together. selectIv's selected state
        // mirrors the list's visibility.
        viewModel.teamListVisibleLiveData.observe(this) {
            binding.apply {
                recyclerView.isVisible = it
                pageView.isGone = it
                selectIv.isSelected = it
            }
        }
    }

    override fun initData() {
        binding.apply {
            timeRl.setOnClickListener { viewModel.doTime() }
            selectIv.setOnClickListener { viewModel.updateTeamListVisible() }
        }
        // An item tap and a direction-icon tap do the same thing: collapse the list and open the
        // map for that row's team.
        adapter.setOnItemClickListener { _, _, position ->
            binding.selectIv.isSelected = false
            binding.recyclerView.isVisible = false
            startActivity<TeamMapActivity.Intents> {
                team = adapter.data[position]
            }
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            binding.selectIv.isSelected = false
            binding.recyclerView.isVisible = false
            startActivity<TeamMapActivity.Intents> {
                team = adapter.data[position]
            }
        }
    }
}
