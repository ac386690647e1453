/*
 * Rows are matched by carId and rebound only when state differs, so other changes to a matched car
 * leave its row as it was.
 */
package com.qc31.gd_gps.ui.main.other.text

import androidx.recyclerview.widget.DiffUtil
import com.qc31.gd_gps.entity.TextCar

class TextCarDiffCallback : DiffUtil.ItemCallback<TextCar>() {
    override fun areItemsTheSame(oldItem: TextCar, newItem: TextCar): Boolean = oldItem.carId == newItem.carId
    override fun areContentsTheSame(oldItem: TextCar, newItem: TextCar): Boolean =
        oldItem.state == newItem.state
}
