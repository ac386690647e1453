/*
 * Binds TextCar items to cards showing the plate, a labelled terminal key and a send state,
 * diffing updates through TextCarDiffCallback. The state's enum ordinal picks the background
 * colour, text colour and label. The six strings are resolved lazily from ResourceStringProvider
 * codes 0 to 5 and cached for the adapter's lifetime. Cars in SendStatus.WAITING also show a
 * rotating icon.
 */
package com.qc31.gd_gps.ui.main.other.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.ListAdapter
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TextCar

class TextCarAdapter(@JvmField val context: Context) : ListAdapter<TextCar, TextCarViewHolder>(TextCarDiffCallback()) {
    private val separatorLazy = lazy(ResourceStringProvider(this, 0))
    private val stateZeroLazy = lazy(ResourceStringProvider(this, 1))
    private val stateTwoLazy = lazy(ResourceStringProvider(this, 2))
    private val otherLazy = lazy(ResourceStringProvider(this, 3))
    private val stateFourLazy = lazy(ResourceStringProvider(this, 4))
    private val stateOneLazy = lazy(ResourceStringProvider(this, 5))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextCarViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_send_res, parent, false)
        return TextCarViewHolder(v)
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun onBindViewHolder(holder: TextCarViewHolder, position: Int) {
        val textCar = getItem(position)
        holder.titleView.text = textCar.plate
        // A null tmnKey prints as nothing after the colon, for example "label:".
        holder.subtitleView.text = (separatorLazy.value as String) + ":" + (textCar.tmnKey ?: "")
        // Ordinals 1, 3 and any above 4 share the fallback colours; for example ordinal 3 gets
        // #FFE1E0 with #E13A42 text. Reordering the enum changes every mapping here.
        val color = when (textCar.state.ordinal) {
            0 -> "#DEFFCA"
            2 -> "#FFF9BB"
            4 -> "#F2F3F5"
            else -> "#FFE1E0"
        }
        holder.cardView.setCardBackgroundColor(Color.parseColor(color))
        val tvColor = when (textCar.state.ordinal) {
            0 -> "#45A20D"
            2 -> "#D59F16"
            4 -> "#797D83"
            else -> "#E13A42"
        }
        holder.statusView.setTextColor(Color.parseColor(tvColor))
        // Unlike the colours, ordinal 1 has its own label; only ordinal 3 and ordinals above 4 use
        // otherLazy.
        holder.statusView.text = when (textCar.state.ordinal) {
            0 -> stateZeroLazy.value
            1 -> stateOneLazy.value
            2 -> stateTwoLazy.value
            4 -> stateFourLazy.value
            else -> otherLazy.value
        } as String
        // Holders are recycled, so the else branch must clear the animation, or a reused row would
        // keep spinning.
        if (textCar.state == SendStatus.WAITING) {
            holder.iconView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_rotation))
            holder.iconView.visibility = View.VISIBLE
        } else {
            holder.iconView.clearAnimation()
            holder.iconView.visibility = View.GONE
        }
    }
}
