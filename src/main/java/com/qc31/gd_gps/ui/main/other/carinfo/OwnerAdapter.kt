/*
 * Binds owner rows by layout position. Position 1 dials its own value. Position 2 is the driver
 * row: its icons depend on the drivers list, and its actions go to the two constructor callbacks.
 * Every row starts with the shared colour and weight 3.
 */
package com.qc31.gd_gps.ui.main.other.carinfo

import android.content.Intent
import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CarInfoTextView
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.OnlyCarInfo

class OwnerAdapter(val nextListener: () -> Unit, val phoneListener: () -> Unit) :
    BaseQuickAdapter<OnlyCarInfo, BaseViewHolder>(R.layout.item_car_info) {
    /**
     * The caller must assign this. With the default empty list, position 2 shows neither next nor
     * phone.
     */
    var drivers = arrayListOf<Driver>()

    override fun convert(holder: BaseViewHolder, item: OnlyCarInfo) {
        // Only the label-and-value row is filled here; the title and info lines above it stay hidden.
        holder.setGone(R.id.item_title, true).setGone(R.id.item_info, true)
        val carInfoLL = holder.getView<CarInfoTextView>(R.id.car_info_ll)
        carInfoLL.setRightText(item.value)
        carInfoLL.setLeftTitle(item.type)
        // Set before the when so that every branch starts from the same style.
        carInfoLL.setRightTextColor(R.color.color_ff1f8f71)
        carInfoLL.setRightWeight(3f)

        when (holder.layoutPosition) {
            1 -> {
                carInfoLL.setNextInVisible(false)
                carInfoLL.setPhoneInVisible(item.value.isNotEmpty())
                // The listener is set even when the icon is hidden, and it dials this row's value.
                carInfoLL.setOnPhoneListener {
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.value}")))
                }
                carInfoLL.setRightWeight(3f)
            }
            2 -> {
                // Next shows only with two or more drivers; for example, three drivers give true
                // and one gives false.
                carInfoLL.setNextInVisible(drivers.size > 1)
                carInfoLL.setOnNextListener {
                    nextListener.invoke()
                }
                carInfoLL.setOnPhoneListener {
                    phoneListener.invoke()

                }
                carInfoLL.setPhoneInVisible((drivers.getOrNull(0)?.driverPhone ?: "").isNotEmpty())
                carInfoLL.setRightWeight(3f)
            }
            else -> {
                carInfoLL.setRightTextColor(R.color.color_ff1f8f71)
                carInfoLL.setRightWeight(3f)
            }
        }
    }

}
