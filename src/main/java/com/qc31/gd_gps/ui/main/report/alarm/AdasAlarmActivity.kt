/*
 * Remembers the ADAS alarm query between visits. initViews runs only when no "carId" extra is
 * present. It reads "typeIds#speed#duration" from the MMKV key "ParamsAdasTime", restores the type
 * selection on the default client and fills the type, speed and duration views. loadData writes
 * the view model's current values back under the same key, so both methods must keep the same
 * field order.
 */
package com.qc31.gd_gps.ui.main.report.alarm

import app.alarm3.AlarmBaseActivity
import android.text.Html
import com.qc31.gd_gps.R
import app.storage.MmkvHolder
import app.util2.AppUtils

class AdasAlarmActivity : AlarmBaseActivity() {
    override fun isAddMode() = true

    override fun initViews() {
        super.initViews()

        val carId = intent.getStringExtra("carId")
        if (carId == null) {
            val alarmCacheSaver = MmkvHolder.defaultMMKV.decodeString("ParamsAdasTime", "") ?: ""
            val list = if (alarmCacheSaver.isNotEmpty()) {
                alarmCacheSaver.split("#").toMutableList()
            } else null

            if (!list.isNullOrEmpty()) {
                // For a stored "3,5#60#10" this sets typeIds to "3,5", and the speed and duration
                // views show "60" and "10".
                viewModel.typeIds = list[0]

                AppUtils.getDefaultClient().selectByIds(viewModel.typeIds, true)

                val clickToSetText = getString(R.string.pls_select_car)

                // The count passed in is the number of comma-separated ids, so "3,5" gives 2.
                binding.typeView.setRightText(
                    Html.fromHtml(
                        viewModel.formatSelectedLabel(
                            viewModel.typeIds.split(",").size,
                            AppUtils.getDefaultClient().adasTypeNames,
                            clickToSetText,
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

        // Values are joined with '#' in the order that initViews splits them back: ids, speed,
        // duration.
        MmkvHolder.saveString("$typeIds#$speed#$duration", "ParamsAdasTime")
    }
}
