/*
 * Lets the user tick alarm types, grouped with child entries, and returns the chosen ids. The
 * extras pick the ADAS or normal catalogue, the preselected ids, and whether the choice is also
 * written to ReportSetModel. Group and child flags live on the adapter's data. The all-check and
 * all-uncheck buttons rewrite those flags directly, while the initial load and the adapter's
 * ChooseAllBack callback recompute both buttons' selected state from isAllBack. Confirming from
 * the toolbar builds the id string, sets it as the result and finishes.
 */
package com.qc31.gd_gps.ui.main.report.alarm

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.qc31.baselibrary.base.BaseBarActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.baselibrary.rx.LiveDataBus
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivitySubAlarmBinding
import com.qc31.gd_gps.ui.adapter.ChooseAlarmAdapter
import com.qc31.gd_gps.ui.main.carsingle.report.ReportSetModel
import com.qc31.gd_gps.utils.AlarmDataUtil
import com.qc31.gd_gps.utils.ToolsUtil

class AlarmChooseActivity :
    BaseBarActivity<ActivitySubAlarmBinding>(ActivitySubAlarmBinding::inflate) {
    private var isAdas = false
    private var isCarChoose = false
    private val mAdapter by lazy {
        ChooseAlarmAdapter()
    }
    /**
     * Holds the preselected alarm ids from the "data" extra. An absent extra becomes an empty
     * string before it is handed to getAlarmByIds.
     */
    private var ids = ""

    override fun initView() {
        isAdas = intent.getBooleanExtra("other", false)
        isCarChoose = intent.getBooleanExtra("isCarChoose", false)
        ids = intent.getStringExtra("data") ?: ""
        ToolbarHelper.setToolbar(
            this,
            R.string.desc_alarm_type,
            R.string.desc_com_sure,
            object : app.analytics.ToolbarCallback {
                override fun onRightClick(action: TextView) {
                    // When ToolsUtil.isFastClick returns true, the tap is ignored, so rapid taps
                    // do not run the confirm action twice.
                    if (ToolsUtil.isFastClick()) return
                    updateAlarms()
                }
            })
        binding.recyclerAlarm.layoutManager = LinearLayoutManager(this)
        binding.recyclerAlarm.adapter = mAdapter
        initAlarmData()
    }

    override fun setListener() {
        binding.tvAlarmAllCheck.setOnClickListener {
            binding.tvAlarmAllCheck.isSelected = true
            binding.tvAlarmAllUnCheck.isSelected = false
            checkAll()
        }

        binding.tvAlarmAllUnCheck.setOnClickListener {
            binding.tvAlarmAllCheck.isSelected = false
            binding.tvAlarmAllUnCheck.isSelected = true
            uncheckAll()
        }

        // The adapter calls back here so the two buttons follow changes made on individual items.
        mAdapter.setAllBack(object : ChooseAlarmAdapter.ChooseAllBack {
            override fun onChooseAll() {
                setAllChoose()
            }
        })
    }

    // 0局部全选
    // 1全都选中
    // -1全都没选中
    private fun isAllBack(): Int {
        // A group with isAllChoose counts once as checked. Any other group counts as unchecked and
        // adds one to checkCount per chosen child. For example, group A fully chosen plus group B
        // with no chosen child gives checkCount 1 and uncheckCount 1, so the result is 0. Empty
        // data leaves uncheckCount at 0 and returns 1.
        val data = mAdapter.data
        var uncheckCount = 0
        var checkCount = 0
        for (bean in data) {
            if (bean.isAllChoose) {
                checkCount++
            } else {
                uncheckCount++
                for (children in bean.children) {
                    if (children.isChoose) {
                        checkCount++
                    }
                }
            }
        }
        // A group whose children are all chosen but whose isAllChoose is false still counts as
        // unchecked, so the result relies on the adapter keeping isAllChoose in step with its
        // children.
        if (uncheckCount == 0) return 1
        return if (checkCount == 0) -1 else 0
    }

    private fun initAlarmData() {
        mAdapter.setList(AlarmDataUtil.instance.getAlarmByIds(isAdas, ids))
        // Button state is derived right after the list is loaded, so preselected ids are reflected
        // on open.
        setAllChoose()
    }

    private fun checkAll() {
        val data = mAdapter.data
        for (bean in data) {
            bean.isAllChoose = true
            for (children in bean.children) {
                children.isChoose = true
            }
        }
        // Flags are changed in place on the adapter's items, so a full rebind is needed for the
        // rows to redraw. Button state is set by the click listener here, not by setAllChoose.
        mAdapter.notifyDataSetChanged()
    }


    private fun uncheckAll() {
        val data = mAdapter.data
        for (bean in data) {
            bean.isAllChoose = false
            for (children in bean.children) {
                children.isChoose = false
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun setAllChoose() {
        when (isAllBack()) {
            -1 -> {
                binding.tvAlarmAllCheck.isSelected = false
                binding.tvAlarmAllUnCheck.isSelected = true
            }
            0 -> {
                binding.tvAlarmAllCheck.isSelected = false
                binding.tvAlarmAllUnCheck.isSelected = false
            }
            1 -> {
                binding.tvAlarmAllCheck.isSelected = true
                binding.tvAlarmAllUnCheck.isSelected = false
            }
        }
    }

    private fun updateAlarms() {
        // The same id string goes back to the caller as "alarmIds". For a car-level choice, it
        // also goes into ReportSetModel and the "AlarmChoose" LiveDataBus channel.
        val typeIds = AlarmDataUtil.instance.getAlarmIds(mAdapter.data, isAdas)
        val intent = Intent()
        intent.putExtra("alarmIds", typeIds)
        // setResult must run before finish for the caller to receive the ids.
        setResult(Activity.RESULT_OK, intent)
        if (isCarChoose) {
            if (isAdas) {
                ReportSetModel.instance.setAdasAlarmIds(typeIds)
            } else {
                ReportSetModel.instance.setNormalAlarmIds(typeIds)
            }
            LiveDataBus.get().with("AlarmChoose").postValue(typeIds)
        }
        finish()
    }
}
