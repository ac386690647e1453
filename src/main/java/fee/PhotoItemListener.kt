/*
 * Handles taps on CarYearFeeFragment's photo grid. A tap on a child view removes the photo at that
 * position through the view model. A tap on an item whose path is empty and whose uri is null
 * calls the fragment's requestPage, and taps on other items do nothing.
 */
package fee

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.entity.NewPhoto

class PhotoItemListener(
    private val fragment: CarYearFeeFragment,
) : OnItemClickListener, OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.viewModel.removePhoto(position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val newPhoto: NewPhoto = fragment.photoAdapter.data[position]
        if (newPhoto.path.isEmpty()) {
            if (null == newPhoto.uri) {
                fragment.requestPage()
            }
        }
    }
}
