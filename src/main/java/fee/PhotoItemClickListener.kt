/*
 * Handles taps on the insurance fee photo grid: a tap on a child view removes the photo at that
 * position through the view model, and a tap on an empty slot opens the page for choosing a photo.
 */
package fee

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

class PhotoItemClickListener(
    private val fragment: InsureFeeFragment
) : OnItemClickListener, OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        fragment.viewModel.removePhoto(position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = fragment.photoAdapter.data.get(position)
        // Empty slot: pick a new photo
        if (item.path.length == 0 && item.uri == null) {
            fragment.requestPage()
        }
    }
}
