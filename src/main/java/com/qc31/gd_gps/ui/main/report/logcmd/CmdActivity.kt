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
import com.qc31.gd_gps.entity.report.CmdsEntity
import com.qc31.gd_gps.net.ServiceHelper

/** Command picker of [LogCmdActivity]: lists the platform's commands; a row goes back as "id" and "other" (its name). */
class CmdActivity : TypedBindingActivity<EditTextRowBinding>(SearchRecyclerBindingInflater, 0) {

    val viewModel by viewModels<CmdViewModel> { CmdVMFactory.getInstance(ServiceHelper.instance.repository) }
    private val adapter = CmdAdapter(R.layout.report_object)

    override fun initViews() {
        super.initViews()
        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.title_all_cmd))
        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = adapter
        viewModel.dataObserver().autoDispose(scopeProvider).subscribe { adapter.setList(it) }
        viewModel.getCmdData()
    }

    override fun initData() {
        binding.editText.doAfterTextChanged { viewModel.searchCmds(it.toString()) }
        adapter.setOnItemClickListener { _, _, i ->
            setResult(RESULT_OK, Intent().putExtra("id", adapter.getItem(i).id).putExtra("other", adapter.getItem(i).name))
            finish()
        }
    }

    class CmdAdapter(layoutResId: Int) : BaseQuickAdapter<CmdsEntity.InfoEntity, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: CmdsEntity.InfoEntity) {
            holder.setText(android.R.id.text1, item.name)
        }
    }
}
