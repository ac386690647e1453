package app.callbacks

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R

/** The app's published versions, one name a row (VersionListActivity). */
class VersionListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_version_list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.name, item)
    }
}
