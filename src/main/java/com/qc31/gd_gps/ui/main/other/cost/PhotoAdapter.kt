/*
 * Binds NewPhoto items into labelled image slots. An image comes from its content uri when one is
 * set, and from its path otherwise.
 */
package com.qc31.gd_gps.ui.main.other.cost

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.NewPhoto
import ext.loadUri

class PhotoAdapter :
    BaseQuickAdapter<NewPhoto, BaseViewHolder>(R.layout.item_image_without_size) {

    init {
        // Registering the delete view lets the adapter's child click listener fire for it.
        addChildClickViewIds(R.id.delete)
    }

    override fun convert(holder: BaseViewHolder, item: NewPhoto) {
        // Labels follow position, as the slots are sent: 0 before refuelling, 1 after it, and
        // every later slot the receipt.
        holder.setText(R.id.type, when (holder.layoutPosition) {
            0 -> {
                R.string.driving_license
            }
            1 -> {
                R.string.front_photo
            }
            else -> {
                R.string.side_photo
            }
        })
        // Glide loads the path only when there is no uri.
        if (item.uri==null){
            Glide.with(context).asDrawable().load(item.path).into(holder.getView<ImageView>(R.id.image))
        }else{
            holder.getView<ImageView>(R.id.image).loadUri(context, item.uri!!, R.mipmap.ic_placeholder)
        }
        // A slot counts as empty only when both its path and its uri are missing. An empty slot
        // hides its delete button.
        holder.getView<View>(R.id.delete).visibility =
            if (item.path.isEmpty() && item.uri == null) View.GONE else View.VISIBLE
    }


}
