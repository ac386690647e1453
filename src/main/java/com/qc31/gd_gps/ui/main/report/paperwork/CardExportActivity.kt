package com.qc31.gd_gps.ui.main.report.paperwork

import app.base.RecyclerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CardInfo
import java.io.File

/**
 * Exports the certificates CardsActivity hands over ("data", with "carId" and the chosen "place"):
 * lists them, and the title-bar action writes them to a CSV file in the app's files folder, then
 * returns RESULT_OK.
 */
class CardExportActivity : RecyclerActivity() {
    private lateinit var data: ArrayList<CardInfo>

    override fun initViews() {
        data = intent.getParcelableArrayListExtra<CardInfo>("data") ?: ArrayList()
        val toolbar = findViewById<MToolbar>(R.id.toolbar)
        toolbar.setTitle(getString(R.string.export))
        toolbar.setActionText(getString(R.string.export))
        toolbar.getActionView().setOnClickListener { export() }
        super.initViews()
    }

    override fun initData() = Unit

    override fun setupAdapter() {
        recyclerView.adapter = object : BaseQuickAdapter<CardInfo, BaseViewHolder>(android.R.layout.simple_list_item_1, data) {
            override fun convert(holder: BaseViewHolder, item: CardInfo) {
                holder.setText(android.R.id.text1, "${code(item)}  ${item.effectiveTime ?: ""} - ${item.failureTime ?: ""}")
            }
        }
    }

    private fun code(item: CardInfo) = if (item.transportCode.isNullOrEmpty()) item.drivingCode ?: "" else item.transportCode

    private fun csv(value: String?): String {
        val v = value ?: ""
        return if (v.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + v.replace("\"", "\"\"") + "\"" else v
    }

    private fun export() {
        val carId = intent.getStringExtra("carId") ?: ""
        val place = intent.getStringExtra("place") ?: ""
        val file = File(getExternalFilesDir(null) ?: filesDir, "cards_${carId}_$place.csv")
        file.writeText(buildString {
            appendLine("code,effectiveTime,failureTime,remark")
            data.forEach { appendLine("${csv(code(it))},${csv(it.effectiveTime)},${csv(it.failureTime)},${csv(it.remark)}") }
        })
        toast(file.path, this)
        setResult(RESULT_OK)
        finish()
    }
}
