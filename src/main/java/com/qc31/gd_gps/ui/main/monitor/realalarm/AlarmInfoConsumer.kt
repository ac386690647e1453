/*
 * Handles a loaded list for AlarmInfoActivity: it hides the progress indicator, then shows a
 * no-data toast and the empty view, or hands a non-empty list to the activity's adapter.
 */
package com.qc31.gd_gps.ui.main.monitor.realalarm

import android.view.View
import app.rx.Consumer2
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R

class AlarmInfoConsumer(val activity: AlarmInfoActivity) : Consumer2<Any> {
    @Throws(Throwable::class)
    override fun accept(value: Any?) {
        // The unchecked cast expects a list, so a null or non-list value throws here, before
        // progress is hidden.
        val dataList = value as ArrayList<Any>
        activity.showProgress(false)
        if (dataList.isEmpty()) {
            AppSession.showToast(activity, R.string.tracinglib_gd_tip_data_null)
            activity.getAdapter().setEmptyView(activity.emptyView as View)
        } else {
            activity.getAdapter().setList(dataList)
        }
    }

}
