/*
 * Lists the vehicles behind one offline summary row. The type extra, which the dashboard fills
 * with the row position, selects what the server returns. The title extra heads the toolbar,
 * followed by the count. As on the car-state screen, initViews sets up the list and starts the
 * request, and initData observes results and loading. A nested adapter renders each offline
 * record.
 */
package com.qc31.gd_gps.ui.main.monitor.alldata

import app.base.TypedBindingActivity
import app.monitor.alldata.OfflineStateInfoViewModel
import app.fee.ToolbarListInflater
import app.util3.parseResultList
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding
import app.api.ApiClient
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.autoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.OfflineState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class OfflineStateInfoActivity : TypedBindingActivity<ActivityToolbarListBinding>(ToolbarListInflater, 0) {
    /**
     * Stays empty when no title extra is sent, so the heading is then just the count.
     */
    private var title = ""
    lateinit var toolbar: MToolbar
    /**
     * Inside this class the name resolves to the nested OfflineAdapter below, not to the
     * package-level summary adapter of the same name.
     */
    val offlineAdapter by lazy { OfflineAdapter() }
    private val viewModel by viewModels<OfflineStateInfoViewModel>()

    override fun initViews() {
        super.initViews()
        title = intent.getStringExtra("title") ?: ""
        com.qc31.baselibrary.utils.ToolbarHelper.showOnly(this, R.id.toolbar)
        toolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(title)
        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = offlineAdapter
        // The dashboard sends the row position here, for example "2" for the third row.
        val type = intent.getStringExtra("type") ?: ""
        viewModel.run {
            setLoading(true)
            // Fetched on an IO thread and parsed on the main thread after observeOn; errors go to
            // errorConsumer rather than to stateLiveData.
            ApiClient.service.api.getOfflineDetail(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.parseResultList(OfflineState::class.java) }
                .autoDispose(this)
                .subscribe({ stateLiveData.value = it }, errorConsumer())
        }
    }

    override fun initData() {
        viewModel.stateLiveData.observe(this) {
            offlineAdapter.setNewInstance(it)
            // Rebuilds the heading as title followed by the record count on every update.
            toolbar.setTitle("$title${it.size}")
        }
        // Any emission of the loading stream closes the dialog.
        viewModel.loadingObservable()
            .autoDispose(scopeProvider)
            .subscribe {
                loadingDialog?.dismiss()
            }
    }

    /**
     * Renders one offline record as a numbered card with vehicle identity, address, GPS time,
     * offline duration and offline time.
     */
    class OfflineAdapter :
        BaseQuickAdapter<OfflineState, BaseViewHolder>(R.layout.item_offline_state) {
        override fun convert(holder: BaseViewHolder, item: OfflineState) {
            // Same 1-based, two-digit numbering as the car-state list: position 4 shows "05".
            holder.setText(R.id.tv_index, (holder.layoutPosition + 1).let {
                if (it < 10) "0$it" else it.toString()
            })
            holder.getView<LeftRightTextView>(R.id.item_team_num).setRightText(item.teamName)
            holder.getView<LeftRightTextView>(R.id.item_car_name).setRightText(item.carName)
            holder.getView<LeftRightTextView>(R.id.item_car_num).setRightText(item.carPlate)
            // The address goes to a plain TextView, while the other fields fill the right side of
            // a LeftRightTextView.
            holder.getView<TextView>(R.id.item_addr).text = item.addr
            // A null GPS time shows as empty.
            holder.getView<LeftRightTextView>(R.id.item_time)
                .setRightText(item.gpsTime ?: "")
            holder.getView<LeftRightTextView>(R.id.item_duration)
                .setRightText(item.offlineDuration)
            holder.getView<LeftRightTextView>(R.id.item_offline_time)
                .setRightText(item.offlineTime)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
