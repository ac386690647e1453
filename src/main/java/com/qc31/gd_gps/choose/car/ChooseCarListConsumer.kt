/*
 * Receives each car list emitted to it and updates the car-picking adapter. An empty list shows
 * the fragment's empty view, and the first non-empty list becomes the adapter data. After that,
 * lists only redraw the adapter's current data.
 */
package com.qc31.gd_gps.choose.car

import android.view.View
import com.qc31.gd_gps.entity.ChooseTeamCar
import io.reactivex.rxjava3.functions.Consumer

class ChooseCarListConsumer(private val adapter: ChooseCarFragment.ChooseCarAdapter, private val fragment: ChooseCarFragment) : Consumer<Any> {
    override fun accept(item: Any) {
        val items = item as MutableList<ChooseTeamCar>
        if (items.isEmpty()) {
            val view: View = fragment.emptyView
            adapter.setEmptyView(view)
        } else if (fragment.firstLoad2) {
            fragment.firstLoad2 = false
            adapter.setNewInstance(items)
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
