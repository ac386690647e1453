/*
 * Lists the devices in one anomaly kind. The kind arrives as the "data" extra and is sent as the
 * filter of a type "2" query. Parsed DeviceInfo rows go into the presenter's deviceInfos LiveData,
 * and its observer hands each list to the adapter. Each row shows a running number, the plate,
 * owner, phone, duration, graded satellite and signal values, and the address. The level strings
 * are read lazily the first time a row is bound.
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
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.DeviceInfo
import databinding.ActivityDeviceInfoBinding
import app.device.DeviceListPresenter
import app.api.ApiConfig
import app.util3.parseResultList
import app.api.ApiSchedulers

class DeviceInfoActivity :
    BaseListActivity<ActivityDeviceInfoBinding>(ActivityDeviceInfoBinding::inflate, 0) {

    private val adapter by lazy { DeviceInfoAdapter() }
    private val viewModel by viewModels<DeviceListPresenter>()
    private val emptyView by lazy {
        buildEmptyView(null) {
            viewModel.load(true)
        }
    }
    /**
     * This text is shown when a satellite or signal value is zero or negative.
     */
    private val noneText by lazy {
        getString(R.string.none_device)
    }
    private val levelOneText by lazy {
        getString(R.string.level_one)
    }
    private val levelTwoText by lazy {
        getString(R.string.level_two)
    }
    private val levelThreeText by lazy {
        getString(R.string.level_three)
    }

    /**
     * It is an inner class so that convert can read the activity's lazy level strings.
     */
    inner class DeviceInfoAdapter :
        BaseQuickAdapter<DeviceInfo, BaseViewHolder>(R.layout.item_device_info) {
        override fun convert(holder: BaseViewHolder, item: DeviceInfo) {
            // Positions 0 to 8 are padded to two digits, "01" to "09". From position 9 the number
            // is written plainly, so position 9 shows "10".
            holder.setText(
                R.id.number, if (holder.layoutPosition < 9) {
                    "0${holder.layoutPosition + 1}"
                } else {
                    (holder.layoutPosition + 1).toString()
                }
            )
            holder.getView<LeftRightTextView>(R.id.plate).setRightText(item.plate)
            // A missing owner or phone is shown as blank text.
            holder.getView<LeftRightTextView>(R.id.user).setRightText(item.owner ?: "")
            holder.getView<LeftRightTextView>(R.id.phone)
                .setRightText(item.ownerPhone ?: "")
            holder.getView<LeftRightTextView>(R.id.duration)
                .setRightText(item.time)

            // Satellite counts are graded as follows: 1 to 3 is level one, 4 to 6 is level two,
            // and 7 or more is level three. For example, 5 shows "5-" followed by the level two
            // text.
            holder.getView<LeftRightTextView>(R.id.satellite).setRightText(
                item.satl.run {
                    when {
                        this <= 0 -> {
                            noneText
                        }
                        this in 1..3 -> {
                            "$this-$levelOneText"
                        }
                        this in 4..6 -> {
                            "$this-$levelTwoText"
                        }
                        else -> {
                            "$this-$levelThreeText"
                        }
                    }
                }
            )
            // Signal uses wider bands: 1 to 9 is level one, 10 to 20 is level two, and 21 or more
            // is level three. For example, 15 shows "15-" followed by the level two text.
            holder.getView<LeftRightTextView>(R.id.signal).setRightText(
                item.sgn.run {
                    when {
                        this <= 0 -> {
                            noneText
                        }
                        this in 1..9 -> {
                            "$this-$levelOneText"
                        }
                        this in 10..20 -> {
                            "$this-$levelTwoText"
                        }
                        else -> {
                            "$this-$levelThreeText"
                        }
                    }
                }
            )
            holder.setText(R.id.address, item.addr)
        }

    }

    override fun initViews() {
        super.initViews()
        // Without a "data" extra, the query is sent with an empty filter.
        val data = intent.getStringExtra("data") ?: ""
        val title = intent.getStringExtra("title") ?: ""
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)
        var linearLayoutManager = LinearLayoutManager(this)
        recyclerBinding.recycler.layoutManager = linearLayoutManager
        recyclerBinding.recycler.adapter = adapter
        adapter.setEmptyView(emptyView)
        viewModel.load(true)
        // The call is made once, when the views are set up. The subscription lives as long as the
        // presenter's scope.
        ApiSchedulers.newTransformDefault(ApiConfig.instance.api.queryDeviceExc("2", data))
            .map { it.parseResultList(DeviceInfo::class.java) }
            .autoDispose(viewModel)
            .subscribe({
                viewModel.deviceInfos.value = it
            }, viewModel.errorConsumer())
        viewModel.toastObservable()
            .autoDispose(scopeProvider)
            .subscribe { showToast(it) }
        // The adapter only changes when deviceInfos emits. The observer is tied to this activity's
        // lifecycle.
        viewModel.deviceInfos.observe(this) {
            adapter.setNewInstance(it)
        }
    }


    override fun initData() {

    }


}
