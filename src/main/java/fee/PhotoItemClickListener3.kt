/*
 * Handles photo-grid clicks. Tapping a placeholder that has no path and no uri calls requestPage.
 * Tapping a child view removes the photo at that position from the view model.
 */
package fee

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

class PhotoItemClickListener3(val fragment: FeeDriverFragment) : OnItemClickListener, OnItemChildClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the fragment's own adapter, not from the adapter argument, using the same
        // position.
        val photo = fragment.adapter.data[position]
        if (photo.path.isEmpty() && photo.uri == null) {
            fragment.requestPage()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.viewModel.removePhoto(position)
    }
}
