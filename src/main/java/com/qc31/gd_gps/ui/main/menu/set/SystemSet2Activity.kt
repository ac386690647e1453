/*
 * Menu screen that opens the alarm, map and general settings screens, with a fourth row handled by
 * SystemSet2ClickHandler. When destroyed, it posts the current quick title as sticky data on the
 * "SystemSet" channel of LiveDataBus.
 */
package com.qc31.gd_gps.ui.main.menu.set

import android.content.Intent
import app.base.ToolbarActivity
import app.binding3.SystemSet2Binding
import app.binding.inflate.SystemSet2ClickHandler
import app.bus.LiveDataBus
import app.config.AppSettings
import app.ext.click
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

class SystemSet2Activity : ToolbarActivity<SystemSet2Binding>(SystemSet2Binding::inflate) {
    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).setTitleText(getString(R.string.system_settings))
    }

    override fun initData() {
        binding.row1.click {
            startActivity(Intent(this, AlarmSetActivity::class.java))
        }
        binding.row2.click {
            startActivity(Intent(this, MapSetActivity::class.java))
        }
        binding.row3.click {
            startActivity(Intent(this, NormalSetActivity::class.java))
        }
        binding.row4.click(SystemSet2ClickHandler(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The title is read when the screen is destroyed, so it includes edits made in
        // NormalSetActivity opened from this menu.
        LiveDataBus.get().with("SystemSet", Any::class.java).postStickyData(AppSettings.fastTitle)
    }
}
