/*
 * Replaces the reminder adapter's rows with each list it receives, through setList.
 */
package com.qc31.gd_gps.ui.main.report.remind

import com.qc31.gd_gps.entity.RemindInfo

import io.reactivex.rxjava3.functions.Consumer

class RemindListConsumer(
    private val activity: RemindActivity
) : Consumer<ArrayList<RemindInfo>> {
    override fun accept(value: ArrayList<RemindInfo>) {
        activity.adapter.setList(value)
    }
}
