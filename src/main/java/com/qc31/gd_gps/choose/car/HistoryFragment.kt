/*
 * Shows the cars held by HistoryViewModel, lets the user mark one and, on confirm, returns it to
 * the hosting activity as a result. initView binds the confirm bar from the fragment's own root
 * view and hands the video flag to the view model. initData starts loading and links the adapter
 * to the view model's list stream, and initEvent handles the throttled confirm tap. The selection
 * is kept twice: in the adapter's index for the check mark and in carInfo for the result.
 */
package com.qc31.gd_gps.choose.car

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.autoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.base.LazyFragment
import com.qc31.baselibrary.rx.clickThrottle
import com.qc31.baselibrary.utils.hideSoftInput
import com.qc31.baselibrary.utils.loadStringDImgError
import com.qc31.baselibrary.utils.subPlate
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentHistoryCarBinding
import com.qc31.gd_gps.databinding.IncludeSelectSureBinding
import com.qc31.gd_gps.entity.choose.HistoryCarsEntity

class HistoryFragment(private val isVideo:Boolean = false) : LazyFragment<FragmentHistoryCarBinding>(FragmentHistoryCarBinding::inflate) {
    private lateinit var mSureVB:IncludeSelectSureBinding
    /**
     * Inflated with the recycler view as its layout parent but not attached, so the adapter can
     * install it when the list is empty.
     */
    private val emptyView: View by lazy { layoutInflater.inflate(R.layout.layout_empty_view, binding.includeRecycler.recyclerView, false) }
    private var carInfo: HistoryCarsEntity.ListBean? = null
    private val mViewModel: HistoryViewModel by lazy { ViewModelProvider(this).get(HistoryViewModel::class.java) }

    override fun initView(view: View) {
        mSureVB = IncludeSelectSureBinding.bind(binding.root)
        mViewModel.isVideo = isVideo
        mSureVB.tvSure.setText(R.string.desc_com_sure)
    }

    override fun initData() {
        mViewModel.initData()
        binding.includeRecycler.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.includeRecycler.recyclerView.adapter = HistoryCarAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                hideSoftInput()
                // notifyDataSetChanged rebinds every row, which clears the check mark on the row
                // chosen before.
                index = position
                notifyDataSetChanged()
                carInfo = data[position]
            }
            mViewModel.listObservable.hide().autoDispose(scopeProvider).subscribe {
                // An empty list shows the empty view and hides the confirm button, so no choice
                // can be submitted.
                if (it.isEmpty()) {
                    setEmptyView(emptyView)
                    mSureVB.tvSure.visibility = View.GONE
                } else {
                    // The cast is needed because setNewInstance takes a mutable list; the adapter
                    // then holds the emitted list itself.
                    setNewInstance(it as MutableList)
                    mSureVB.tvSure.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initEvent() {
        mSureVB.tvSure.clickThrottle().autoDispose(scopeProvider).subscribe {
            // With nothing chosen, a toast is shown and the activity stays open.
            if (carInfo == null) {
                context?.toast(R.string.hint_toast_choose_car)
                return@subscribe
            }
            carInfo?.let {
                (activity as Activity).setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("carId", it.carId)
                    putExtra("carName", it.carPlate.subPlate(14))
                    it.videos?.let { videos -> putExtra("videos", videos) }
                })
            }
            activity?.finish()
        }
    }


    inner class HistoryCarAdapter : BaseQuickAdapter<HistoryCarsEntity.ListBean, BaseViewHolder>(R.layout.item_search_choose_car) {
        /**
         * -1 matches no layout position, so until a row is tapped no check mark is shown.
         */
        var index = -1
        override fun convert(holder: BaseViewHolder, item: HistoryCarsEntity.ListBean) {
            holder.getView<ImageView>(R.id.ivItemChoose).isSelected = index == holder.layoutPosition
            // Rows are numbered from 1, so position 0 shows "1".
            holder.setText(R.id.tvItemNumber,"${holder.layoutPosition+1}")
            holder.getView<ImageView>(R.id.ivCarLogo).loadStringDImgError(context, item.iconLink)
            holder.setText(R.id.tvCarPlate, item.carPlate)
            holder.setText(R.id.tvCarName, item.carName)
        }
    }
}
