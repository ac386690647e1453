/*
 * Handles taps on the alarm media strip. Tapping a row highlights the item and loads its image
 * into the fragment's image view. Tapping a child view shares the item's link with a caption built
 * from its reason and address.
 */
package app.realvideo

import android.view.View
import app.di.ViewUtils.loadUrlWithTimeout
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmMedia

/**
 * 媒体列表项点击监听器
 * 处理图片项点击（分享/预览）
 */
class MediaItemClickListener(
    private val fragment: AlarmPlayerFragment
) : OnItemClickListener, OnItemChildClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter item is a MediaInfo.
        val mediaInfo = fragment.mediaAdapter.data[position] as AlarmMedia.MediaInfo
        fragment.mediaAdapter.selectedPosition = position
        // A full refresh so the previously highlighted row also redraws.
        fragment.mediaAdapter.notifyDataSetChanged()
        loadUrlWithTimeout(
            fragment.binding.image,
            fragment.requireContext(),
            mediaInfo.fullLink,
            R.mipmap.ic_image_error
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val mediaInfo = fragment.mediaAdapter.data[position] as AlarmMedia.MediaInfo
        AppSession.shareHelper().shareVideo(
            fragment.deviceId,
            mediaInfo.fullLink,
            "${fragment.getString(R.string.str_7b10)}:${mediaInfo.reason}\n${fragment.getString(R.string.str_6709)}:${mediaInfo.addr}"
        )
    }
}
