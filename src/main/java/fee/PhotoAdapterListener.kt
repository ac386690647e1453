/*
 * Routes photo grid clicks on TrafficFeeFragment. A child click removes that photo from the view
 * model, and an item click opens the picker only on an empty slot.
 */
package fee

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.entity.NewPhoto

class PhotoAdapterListener(private val presenter: TrafficFeeFragment) : OnItemClickListener,
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        presenter.trafficViewModel.removePhoto(position)
    }

    /**点击添加图片  */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only an item with an empty path and a null uri opens the picker. A tap on a real photo
        // does nothing.
        val photo = presenter.photoAdapter.data[position] as NewPhoto
        if (photo.getPath().isEmpty() && photo.getUri() == null) {
            presenter.openPhotoPicker()
        }
    }
}
