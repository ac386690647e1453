/*
 * Screen for choosing one or more regions. It requests the default region list, shows it through
 * LoadSir states and lets rows be tapped and a search box be typed in. It hands the checked rows
 * back through RegionConfirmListener when the toolbar's confirm button is hit. Shared state lives
 * in the public adapter and loadService, which the listener classes in this package read from the
 * activity.
 */
package com.qc31.gd_gps.ui.main.report.region

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.base.ToolbarActivity
import app.binding3.RegionsListBinding
import app.di.ViewUtils
import app.handlers.RegionSearchResetHandler
import app.region2.DeleteOtherTmnViewModel
import app.region2.RegionsViewModel
import app.ui.listener.ClickRouter
import app.ui.report.ResultConsumer
import io.reactivex.rxjava3.core.Observable
import app.util3.createMapper
import autodispose2.autoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.RegionInfo

class RegionsActivity : ToolbarActivity<RegionsListBinding>(RegionsListBinding::inflate) {

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Set in initViews before the list subscription, because RegionListObserver uses it on every
     * emission.
     */
    lateinit var loadService: LoadService<*>
    /**
     * Lazy, so initViews and the listener and observer classes all share one instance.
     */
    val adapter by lazy { RegionAdapter(R.layout.item_choose_region) }
    val viewModel: RegionsViewModel by viewModels()
    override fun initViews() {
        val confirmListener = RegionConfirmListener(this)
        val toolbar = findViewById<MToolbar>(R.id.toolbar)
        toolbar.setTitleRes(R.string.title_choose_region)
        toolbar.binding.rightView.setText(R.string.confirm)
        toolbar.binding.rightView.visibility = View.VISIBLE
        toolbar.callback = confirmListener
        loadService = LoadSir.getDefault().register(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // request the region list
        val data = intent.getStringExtra("data") ?: ""
        viewModel.showLoading(true)
        @Suppress("UNCHECKED_CAST")
        (ApiClient.loadDefaultList(ViewUtils.apiService(), "3") as Observable<Any>)
            .autoDispose(viewModel)
            .subscribe(ResultConsumer(viewModel, data, 12), viewModel.errorConsumer())
        viewModel.observeToast().autoDispose(scopeProvider).subscribe { showToast(it) }
        createMapper(viewModel.placeholder, viewModel.placeholder).autoDispose(scopeProvider).subscribe(RegionListObserver(this))
    }

    override fun initData() {
        ViewUtils.onTextChanged(binding.searchInput, RegionSearchResetHandler(this))
        binding.confirmView.setOnClickListener(ClickRouter(this, 23))
        adapter.setOnItemClickListener(DeleteOtherTmnViewModel(this))
    }

    class RegionAdapter(layoutResId: Int, data: MutableList<RegionInfo>? = null) :
        BaseQuickAdapter<RegionInfo, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: RegionInfo) {
            val textView = holder.getView<TextView>(R.id.contentView)
            // shape must be non-null. "1" shows the route icon, "2" the rectangle fence, "3" the
            // circular fence, and any other value the polygon fence.
            holder.setImageResource(R.id.shapeView, when(item.shape!!){
                "1" -> R.drawable.icon_alarm_route_white
                "2" -> R.drawable.fence_rectangle
                "3" -> R.drawable.fence_circular
                else -> R.drawable.fence_polygon
            })
            textView.text = item.name
            // Selection mirrors the item's checked flag, which RegionConfirmListener reads to
            // build the result.
            textView.isSelected = item.isChecked
        }
    }
}
