/*
 * Applies each result list to SearchAdapter. The first list replaces the adapter data and later
 * ones only refresh it, depending on the fragment's firstLoad3 flag. chipRow is then shown for an
 * empty list and hidden otherwise.
 */
package com.qc31.gd_gps.choose.car

import android.view.View
import com.qc31.gd_gps.entity.CarLick
import io.reactivex.rxjava3.functions.Consumer

class SearchListConsumer(
    private val fragment: SearchFragment,
    private val adapter: SearchFragment.SearchAdapter
) : Consumer<Any> {

    override fun accept(item: Any) {
        val items = item as MutableList<CarLick>

        if (fragment.firstLoad3) {
            fragment.firstLoad3 = false
            adapter.setNewInstance(items)
        } else {
            adapter.notifyDataSetChanged()
        }

        // The row is only shown while there are no results
        fragment.binding.chipRow.visibility = if (items.size > 0) View.GONE else View.VISIBLE
    }
}
