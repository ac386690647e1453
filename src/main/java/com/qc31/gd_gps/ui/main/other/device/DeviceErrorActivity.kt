/*
 * Lists device anomaly kinds with a count for each, using one query made while the views are set
 * up. The query uses type "1" with an empty filter. Its rows are parsed as DeviceExc and written
 * to the presenter's deviceErrors LiveData. The observer passes each list to the adapter. A
 * failure goes to the presenter's error consumer, and the presenter's toast messages are shown on
 * screen.
 */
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
import app.alarm.EventRouter
import app.device.DeviceListPresenter
import app.api.ApiConfig
import app.util3.parseResultList
import app.api.ApiSchedulers

class DeviceErrorActivity :
    BaseListActivity<ActivityDeviceErrorBinding>(ActivityDeviceErrorBinding::inflate, 0) {
    val adapter by lazy { DeviceAdapter() }
    private val emptyView by lazy {
        buildEmptyView(null) {
            // The retry action on the empty view calls load(true) on the presenter.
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
        // The empty view shows while the adapter holds no rows.
        adapter.setEmptyView(emptyView)
        viewModel.load(true)
        ApiSchedulers.newTransformDefault(ApiConfig.instance.api.queryDeviceExc("1", ""))
            .map { it.parseResultList(DeviceExc::class.java) }
            .autoDispose(viewModel)
            .subscribe({
                viewModel.deviceErrors.value = it
            }, viewModel.errorConsumer())
        viewModel.toastObservable()
            .autoDispose(scopeProvider)
            .subscribe { showToast(it) }
        viewModel.deviceErrors.observe(this) {
            // Each emitted list replaces the adapter contents as a whole.
            adapter.setNewInstance(it)
        }
    }


    override fun initData() {
        // A kind opens the list of its cars, titled with its name and count (EventRouter kind 12).
        adapter.setOnItemClickListener(EventRouter(this, 12))
    }


}
