/*
 * Shows tire pressure report details taken from DictionaryCache.itemList. Each cached report is
 * copied into the view model as a new PsiRpt reset to state 0 with its first entry's values, and
 * the list is published through rptListData. displayData is observed through a FunctionObserver.
 * The pressure and temperature radio groups each get a UnitCheckedListener, and row child clicks
 * go to PsiRptChildClickListener. A KeyValuePopup is created lazily in initData and given a
 * CallbackDispatcher as its listener.
 */
package com.qc31.gd_gps.ui.main.report.psirpt

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.TypedBindingActivity
import app.binding3.ActivityPsiRptInfoBinding
import app.handlers.ReportActionHandler
import app.handlers.CallbackDispatcher
import app.dialog.KeyValuePopup
import app.listener.PsiRptChildClickListener
import app.util2.DictionaryCache
import app.web.FunctionObserver
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.PsiRpt
import report.binding.PsiRptInfoViewModel
import report.binding.UnitCheckedListener

class PsiRptInfoActivity :
    TypedBindingActivity<ActivityPsiRptInfoBinding>(ActivityPsiRptInfoBinding::inflate, 0) {
    var checkedMode: Int = 0
    private val viewModel: PsiRptInfoViewModel by viewModels()
    private val adapterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PsiRptInfoAdapter()
    }
    val adapter by adapterLazy
    /**
     * Created on first access, which is in initData when its listener is set.
     */
    val exportHelperLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KeyValuePopup(this@PsiRptInfoActivity)
    }

    override fun initViews() {
        super.initViews()
        findViewById<MToolbar>(R.id.toolbar).setTitleText(
            intent.getStringExtra("title") ?: ""
        )
        val list = viewModel.rptList
        // The view model outlives recreation while initViews runs again, so clearing stops rows
        // from being duplicated.
        list.clear()
        // Rebuild the rows from the cached reports, starting at state 0
        DictionaryCache.itemList?.forEach { item ->
            val it = item as PsiRpt
            // The array needs at least one entry with four values, since state 0 reads array[0][0]
            // to array[0][3].
            val array = it.array
            list.add(
                PsiRpt(
                    array,
                    0,
                    array[0][0],
                    array[0][1],
                    array[0][2],
                    array[0][3],
                    it.plate,
                    it.time
                )
            )
        }
        // Publishes the rebuilt list once, after all rows are added.
        viewModel.rptListData.value = list
        recyclerBinding.listView.run {
            layoutManager = LinearLayoutManager(this@PsiRptInfoActivity)
            adapter = this@PsiRptInfoActivity.adapter
        }
        viewModel.displayData.observe(this, FunctionObserver(ReportActionHandler(this, 3), 5))
    }

    override fun initData() {
        binding.rgPressureUnit.setOnCheckedChangeListener(UnitCheckedListener(this, 0))
        binding.rgTempUnit.setOnCheckedChangeListener(UnitCheckedListener(this, 1))
        exportHelperLazy.value.listener = CallbackDispatcher(this)
        adapter.setOnItemChildClickListener(PsiRptChildClickListener(this))
    }
}
