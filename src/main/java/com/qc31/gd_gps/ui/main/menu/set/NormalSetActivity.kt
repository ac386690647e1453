/*
 * General settings screen with a voice switch, a keep-screen switch, a quick title field and a
 * link to HomeSetActivity. Each change is written straight to AppSettings as it happens, so
 * closing the screen needs no extra step. AppSettings flags decide which rows are visible.
 */
package com.qc31.gd_gps.ui.main.menu.set

import android.content.Intent
import android.view.View
import app.base.ToolbarActivity
import app.binding3.NormalSetBinding
import app.config.AppSettings
import app.ext.awaitChanged
import app.ext.click
import com.qc31.gd_gps.ui.main.home.homeset.HomeSetActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

class NormalSetActivity : ToolbarActivity<NormalSetBinding>(NormalSetBinding::inflate) {
    @JvmField var voiceEnabled = false
    @JvmField var keepScreenOn = false

    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).setTitleText(getString(R.string.normal_set))

        voiceEnabled = AppSettings.isVoice
        binding.voiceSwitch.setOpen(voiceEnabled)

        // The keep-screen switch reads and writes AppSettings.isFirstRun.
        keepScreenOn = AppSettings.isFirstRun
        binding.keepSwitch.setOpen(keepScreenOn)

        binding.keepSwitch.visibility = if (AppSettings.homeSetting == "0") View.VISIBLE else View.GONE
        binding.input.setText(AppSettings.fastTitle)
        // Moves the cursor to the end of the restored title.
        binding.input.setSelection(binding.input.text.length)

        binding.voiceSwitch.visibility = if (AppSettings.isAdSettingEnabled) View.VISIBLE else View.GONE
        binding.homeRow.visibility = if (AppSettings.isUploading) View.VISIBLE else View.GONE
        // The keep-screen switch and the quick title row both appear only when homeSetting is "0".
        binding.fastTitleRow.visibility = if (AppSettings.homeSetting == "0") View.VISIBLE else View.GONE
    }

    override fun initData() {
        binding.homeRow.click {
            startActivity(Intent(this, HomeSetActivity::class.java))
        }
        binding.voiceSwitch.setCallback {
            AppSettings.isVoice = it
        }

        binding.input.awaitChanged {
            // The title is saved trimmed, so "  Cars " is stored as "Cars" while the field keeps
            // the untrimmed text.
            AppSettings.fastTitle = it.trim()
        }

        binding.keepSwitch.setCallback {
            AppSettings.isFirstRun = it
        }
    }
}
