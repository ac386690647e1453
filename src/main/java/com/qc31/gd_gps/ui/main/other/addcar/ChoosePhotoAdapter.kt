/*
 * Binds NewPhoto items into item_choose_photo rows. A non-null uri loads through loadUri with the
 * placeholder R.mipmap.ph; otherwise Glide loads path. The delete view shows whenever the item has
 * either source.
 */
package com.qc31.gd_gps.ui.main.other.addcar

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.NewPhoto
import ext.loadUri

class ChoosePhotoAdapter : BaseQuickAdapter<NewPhoto, BaseViewHolder>(R.layout.item_choose_photo) {
    init {
        // Registering delete makes its taps reach the adapter's child-click listener.
        addChildClickViewIds(R.id.delete)
    }

    override fun convert(holder: BaseViewHolder, item: NewPhoto) {
        item.uri?.let { holder.getView<ImageView>(R.id.photo).loadUri(context, it, R.mipmap.ph) }  ?: kotlin.run {
             holder.getView<ImageView>(R.id.photo).let {
                Glide.with(context).asDrawable().load(item.path).into(it)
            }
        }

        // A null uri together with an empty path marks an empty slot, so there is nothing to
        // delete.
        holder.getView<View>(R.id.delete).visibility =
            if (item.path.isEmpty() && item.uri == null) View.GONE else View.VISIBLE
    }

}
