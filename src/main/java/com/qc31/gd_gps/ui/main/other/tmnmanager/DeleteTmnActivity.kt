package com.qc31.gd_gps.ui.main.other.tmnmanager

import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.autoDispose
import app.base.TypedBindingActivity
import com.bumptech.glide.c_2
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import app.binding3.DeleteTmnBinding
import app.dialog.ConfirmDialog
import ext.throttleClick
import app.tmn.ui.DeleteTmnTask
import tmn.DeleteTmnViewModel

/**
 * 功能描述：终端批量删除
 */
class DeleteTmnActivity : TypedBindingActivity<DeleteTmnBinding>(DeleteTmnBinding::inflate, 0) {

    lateinit var confirmDialog: ConfirmDialog

    val adapter: DeleteTmnAdapter by lazy { DeleteTmnAdapter() }
    val viewModel by viewModels<DeleteTmnViewModel>()
    private val helper: DeleteTmnTask by lazy { DeleteTmnTask(this) }

    override fun initData() {
        super.initData()

        findViewById<MToolbar>(R.id.mToolbar).apply {
            setTitleRes(R.string.delete_terminal_batch)
            setIconClickListener { finish() }
        }

        // A missing "teamId" extra becomes an empty string, so the view model never holds null.
        viewModel.teamId = intent.getStringExtra("teamId") ?: ""
        binding.itemTeam.setRightText(intent.getStringExtra("teamName"))

        //设置数据源
        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = adapter

        viewModel.toastObserver()
            .autoDispose(scopeProvider)
            .subscribe { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        viewModel.loadData()

        //终端列表
        viewModel.tmnsLiveData.observe(this) { adapter.setList(it) }
        //提示信息
        viewModel.messageLiveData.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun initListener() {
        binding.selectAllView.setOnClickListener {
            // Only the loaded rows are flagged; every row is rebound so each icon shows its new
            // flag.
            adapter.data.forEach { tmn -> tmn.isChoose = true }
            adapter.notifyDataSetChanged()
        }
        binding.clearView.setOnClickListener {
            adapter.data.forEach { tmn -> tmn.isChoose = false }
            adapter.notifyDataSetChanged()
        }
        binding.deleteView.throttleClick {
            // Only rows flagged isChoose are sent; with none chosen, an empty list is passed.
            viewModel.deleteTmn(adapter.data.filter { tmn -> tmn.isChoose })
        }

        //列表点击切换选中状态
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            item.isChoose = !item.isChoose
            // Rebinds just the tapped row, whose icon follows isChoose.
            adapter.notifyItemChanged(position)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Runs only for the back key after the view model reports a change; super still handles
        // the key afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewModel.changed) {
            c_2.u(this)
        }
        return super.onKeyDown(keyCode, event)
    }
}
