package com.qc31.gd_gps.ui.main.other.device

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.autoDispose
import base.BaseListActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.DeviceExc
import databinding.ActivityDeviceErrorBinding
import app.device.DeviceListPresenter
import network.ApiManager
import app.api.ApiSchedulers

class DeviceErrorActivity :
    BaseListActivity<ActivityDeviceErrorBinding>(ActivityDeviceErrorBinding::inflate, 0) {
    private val adapter by lazy { DeviceAdapter() }
    private val emptyView by lazy {
        // Retrying from the empty view calls load(true) on the same view model.
        buildEmptyView(null) {
            viewModel.load(true)
        }
    }

    class DeviceAdapter : BaseQuickAdapter<DeviceExc, BaseViewHolder>(R.layout.item_device) {
        override fun convert(holder: BaseViewHolder, item: DeviceExc) {
            holder.setText(R.id.category, item.real_name)
            holder.setText(R.id.count, item.count.toString())
        }
    }

    private val viewModel by viewModels<DeviceListPresenter>()

    override fun initViews() {
        super.initViews()
        val title = getString(R.string.anomaly)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        var linearLayoutManager = LinearLayoutManager(this)
        recyclerBinding.recycler.layoutManager = linearLayoutManager
        recyclerBinding.recycler.adapter = adapter
        adapter.setEmptyView(emptyView)
        val presenter = viewModel
        presenter.load(true)
        // Requests type "1" with an empty second argument. The stream is bound to the presenter's
        // scope rather than the activity's; the parsed list goes into deviceErrors and failures go
        // to errorConsumer().
        ApiSchedulers.newTransformDefault(ApiManager.api().service.getDeviceError("1", ""))
            .map { it.parseList(DeviceExc::class.java) }
            .autoDispose(presenter)
            .subscribe({
                presenter.deviceErrors.value = it
            }, presenter.errorConsumer())
        viewModel.toastObservable()
            .autoDispose(scopeProvider)
            .subscribe { showToast(it) }
        // LiveData hands over its latest list when the observer becomes active, so the adapter
        // fills even if the request finished before this line.
        viewModel.deviceErrors.observe(this) {
            adapter.setNewInstance(it)
        }
    }


    override fun initData() {
        adapter.setOnItemClickListener { _, _, _ ->
        }
    }


}
