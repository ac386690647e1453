/*
 * Binds selectable home entries. An imgId of 0 marks an item that uses its remote sIconLink and
 * plain title; any other value uses the local drawable and the titleId string.
 */
package com.qc31.gd_gps.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.utils.loadStringDImgError
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.main.MainEntity

/**
 * Description: 首页选择适配器
 */
class MainChooseAdapter : BaseQuickAdapter<MainEntity.ListEntity, BaseViewHolder>(R.layout.item_choose_main) {
    override fun convert(holder: BaseViewHolder, item: MainEntity.ListEntity) {
        val textView = holder.getView<TextView>(R.id.tv_choose_main)
        if (item.imgId == 0) {
            holder.getView<ImageView>(R.id.iv_choose_main).loadStringDImgError(context, item.sIconLink)
            textView.text = item.title
        } else {
            holder.setImageResource(R.id.iv_choose_main, item.imgId)
            textView.setText(item.titleId)
        }
        // The selected state follows isChoose, so selector-based backgrounds or colours in the
        // item layout reflect whether the entry is chosen.
        textView.isSelected = item.isChoose
    }
}
