/*
 * Shows a team's terminals as a list with a selection mark and submits the choice through
 * ChooseTmnCallback. initViews builds the list and passes the teamId extra to TmnManagerViewModel3
 * as its keyword. It then starts loading and observes tmnsLiveData. initData wires the row clicks
 * and the submit button.
 */
package com.qc31.gd_gps.ui.main.other.tmnmanager

import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.FunctionObserver
import app.base.TypedBindingActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.ListItemClickListener
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityChooseTmnBinding
import events.UiEventConsumer
import ext.lazyUnsafe
import ext.onClick
import choose.team.TmnEmptyViewFactory
import app.binding.MultiViewBinding
import app.rx.ScopedObservable
import app.scope.ScopeSource
import app.scope.ScopeUtils as ScopeHelper
import app.tmn.ui.ChooseTmnCallback
import app.tmn.ui.TmnManagerViewModel3

class ChooseTmnActivity : TypedBindingActivity<ActivityChooseTmnBinding>(ActivityChooseTmnBinding::inflate, 0) {

    private lateinit var sureVB: MultiViewBinding

    val tmnAdapter by lazyUnsafe { ChooseTmnAdapter() }

    val viewModel: TmnManagerViewModel3 by viewModels()

    val lazyHolder = lazyUnsafe(TmnEmptyViewFactory(this, 5))

    override fun initViews() {
        super.initViews()
        val title = getString(R.string.choose_tmn)
        findViewById<MToolbar>(R.id.toolbar)
                .setTitle(title)
        sureVB = MultiViewBinding.bindSure(binding.root)
        sureVB.sureButton.setText(R.string.submit)
        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = tmnAdapter
        // loadData runs only after keyword is set, so the query uses the intent's teamId, or an
        // empty string when the extra is missing.
        viewModel.keyword = intent.getStringExtra("teamId") ?: ""
        viewModel.loadData()
        // Toasts are delivered only while the activity's scope is alive.
        ScopedObservable(viewModel.observeToast(), ScopeHelper.autoDisposable(scopeProvider).scope as ScopeSource, 1)
            .subscribe(UiEventConsumer(this, 14))
        viewModel.tmnsLiveData
            .observe(this, FunctionObserver({ ChooseTmnCallback(this, 0)(it) }, 23))
    }

    override fun initData() {
        // sureVB is assigned in initViews, so initData must run after it.
        tmnAdapter.setOnItemClickListener(ListItemClickListener(this, 10))
        (sureVB.sureButton as TextView).onClick(ChooseTmnCallback(this, 1))
    }

}
