/*
 * Binds ModifyPhoto items into item_add_photo rows, preferring the uri over the path when loading.
 * The delete view shows only in editable mode and only for an item that has an image source.
 */
package com.qc31.gd_gps.ui.main.other.addcar

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ModifyPhoto
import ext.loadUri

class PhotoCarAdapter : BaseQuickAdapter<ModifyPhoto, BaseViewHolder>(R.layout.item_add_photo) {
    init {
        addChildClickViewIds(R.id.delete)
    }

    /**
     * Read only in convert, so after changing it the rows must be rebound to update their delete
     * views.
     */
    var editable: Boolean = false

    override fun convert(holder: BaseViewHolder, item: ModifyPhoto) {
        item.uri?.let { holder.getView<ImageView>(R.id.photo).loadUri(context, it, R.mipmap.ph) } ?: kotlin.run {
            holder.getView<ImageView>(R.id.photo).let {
                Glide.with(context).asDrawable().load(item.path).into(it)
            }
        }
        // && binds tighter than ||, so this reads (no uri and empty path) or not editable. For
        // example, editable false with a uri gives GONE.
        holder.getView<View>(R.id.delete).visibility =
            if (item.uri == null && item.path.isEmpty() || !editable) View.GONE else View.VISIBLE
    }

}
