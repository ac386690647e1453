/*
 * Lists TmnManagerViewModel2's tmnLiveData in DeleteTmnAdapter for deletion. Select-all, cancel,
 * delete and row clicks are dispatched to DeleteOtherTmnClickListener, DeleteOtherTmnObserver and
 * ListItemClickListener by numeric selector, and the toolbar icon also goes to
 * DeleteOtherTmnClickListener. onKeyDown adds a step to the back key while the view model is
 * loading.
 */
package com.qc31.gd_gps.ui.main.other.tmnmanager

import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.FunctionObserver
import app.base.TypedBindingActivity
import com.bumptech.glide.AppSession
import com.google.android.datatransport.runtime.scheduling.jobscheduling.ListItemClickListener
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import app.binding3.ActivityDeleteOtherTmnBinding
import app.dialog.ConfirmDialog
import events.UiEventConsumer
import ext.lazyUnsafe
import ext.onClick
import app.rx.ScopedObservable
import app.scope.ScopeSource
import app.scope.ScopeUtils as ScopeHelper
import app.tmn.ui.DeleteOtherTmnAction
import app.tmn.ui.DeleteOtherTmnClickListener
import app.tmn.ui.DeleteOtherTmnObserver
import app.tmn.ui.TmnManagerViewModel2

class DeleteOtherTmnActivity : TypedBindingActivity<ActivityDeleteOtherTmnBinding>(ActivityDeleteOtherTmnBinding::inflate, 0) {

    val adapter by lazyUnsafe { DeleteTmnAdapter() }

    /**
     * Returns the same lazily created adapter as the adapter property.
     */
    fun getDeleteAdapter() = adapter

    val viewModel: TmnManagerViewModel2 by viewModels()

    /**
     * This stays null until some code assigns a dialog; the activity only holds the reference.
     */
    var confirmDialog: ConfirmDialog? = null

    val lazyHolder = lazyUnsafe(DeleteOtherTmnAction(this, 0))

    override fun initViews() {
        super.initViews()
        findViewById<MToolbar>(R.id.toolbar)
                .apply {
                    setTitleRes(R.string.tmn_delete)
                    setIconClickListener(DeleteOtherTmnClickListener(this@DeleteOtherTmnActivity, 2))
                }
        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = adapter
        // Toasts are delivered only while the activity's scope is alive.
        ScopedObservable(viewModel.observeToast(), ScopeHelper.autoDisposable(scopeProvider).scope as ScopeSource, 1)
            .subscribe(UiEventConsumer(this, 15))
        viewModel.tmnLiveData
            .observe(this, FunctionObserver({ DeleteOtherTmnObserver(this, 1)(it) }, 24))
    }

    override fun initData() {
        binding.selectAllButton.setOnClickListener(DeleteOtherTmnClickListener(this, 0))
        binding.cancelButton.setOnClickListener(DeleteOtherTmnClickListener(this, 1))
        binding.deleteButton.onClick(DeleteOtherTmnObserver(this, 0))
        adapter.setOnItemClickListener(ListItemClickListener(this, 11))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Pressing back while loading also calls AppSession.setResultOk. The key still passes to the default
        // handling, so back is not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewModel.loading) {
            AppSession.setResultOk(this)
        }
        return super.onKeyDown(keyCode, event)
    }

}
