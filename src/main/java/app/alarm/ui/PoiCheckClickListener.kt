package app.alarm.ui

import android.view.View
import app.region.PoiSearchFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.entity.PoiInfo

/** Checks or unchecks the tapped POI in the POI search list (ActionDispatcher kind 6). */
class PoiCheckClickListener(val target: Any) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val targetFragment = target as PoiSearchFragment
        val item = targetFragment.adapter.data[position] as PoiInfo
        // The tap flips the checked flag on the row item itself, so the selection lives in
        // the adapter's data.
        val flipped = !item.isChecked
        item.isChecked = flipped
        targetFragment.adapter.notifyDataSetChanged()
    }
}
