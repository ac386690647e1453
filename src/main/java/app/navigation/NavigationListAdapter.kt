/*
 * Adapts a list of ListBean entries to item views, filling each row's text and image from one
 * entry.
 */
package app.navigation

import app.locale.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R

class NavigationListAdapter(layoutResId: Int, listBeans: MutableList<ListBean>) :
    BaseQuickAdapter<ListBean, BaseViewHolder>(layoutResId, listBeans) {
    /**
     * Called for each bound row; the image id is also logged on every bind, so scrolling repeats
     * the log lines.
     */
    override fun convert(holder: BaseViewHolder, item: ListBean) {
        holder.setText(R.id.fragment_recycler_panel_item_text_view, item.title)
        val imgId = item.imgId
        Logger.log(imgId)
        holder.setImageResource(R.id.fragment_recycler_panel_item_image_view, imgId)
    }
}
