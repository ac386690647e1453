/*
 * Lists expiry records in a vertical RecyclerView, one card per Expire item with a zero-padded row
 * number. It shares the activity-scoped ArrearsViewModel, so every instance inside the same
 * activity observes the same expireLiveData that the host activity fills. The showResultTitle flag
 * lets the host use one class for two pages that differ only in the result row's label.
 */
package com.qc31.gd_gps.ui.main.home.arrears

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadSirFragment
import app.binding.SingleRecyclerBinding
import util.unsafeLazy
import app.dialog.ArrearsNoticeObserver
import arrears.ArrearsViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.Expire

class ArrearsFragment : BaseLoadSirFragment<SingleRecyclerBinding>(SingleRecyclerBinding::inflate) {
    /**
     * activityViewModels returns the instance the host activity created, not a new per-fragment
     * one.
     */
    private val viewModel: ArrearsViewModel by activityViewModels()
    val expireAdapter by unsafeLazy { ExpireAdapter() }

    /**
     * Set by the host before the fragment is shown. It is read each time a row is bound.
     */
    var showResultTitle = false

    inner class ExpireAdapter : BaseQuickAdapter<Expire, BaseViewHolder>(R.layout.item_expire_info) {
        protected override fun convert(holder: BaseViewHolder, item: Expire) {
            // Numbers rows from 1: position 0 shows "01", position 9 shows "10", and values from
            // 100 up print unpadded.
            val index: Int = holder.getLayoutPosition() + 1
            holder.setText(
                R.id.index_text_view,
                if (index < 10) "0" + index else index.toString()
            )

            val nameView = holder.getView<LeftRightTextView>(R.id.name_view)
            val plateView: LeftRightTextView = holder.getView<LeftRightTextView>(R.id.plate_view)
            val startDayView: LeftRightTextView = holder.getView<LeftRightTextView>(R.id.start_day_view)
            val endDayView: LeftRightTextView = holder.getView<LeftRightTextView>(R.id.end_day_view)
            val resultView: LeftRightTextView = holder.getView<LeftRightTextView>(R.id.result_view)

            // When false the left title is left at the layout's default, so only the true case
            // changes it.
            if (showResultTitle) {
                resultView.setLeftTitle(R.string.arrears_result_title)
            }

            nameView.setRightText(item.name)
            plateView.setRightText(item.plate)
            startDayView.setRightText(item.startDay)
            endDayView.setRightText(item.endDay)
            resultView.setRightText(item.result)
        }
    }

    override fun initView() {
        // The fragment itself is the lifecycle owner, so updates stop when the fragment is
        // destroyed.
        viewModel.expireLiveData.observe(
            this,
            ArrearsNoticeObserver(this)::invoke
        )
    }

    override fun loadData() {
    }

    /**
     * binding!! throws if called before the binding is inflated.
     */
    override fun bindViews(view: View) {
        binding!!.recyclerView.setLayoutManager(
            LinearLayoutManager(
                requireContext()
            )
        )
        binding!!.recyclerView.setAdapter(expireAdapter)
    }
}
