/*
 * Receives each new region list for the picker. An empty list switches the load service to the
 * empty state, and any other list to the success view. The adapter is always given the list, so an
 * empty one clears the old rows too.
 */
package com.qc31.gd_gps.ui.main.report.region

import app.region2.DeleteOtherTmnViewModel
import app.ui.loadsir.EmptyStateCallback
import com.qc31.gd_gps.entity.RegionInfo
import io.reactivex.rxjava3.functions.Consumer

class RegionListObserver(private val activity: RegionsActivity): Consumer<ArrayList<RegionInfo>>{
    override fun accept(it: ArrayList<RegionInfo>) {
        if (it.isEmpty()) {
            activity.loadService.setCallBack(EmptyStateCallback::class.java, DeleteOtherTmnViewModel(activity))
            activity.loadService.showCallback(EmptyStateCallback::class.java)
        } else {
            activity.loadService.showSuccess()
        }
        activity.adapter.setList(it)
    }

}
