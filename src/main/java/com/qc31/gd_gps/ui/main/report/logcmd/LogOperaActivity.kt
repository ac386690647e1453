package com.qc31.gd_gps.ui.main.report.logcmd

import app.base.RecyclerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.CmdLogEntity
import com.qc31.gd_gps.utils.DataUtil

/** Result of [LogCmdActivity]: the rows its view model kept in DataUtil, one line each (time, operator, content). */
class LogOperaActivity : RecyclerActivity() {

    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.title_report_log))
        super.initViews()
    }

    override fun initData() {
    }

    override fun setupAdapter() {
        recyclerView.adapter = object : BaseQuickAdapter<CmdLogEntity.InfoEntity, BaseViewHolder>(R.layout.report_object) {
            override fun convert(holder: BaseViewHolder, item: CmdLogEntity.InfoEntity) {
                holder.setText(android.R.id.text1, listOfNotNull(item.time, item.oper, item.content ?: item.cmd).joinToString("  "))
            }
        }.apply { setList(DataUtil.logCmdEntity?.data) }
    }
}
