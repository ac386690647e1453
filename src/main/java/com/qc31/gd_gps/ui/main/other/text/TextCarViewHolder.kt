/*
 * Holds one car row's views, each looked up once by id at construction so that binding code can
 * reuse them without searching again.
 */
package com.qc31.gd_gps.ui.main.other.text

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.qc31.gd_gps.R

class TextCarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each field has a non-null type, so the row layout must contain all five ids or construction
     * fails.
     */
    val titleView: TextView = itemView.findViewById(R.id.title_view)
    val subtitleView: TextView = itemView.findViewById(R.id.subtitle_view)
    val statusView: TextView = itemView.findViewById(R.id.status_view)
    val iconView: ImageView = itemView.findViewById(R.id.icon_view)
    val cardView: CardView = itemView.findViewById(R.id.card_view)
}
