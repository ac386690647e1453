/*
 * Builds the home "more" page as sections. Each outer row shows a section title and a nested
 * four-column grid filled by MoreItemAdapter from that section's itemList. A tap in any grid is
 * passed to the MoreCallBack registered through setMoreCallBack.
 */
package com.qc31.gd_gps.ui.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.utils.loadStringDImgError
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.main.MainEntity

/**
 * Desc: 首页更多
 */
class HomeMoreAdapter : BaseQuickAdapter<MainEntity, BaseViewHolder>(R.layout.item_home_more) {

    /**
     * Stays null until setMoreCallBack is called, so taps made before then do nothing.
     */
    private var mCallBack: MoreCallBack? = null

    override fun convert(holder: BaseViewHolder, item: MainEntity) {
        holder.setText(R.id.tv_home_more, item.titleId)
        val view = holder.getView<RecyclerView>(R.id.recyclerWrap)
        // A new grid manager and inner adapter are created on every bind, so a recycled row always
        // shows the current section's items.
        view.layoutManager = GridLayoutManager(context, 4)
        val adapter = MoreItemAdapter(item.itemList)
        // The tapped position is looked up in the section's own list. A null list leaves the tap
        // unhandled.
        adapter.setOnItemClickListener { _, _, i ->
            (item.itemList?.get(i))?.let {
                mCallBack?.onItemClickCallBack(it)
            }
        }
        view.adapter = adapter
    }

    fun setMoreCallBack(mCallBack: MoreCallBack) {
        this.mCallBack = mCallBack
    }

    inner class MoreItemAdapter(data: ArrayList<MainEntity.ListEntity>?) :
        BaseQuickAdapter<MainEntity.ListEntity, BaseViewHolder>(R.layout.item_home_more_item, data) {

        override fun convert(holder: BaseViewHolder, item: MainEntity.ListEntity) {
            // Items without a remote icon link show their local string and drawable resources.
            // Otherwise they show the plain title and load bIconLink, using ic_home_default as the
            // fallback.
            if (item.bIconLink.isNullOrEmpty()) {
                holder.setText(R.id.tv_item_home_more, item.titleId)
                holder.setImageResource(R.id.iv_item_home_more, item.imgId)
            } else {
                holder.setText(R.id.tv_item_home_more, item.title)
                holder.getView<ImageView>(R.id.iv_item_home_more).loadStringDImgError(context, item.bIconLink, R.mipmap.ic_home_default)
            }
        }
    }

    interface MoreCallBack {
        fun onItemClickCallBack(item: MainEntity.ListEntity)
    }
}
