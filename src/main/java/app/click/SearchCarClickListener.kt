package app.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.choose.car.SearchFragment
import com.qc31.gd_gps.entity.CarLick

/** Picks the car tapped in the car search results and marks its row (SwitchCallback kind 24). */
class SearchCarClickListener(
    val fragment: SearchFragment,
    val adapt: SearchFragment.SearchAdapter
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.activity?.let { com.bumptech.glide.AppHelpers.hideSoftInput(it) }
        adapt.selectedPosition = position
        adapt.notifyDataSetChanged()
        // The selected car is taken from the adapter's data at the clicked position.
        fragment.selectedCar = adapt.data[position] as CarLick
    }
}
