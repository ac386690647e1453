package app.navigation

import app.locale.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NavigationListAdapter(layoutResId: Int, listBeans: MutableList<ListBean>) :
    BaseQuickAdapter<ListBean, BaseViewHolder>(layoutResId, listBeans) {
    /**
     * Binds one row: the title text and the image resource. The image id is logged on every bind.
     */
    override fun convert(holder: BaseViewHolder, item: ListBean) {
        holder.setText(2131362332, item.title)
        val imgId = item.imgId
        Logger.log(imgId)
        holder.setImageResource(2131362331, imgId)
    }
}
