/*
 * Handles photo-grid taps on FeeOtherFragment. A child-view tap removes the photo at that
 * position. An item tap opens the picker only on a slot whose path is empty and whose uri is null,
 * which is the placeholder slot, so tapping an existing photo does nothing here.
 */
package fee

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

class ItemClickHandler(private val owner: FeeOtherFragment) : OnItemClickListener, OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        owner.viewModel.removePhoto(position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val photo = owner.adapter.data[position]
        if (photo.path.isEmpty() && photo.uri == null) {
            owner.requestPage()
        }
    }
}
