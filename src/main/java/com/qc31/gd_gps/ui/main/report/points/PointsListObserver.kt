/*
 * Receives each hourly list on the main thread, shows the header and bottom bars only when rows
 * exist, then hands the list to the adapter.
 */
package com.qc31.gd_gps.ui.main.report.points

import android.view.View
import com.qc31.gd_gps.entity.report.HourPointEntity
import io.reactivex.rxjava3.functions.Consumer

class PointsListObserver(val activity: PointsActivity) : Consumer<List<HourPointEntity.InfoEntity>> {

    /**
     * An empty list hides both bars and clears the adapter, so no stale rows remain.
     */
    override fun accept(t: List<HourPointEntity.InfoEntity>) {
        activity.binding.headerLayout.visibility = if (t.isNotEmpty()) View.VISIBLE
        else View.GONE
        activity.binding.bottomLayout.visibility = if (t.isNotEmpty()) View.VISIBLE
        else View.GONE
        activity.adapter.setList(t)
    }
}
