package com.qc31.gd_gps.ui.main.other.tmnmanager

import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.FunctionObserver
import app.base.TypedBindingActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.d_2
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import databinding.ActivityChooseTmnBinding
import events.UiEventConsumer
import ext.lazyUnsafe
import ext.onClick
import choose.team.TaskInvoker
import app.binding.MultiViewBinding
import app.rx.ScopedObservable
import app.scope.ScopeSource
import scoping.ScopeHelper
import tmn.ChooseTmnActivityListener
import app.tmn.ui.TmnManagerViewModel3

class ChooseTmnActivity : TypedBindingActivity<ActivityChooseTmnBinding>(ActivityChooseTmnBinding::inflate, 0) {

    private lateinit var sureBinding: MultiViewBinding

    val tmnAdapter by lazyUnsafe { ChooseTmnAdapter() }

    val viewModel: TmnManagerViewModel3 by viewModels()

    private val lazyDelegate by lazyUnsafe(TaskInvoker(this, 5))

    override fun initViews() {
        super.initViews()
        val title = getString(R.string.choose_tmn)
        findViewById<MToolbar>(R.id.toolbar)
                .setTitle(title)
        // initData reads sureBinding, so it must be bound here first.
        sureBinding = MultiViewBinding.bind(binding.sureLayout)
        (sureBinding.button as TextView).setText(R.string.submit)
        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = tmnAdapter
        // The teamId extra becomes the search keyword. A missing extra gives an empty keyword.
        viewModel.keyword = intent.getStringExtra("teamId") ?: ""
        viewModel.loadData()
        ScopedObservable(viewModel.uiEvents(), ScopeHelper.autoDisposable(scopeProvider).scope as ScopeSource, 1)
            .subscribe(UiEventConsumer(this, 14))
        // The list observer is tied to this activity's lifecycle.
        viewModel.tmnsLiveData
            .e(this, FunctionObserver(ChooseTmnActivityListener(this, 0), 23))
    }

    override fun initData() {
        tmnAdapter.setOnItemClickListener(d_2(this, 10))
        (sureBinding.button as TextView).onClick(ChooseTmnActivityListener(this, 1))
    }

}
