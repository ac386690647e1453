package com.qc31.gd_gps.ui.main.report.logcmd

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.TypedBindingActivity
import app.binding3.EditTextRowBinding
import app.ui.factory.SearchRecyclerBindingInflater
import autodispose2.autoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.LogsEntity
import com.qc31.gd_gps.net.ServiceHelper

/** Log type picker of [LogCmdActivity]: lists the platform's log types; a row goes back as "id" and "other" (its name). */
class LogsActivity : TypedBindingActivity<EditTextRowBinding>(SearchRecyclerBindingInflater, 0) {

    val viewModel by viewModels<LogsViewModel> { LogsVMFactory.getInstance(ServiceHelper.instance.repository) }
    private val adapter = LogAdapter(R.layout.report_object)

    override fun initViews() {
        super.initViews()
        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.title_all_log))
        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = adapter
        viewModel.dataObserver().autoDispose(scopeProvider).subscribe { adapter.setList(it) }
        viewModel.getLogData()
    }

    override fun initData() {
        binding.editText.doAfterTextChanged { viewModel.searchLog(it.toString()) }
        adapter.setOnItemClickListener { _, _, i ->
            setResult(RESULT_OK, Intent().putExtra("id", adapter.getItem(i).id).putExtra("other", adapter.getItem(i).res))
            finish()
        }
    }

    class LogAdapter(layoutResId: Int) : BaseQuickAdapter<LogsEntity.InfoEntity, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: LogsEntity.InfoEntity) {
            holder.setText(android.R.id.text1, item.res + " [" + item.action + "]")
        }
    }
}
