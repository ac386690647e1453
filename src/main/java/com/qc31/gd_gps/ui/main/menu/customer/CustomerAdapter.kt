/*
 * Binds each contact entry to an adapter_customer row: type label, name, phone, two messaging ids
 * and address, with the first row's label in blue. It registers the three child view ids that
 * CustomerActivity's click listener switches on.
 */
package com.qc31.gd_gps.ui.main.menu.customer

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CarBaseTextView
import com.qc31.gd_gps.entity.ContactUs

class CustomerAdapter : BaseQuickAdapter<ContactUs, BaseViewHolder>(R.layout.adapter_customer) {
    init {
        // Only these ids produce child-click callbacks, so any id handled in CustomerActivity must
        // also be listed here.
        addChildClickViewIds(R.id.tel_layout, R.id.wechat_img, R.id.qq_img)
    }

    override fun convert(holder: BaseViewHolder, item: ContactUs) {
        holder.getView<TextView>(R.id.item_type).apply {
            // Shows the text after the first "|", so "x|Sales" shows "Sales"; a type with no "|"
            // makes index 1 throw IndexOutOfBoundsException.
            text = item.type.split("|")[1]
            // The color is set on every bind, so a recycled view moved away from position 0 goes
            // back to greyscale.
            setTextColor(this@CustomerAdapter.context.getColor(if (holder.layoutPosition == 0) R.color.colorBlue else R.color.colorGreyscale3))
        }
        holder.getView<CarBaseTextView>(R.id.name_layout).setRightText(item.name)
        holder.getView<CarBaseTextView>(R.id.tel_layout).setRightText(item.phone)
        holder.setText(R.id.wechat_text, item.wechat)
        holder.setText(R.id.qq_text, item.qq)
        holder.setText(R.id.item_addr, item.addr)
    }
}
