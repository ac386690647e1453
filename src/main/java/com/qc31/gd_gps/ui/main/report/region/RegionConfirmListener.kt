/*
 * Turns a toolbar right-click into the picker's result. The checked regions' ids and names are
 * joined with commas and returned as extras, then the activity closes. With none checked, a toast
 * is shown and the screen stays open.
 */
package com.qc31.gd_gps.ui.main.report.region

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.analytics.ToolbarCallback
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.RegionInfo

class RegionConfirmListener(private val activity: RegionsActivity): ToolbarCallback{
    override fun onRightClick(view: TextView) {
        var id = ""
        var name = ""
        // Checked ids 4 and 9 build ",4,9", and substring(1) drops the leading comma to give
        // "4,9".
        activity.adapter.data.map { it}.forEach { if (it.isChecked) {
            id += "," + it.id
            name += "," + it.name
        } }
        if (id.isEmpty()) {
            AppSession.showToast(activity, R.string.txt_choose_regions)
            return
        }
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("id", id.substring(1))
            putExtra("other", name.substring(1))
        })
        activity.finish()
    }
}
