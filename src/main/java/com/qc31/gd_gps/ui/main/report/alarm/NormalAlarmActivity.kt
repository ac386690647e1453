/*
 * Remembers the normal alarm query between visits. initViews runs only when no "carId" extra is
 * present. It reads "typeIds#speed#duration" from the MMKV key "ParamsNormalTime", restores the
 * type selection on the default client and fills the type, speed and duration views. loadData
 * writes the view model's values back under the same key, so the field order in both places must
 * match.
 */
package com.qc31.gd_gps.ui.main.report.alarm

import app.alarm3.AlarmBaseActivity
import android.text.Html
import com.qc31.gd_gps.R
import app.storage.MmkvHolder
import app.util2.AppUtils

class NormalAlarmActivity : AlarmBaseActivity() {
    override fun isAddMode() = false

    override fun initViews() {
        super.initViews()

        val carId = intent.getStringExtra("carId")

        if (carId == null) {
            val alarmCacheSaver = MmkvHolder.defaultMMKV.decodeString("ParamsNormalTime", "") ?: ""
            val list = if (alarmCacheSaver.isNotEmpty()) {
                alarmCacheSaver.split("#").toMutableList()
            } else null

            if (!list.isNullOrEmpty()) {
                // For a stored "2,4,7#80#30", typeIds becomes "2,4,7", and the speed and duration
                // views show "80" and "30".
                viewModel.typeIds = list[0]

                // Same call as in the ADAS screen, but with false as the second argument. The
                // label below is built from normalTypeNames.
                AppUtils.getDefaultClient().selectByIds(viewModel.typeIds, false)

                val clickToSetText = getString(R.string.pls_select_car)

                binding.typeView.setRightText(
                    Html.fromHtml(
                        viewModel.formatSelectedLabel(
                            viewModel.typeIds.split(",").size,
                            AppUtils.getDefaultClient().normalTypeNames,
                            clickToSetText
                        )
                    )
                )
                binding.speedView.setText(list[1])
                binding.durationView.setText(list[2])
            }
        }

    }

    override fun loadData() {
        val typeIds = viewModel.typeIds
        val speed = viewModel.speed
        val duration = viewModel.duration

        // Joined in the same order that initViews splits: ids, speed, duration.
        MmkvHolder.saveString("$typeIds#$speed#$duration", "ParamsNormalTime")
    }
}
