/*
 * Shows either a car's signal states or its reminders in a numbered list, chosen by the "other"
 * argument. bindViews reads that argument into remindType and picks the adapter and which of view0
 * and view1 is visible. initView requests sign info for the shared carId with that type. It stores
 * sgnStts or reminds in the view model's LiveData, whose observer fills the matching adapter.
 */
package com.qc31.gd_gps.ui.main.monitor.carinfo

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.locale.JsonUtils
import com.qc31.gd_gps.entity.SgnRemind
import autodispose2.AutoDispose
import app.base.BaseBindingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.NameValue
import app.binding3.SignFragmentBinding
import util.unsafeLazy
import app.carinfo.CarInfoViewModel
import app.carinfo.SignBindingInflater

/**
 * 信号与提醒
 */
class SignRemindFragment : BaseBindingFragment<SignFragmentBinding>(SignBindingInflater) {

    private val viewModel by activityViewModels<CarInfoViewModel>()

    /**
     * "0" selects the signal page and any other value the remind page. The field holds "0" until
     * bindViews reads the arguments.
     */
    private var remindType = "0"
    private val signalAdapter by unsafeLazy { SignalAdapter() }
    private val remindAdapter by unsafeLazy { RemindAdapter() }

    override fun initView() {
        // remindType is assigned in bindViews, so the type sent in this request matches the
        // argument only if bindViews has already run.
        val type = remindType
        viewModel.run {
            ApiConfig.instance.api.getSgnInfo(carId, type)
                .compose(ApiSchedulers.ioToMain())
                .map { JsonUtils.gson.fromJson(it.result.toString(), SgnRemind::class.java) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({
                    // With type "0" only sgnStts is kept, and with any other type only reminds.
                    // The two pages share one activity-scoped view model but write to different
                    // LiveData.
                    if (type == "0") signalLiveData.value = it.sgnStts else remindLiveData.value = it.reminds
                }, errorConsumer())
            // Each instance observes only the LiveData for its own type. Every emission
            // replaces the adapter's rows.
            if (remindType == "0") signalLiveData.observe(this@SignRemindFragment) {
                signalAdapter.setList(it)
            } else remindLiveData.observe(this@SignRemindFragment) {
                remindAdapter.setList(it)
            }
        }
    }

    override fun loadData() {
    }

    override fun bindViews(view: View) {
        // Missing arguments or a missing key fall back to "0", the signal page.
        remindType = arguments?.getString("other") ?: "0"
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The adapter and the visible one of view0 and view1 are set together, so both always
        // match remindType.
        if (remindType == "0") {
            binding.recyclerView.adapter = signalAdapter
            binding.view0.isVisible = true
            binding.view1.isGone = true
        } else {
            binding.view0.isGone = true
            binding.view1.isVisible = true
            binding.recyclerView.adapter = remindAdapter
        }
    }

    class SignalAdapter(layoutResId: Int = R.layout.item_sign_signal, data: MutableList<NameValue>? = null) :
        BaseQuickAdapter<NameValue, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: NameValue) {
            // Row numbers start at 1, so layoutPosition 0 shows "1".
            holder.setText(R.id.tv_index, (holder.layoutPosition + 1).toString())
            holder.setText(R.id.tv_name, item.name)
            holder.setText(R.id.tv_value, item.value)
        }
    }

    class RemindAdapter(layoutResId: Int = R.layout.item_sign_remind, data: MutableList<NameValue>? = null) :
        BaseQuickAdapter<NameValue, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: NameValue) {
            // A value "x,y" puts x in tv_start and y in tv_end, and any parts after the second are
            // ignored. A value without a comma goes whole into tv_start and clears tv_end.
            // Splitting "" gives [""], so values[0] always exists.
            val values = item.value.split(",")
            holder.setText(R.id.tv_index, (holder.layoutPosition + 1).toString())
            holder.setText(R.id.tv_name, item.name)
            if (values.size > 1) {
                holder.setText(R.id.tv_start, values[0])
                holder.setText(R.id.tv_end, values[1])
            } else {
                holder.setText(R.id.tv_start, values[0])
                holder.setText(R.id.tv_end, "")
            }
        }
    }
}
