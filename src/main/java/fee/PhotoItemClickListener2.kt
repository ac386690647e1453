/*
 * Handles taps on the repair page's photo grid. A child-view tap removes that photo from the view
 * model. A tap on a whole item asks the fragment for a new page, but only when that slot is empty.
 */
package fee

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

class PhotoItemClickListener2(val fragment: RepairFeeFragment) : OnItemChildClickListener, OnItemClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.fragment.viewModel.removePhoto(position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val photo = this.fragment.photoAdapter.data[position]
        // A slot counts as empty only when both its path is empty and its uri is null. A slot with
        // a uri but no path is ignored.
        if (photo.path.length == 0) {
            if (photo.uri != null) {
                return
            }
            this.fragment.requestPage()
        }
    }
}
