/*
 * Lets the user tick terminals of one team and delete them as a batch. The team id from the launch
 * intent is stored as viewModel.keyword before loadData runs, so the load works on that team.
 * Loaded terminals (tmnsLiveData) and delete results (messageLiveData) are handed to
 * DeleteTmnEventHandler with codes 1 and 2. Each row's isChoose flag holds its ticked state, and
 * the adapter reads it when drawing. Leaving with the back key after viewModel.changed is set
 * calls AppSession.setResultOk first.
 */
package com.qc31.gd_gps.ui.main.other.tmnmanager

import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.autoDispose
import app.base.TypedBindingActivity
import com.bumptech.glide.AppSession
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import app.binding3.DeleteTmnBinding
import app.dialog.ConfirmDialog
import ext.onClick as throttleClick
import app.tmn.ui.DeleteTmnTask
import app.tmn.ui.DeleteTmnEventHandler
import app.tmn.ui.TmnManagerViewModel3

/**
 * 功能描述：终端批量删除
 */
class DeleteTmnActivity : TypedBindingActivity<DeleteTmnBinding>(DeleteTmnBinding::inflate, 0) {

    var confirmDialog: ConfirmDialog? = null

    val adapter: DeleteTmnAdapter by lazy { DeleteTmnAdapter() }
    val viewModel by viewModels<TmnManagerViewModel3>()
    /**
     * Built on first access from the value of DeleteTmnTask(this, 0); the cast to View throws at
     * that moment if the call returns anything else.
     */
    val emptyView by lazy { DeleteTmnTask(this, 0)() as View }

    override fun initData() {
        findViewById<MToolbar>(R.id.toolbar).apply {
            setTitleRes(R.string.delete_terminal_batch)
            setIconClickListener { finish() }
        }

        // Must be set before loadData below; a missing extra gives an empty keyword rather than
        // null.
        viewModel.keyword = intent.getStringExtra("teamId") ?: ""
        binding.itemTeam.setRightText(intent.getStringExtra("teamName"))

        //设置数据源
        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = adapter

        viewModel.observeToast()
            .autoDispose(scopeProvider)
            .subscribe { showToast(it) }
        viewModel.loadData()

        //终端列表
        viewModel.tmnsLiveData.observe(this) { DeleteTmnEventHandler(this, 1)(it) }
        //删除结果
        viewModel.messageLiveData.observe(this) { DeleteTmnEventHandler(this, 2)(it) }
        initListener()
    }

    fun initListener() {
        binding.selectAllView.setOnClickListener {
            // Every row in adapter.data is ticked, and notifyDataSetChanged redraws all rows so
            // each check image shows its new flag.
            adapter.data.forEach { tmn -> tmn.isChoose = true }
            adapter.notifyDataSetChanged()
        }
        binding.clearView.setOnClickListener {
            adapter.data.forEach { tmn -> tmn.isChoose = false }
            adapter.notifyDataSetChanged()
        }
        // The checked rows are confirmed in a dialog before the delete request goes out.
        binding.deleteView.throttleClick(DeleteTmnEventHandler(this, 0))

        //列表点击切换选中状态
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // A tap flips only this row, so notifyItemChanged redraws just that position.
            item.isChoose = !item.isChoose
            adapter.notifyItemChanged(position)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key with viewModel.changed set marks the result; the super call still runs
        // afterwards, so back is handled as usual either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewModel.changed) {
            AppSession.setResultOk(this)
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
