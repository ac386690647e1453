package app.region2

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kingja.loadsir.core.Transport
import com.qc31.gd_gps.entity.RegionInfo
import com.qc31.gd_gps.ui.main.report.region.RegionsActivity

/**
 * The region chooser's list actions: a tapped row flips its check, and a tap on the empty state
 * clears the search so every region shows again.
 */
class DeleteOtherTmnViewModel(private val activity: RegionsActivity) : OnItemClickListener, Transport {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as RegionInfo
        item.isChecked = !item.isChecked
        adapter.notifyItemChanged(position)
    }

    override fun order(context: Context, view: View) {
        view.setOnClickListener {
            activity.binding.searchInput.setText("")
            activity.viewModel.searchRegions("")
        }
    }
}
