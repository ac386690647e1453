/*
 * Binds plain image strings into item_add_photo rows through Glide. Each row's delete view shows
 * only when its string is non-empty and editable is true.
 */
package com.qc31.gd_gps.ui.main.other.addcar

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import app.locale.Logger

class PhotoCarTmnAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_photo) {
    init {
        addChildClickViewIds(R.id.delete)
    }

    /**
     * Read only in convert, so a change takes effect only for rows bound afterward.
     */
    var editable: Boolean = false

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.photo).let {
            Glide.with(context).asDrawable().load(item).into(it)
        }
        // Writes the current editable value to the log on every bind.
        Logger.log("===============================$editable")
        // An empty string marks an empty slot, so its delete stays hidden even while editable.
        holder.getView<View>(R.id.delete).visibility =
            if (item.isEmpty() || !editable) View.GONE else View.VISIBLE
    }

}
