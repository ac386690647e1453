/*
 * Shows the summary of one run record taken from DictionaryCache.zenteTro, which the caller fills
 * before starting this screen. The plate comes from the intent and titles the toolbar. The toolbar
 * action opens RunDetailActivity for the same plate. Speeds and mileage use the same formulas and
 * locale rule as RunDetailAdapter.
 */
package com.qc31.gd_gps.ui.main.report.zentetro

import app.base.ToolbarActivity

import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

import android.content.Intent
import android.widget.TextView
import app.analytics.ToolbarCallback
import com.qc31.gd_gps.databinding.ActivityRunInfoBinding
import databinding.LayoutStartEndBinding

import app.locale.LanguageManager

import app.util2.DateTimeUtil
import app.util2.DictionaryCache
import app.util2.UnitStrings

import java.util.Locale

class ZenteTroInfoActivity : ToolbarActivity<ActivityRunInfoBinding>(ActivityRunInfoBinding::inflate) {

    var plate = ""

    override fun initViews() {

        // A missing extra gives an empty plate, which is then used as the title and passed on to
        // the detail screen.
        plate = intent.getStringExtra("plate") ?: ""

        val hint = getString(R.string.ai_results_analysis)
        val listener1: () -> Unit = {
            startActivity(Intent(this, RunDetailActivity::class.java).putExtra("plate", plate))
        }

        val toolbar = findViewById<MToolbar>(R.id.toolbar)
        toolbar.setTitle(plate)
        toolbar.setActionText(hint)
        // The toolbar action opens the analysis (the trip's detail records) for the same plate.
        toolbar.callback = object : ToolbarCallback {
            override fun onRightClick(view: TextView) = listener1()
        }

        val addressBinding = LayoutStartEndBinding.bind(binding.root)

        // When no record is cached, every row keeps its layout default.
        DictionaryCache.zenteTro?.let {

            binding.lrtTeam.setRightText(it.teamName)
            binding.lrtTime.setRightText(it.time)

            binding.lrtMaxSpeed.setRightText("${it.maxSpeed} ${UnitStrings.speedUnit}")
            // A zero in moveSeconds or in mile shows "0", which avoids dividing by zero. Otherwise
            // mile times 3.6 over moveSeconds is shown with two decimals.
            binding.lrtAvgSpeed.setRightText("${if (it.moveSeconds == 0 || it.mile == 0) "0" else
                String.format(if (LanguageManager.currentCode == "ar_AE")
                    Locale.ENGLISH else Locale.getDefault(), "%.2f", (it.mile * 3.6 / (it.moveSeconds * 1.0f)))
            } ${UnitStrings.speedUnit}")

            binding.lrtDuration.setRightText(DateTimeUtil.instance.formatDuration(it.moveSeconds))
            // mile over 1000 with two decimals, so 12345 shows "12.35".
            binding.lrtMileage.setRightText("${String.format(if (LanguageManager.currentCode == "ar_AE")
                Locale.ENGLISH else Locale.getDefault(), "%.2f", it.mile / 1000f)} ${UnitStrings.distanceUnit}")

            addressBinding.layoutLeft.text = it.saddr
            addressBinding.layoutRight.text = it.eaddr
        }
    }

    override fun initData() = Unit

}
