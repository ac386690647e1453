/*
 * Handles taps on MediaListFragment's media list. A tap on a child view of an item shares that
 * item's link through WeChat, with the reason and address in the description. A tap on the item
 * itself loads its link into the fragment's preview image.
 */
package app.alarm.ui

import android.view.View
import app.di.ViewUtils
import app.util2.WeChatShareHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmMedia

// 多媒体列表点击监听
class MediaItemClickListener(private val fragment: MediaListFragment) : OnItemClickListener,
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read by position from the fragment's own adapter, not from the adapter
        // argument.
        val mediaInfo = fragment.adapter.data[position] as AlarmMedia.MediaInfo
        WeChatShareHelper.getInstance().shareWebpage(
            fragment.name,
            mediaInfo.fullLink,
            "${fragment.getString(R.string.alarm_reason)}:${mediaInfo.reason}\n${fragment.getString(R.string.alarm_address)}:${mediaInfo.addr}"
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val mediaInfo = fragment.adapter.data[position] as AlarmMedia.MediaInfo
        // video_defaut is shown as the placeholder while the link loads.
        ViewUtils.loadUrlWithPlaceholder(
            fragment.binding.image,
            fragment.requireContext(),
            mediaInfo.fullLink,
            R.mipmap.video_defaut
        )
    }
}
