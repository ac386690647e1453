package w4

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.qc31.gd_gps.ui.main.report.photo.PhotoDetailActivity

/**
 * Follows the photo pager: when a swipe settles, the snapped photo becomes the screen's position
 * (returned to the list screen) and the toolbar shows "n / total".
 */
class PhotoScrollListener(
    private val helper: SnapHelper,
    private val manager: LinearLayoutManager,
    private val activity: PhotoDetailActivity,
    private val action: TextView,
    private val photos: List<Any>
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val snapped = helper.findSnapView(manager) ?: return
        val position = manager.getPosition(snapped)
        activity.position = position
        action.text = "${position + 1} / ${photos.size}"
    }
}
