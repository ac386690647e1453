/*
 * Saves the home-page choice when the toolbar's right button is tapped. It reads the selected row
 * from HomeSetActivity's adapter and writes that row's key to three places.
 */
package com.qc31.gd_gps.ui.main.home.homeset

import android.widget.TextView
import app.analytics.ToolbarCallback
import app.config.AppSettings
import app.storage.MmkvHolder
import app.util2.CarConfigSaver

class HomeSetConfirmListener(
    private val activity: HomeSetActivity
) : ToolbarCallback {

    override fun onRightClick(view: TextView) {
        val adapterInner = activity.adapter
        val pos = adapterInner.selectedPosition

        // The data is not empty here, because initViews always inserts the homeSet entry before
        // setting the list.
        val selected = adapterInner.data[pos]

        val homeKey = selected.key

        AppSettings.homeSetting = homeKey

        CarConfigSaver.saveConfigItem(1, selected.key, true)

        MmkvHolder.put(selected.key, "app_cfg_home_set")
    }
}
