/*
 * Lets the user choose alarm types to subscribe to. Alarm types from the "data" extra are joined
 * into a comma list, AlarmSelector returns the matching entries for the adapter, and the title and
 * subtitle are marked selected when all or none are chosen. Clicks on four header views, search
 * text, list items and the toolbar save action each go to a handler that receives this activity.
 */
package com.qc31.gd_gps.ui.main.monitor.realalarm

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import analysis.ui.ComponentFactory
import app.alarm.ui.AlarmSubItemClickListener
import app.alarm.ui.SubAlarmEmptyViewProvider
import app.alarm.ui.SubAlarmBindingInflater
import app.alarm.ui.SubAlarmClickListener
import app.base.ToolbarActivity
import app.binding3.FormBinding
import app.choose.SubAlarmSearchHandler
import app.di.ViewUtils
import app.dispatch2.SubAlarmSaveCallback
import app.util2.AlarmSelector
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmCount
import android.view.View

class SubAlarmActivity2 : ToolbarActivity<FormBinding>(SubAlarmBindingInflater.inflater) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Built on first access, which happens in initViews.
     */
    val emptyView: View by ViewUtils.createUnsafeLazy { SubAlarmEmptyViewProvider(this).invoke() as View }

    val adapter: AlarmTypeAdapter by ViewUtils.createUnsafeLazy { ComponentFactory(26).invoke() as AlarmTypeAdapter }

    /**
     * Comma-separated alarm type ids, left empty when the intent carries none.
     */
    var alarmTypes = ""

    override fun initViews() {
        initToolbar()
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        adapter.setEmptyView(emptyView)

        // A missing intent or extra gives an empty list.
        val data = intent?.getParcelableArrayListExtra<AlarmCount>("data") ?: arrayListOf()
        // Each pass prepends a comma, so types 3 and 7 give ",3,7", and the substring below turns
        // that into "3,7".
        for (model in data) {
            alarmTypes = "$alarmTypes,${model.alarmType}"
        }
        // Without this guard, substring(1) would throw on an empty string when no types arrive.
        if (alarmTypes.isNotEmpty()) {
            alarmTypes = alarmTypes.substring(1)
        }
        adapter.setList(AlarmSelector.instance.selectByIds(alarmTypes,false))
        binding.title.isSelected = AlarmSelector.instance.allChosen(false)
        binding.subtitle.isSelected = AlarmSelector.instance.noneChosen(false)

    }

    private fun initToolbar(){
        com.qc31.baselibrary.utils.ToolbarHelper.showOnly(this, R.id.toolBar)
        val toolBar = findViewById<MToolbar>(R.id.toolBar)
        toolBar.setTitleRes(R.string.tracinglib_gd_alarm_select_event)
        toolBar.getActionView().setText(R.string.tracinglib_gd_save)
        toolBar.getActionView().visibility = View.VISIBLE
        toolBar.callback = SubAlarmSaveCallback(this)
    }

    override fun initData() {
        // Indices 0 to 3 tell SubAlarmClickListener which of the four views was clicked.
        binding.title.setOnClickListener(SubAlarmClickListener(this, 0))
        binding.subtitle.setOnClickListener(SubAlarmClickListener(this, 1))
        binding.footer.setOnClickListener(SubAlarmClickListener(this, 2))
        binding.icon.setOnClickListener(SubAlarmClickListener(this, 3))

        ViewUtils.onTextChanged(
            binding.input,
            SubAlarmSearchHandler(
                this
            )
        )

        adapter.setOnItemClickListener(
            AlarmSubItemClickListener(
                this
            )
        )

    }

}
