/*
 * Shows the alarm types passed in the launching intent as grouped, checkable rows and lets the
 * user subscribe to the chosen ones. The intent's list is joined into a comma-separated id string,
 * and AlarmDataUtil turns that string into adapter rows. The two header buttons and the adapter's
 * callback keep the select-all and unselect-all markers in step with the rows' flags. Confirming
 * on the toolbar collects the chosen ids and sends them to the repository; on success the screen
 * returns a result and closes.
 */
package com.qc31.gd_gps.ui.main.monitor.realalarm

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import autodispose2.AutoDispose

import com.qc31.baselibrary.base.BaseBarActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.baselibrary.utils.setResultTo
import com.qc31.baselibrary.utils.showToast
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivitySubAlarmBinding
import com.qc31.gd_gps.entity.monitor.AlarmCountEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.adapter.ChooseAlarmAdapter
import com.qc31.gd_gps.utils.AlarmDataUtil
import com.qc31.gd_gps.utils.ToolsUtil

class SubAlarmActivity : BaseBarActivity<ActivitySubAlarmBinding>(
    ActivitySubAlarmBinding::inflate
) {
    // 传入的告警类型ID，逗号分隔
    private var ids: String = ""

    private val mAdapter: ChooseAlarmAdapter by lazy {
        ChooseAlarmAdapter()
    }

    override fun initView() {
        ToolbarHelper.setToolbar(this, R.string.title_monitor_sub_alarm,
            R.string.desc_com_sure, object : app.analytics.ToolbarCallback {
                override fun onRightClick(action: TextView) {
                    // Drops rapid repeat taps so that one confirmation sends one request.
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
            // The header markers are set directly here rather than through setAllChoose, because
            // checkAll is about to force every flag to the matching state.
            binding.tvAlarmAllCheck.isSelected = true
            binding.tvAlarmAllUnCheck.isSelected = false
            checkAll()
        }

        binding.tvAlarmAllUnCheck.setOnClickListener {
            binding.tvAlarmAllCheck.isSelected = false
            binding.tvAlarmAllUnCheck.isSelected = true
            uncheckAll()
        }

        mAdapter.setAllBack(object : ChooseAlarmAdapter.ChooseAllBack {
            override fun onChooseAll() {
                // Re-derives the header markers whenever the adapter reports a change through this
                // callback.
                setAllChoose()
            }
        })
    }

    /**
     * 判断是否全选或者反选
     * -1:全部反选
     * 1:全选
     * 0:部分选择
     */
    private fun isAllBack(): Int {
        // A fully chosen group adds one to allCheck. Any other group adds one to unallCheck, plus
        // one to allCheck for each chosen child. For example, one full group and one group with
        // nothing chosen give unallCheck 1 and allCheck 1, so the result is 0. With no rows both
        // counts stay 0 and the result is 1.
        var unallCheck = 0
        var allCheck = 0
        mAdapter.data.forEach { itemBean ->
            if (itemBean.isAllChoose) {
                allCheck++
            } else {
                unallCheck++
                itemBean.children.forEach { item ->
                    if (item.isChoose) allCheck++
                }
            }
        }
        return when {
            unallCheck == 0 -> 1
            allCheck == 0 -> -1
            else -> 0
        }
    }

    /**
     * 初始化告警数据
     */
    private fun initAlarmData() {
        val list = intent?.getParcelableArrayListExtra<AlarmCountEntity.AlarmInfoEntity>("data")
        list?.forEach {
            // Each id gets a leading comma, so types 3 and 7 give ",3,7". The next line strips the
            // first comma to leave "3,7".
            ids += ",${it.alarmType}"
        }
        if (ids.isNotEmpty()) ids = ids.substring(1)
        handleData(ids)
    }

    /**
     * 全选
     */
    private fun checkAll() {
        mAdapter.data.forEach { itemBean ->
            itemBean.isAllChoose = true
            itemBean.children.forEach { item ->
                item.isChoose = true
            }
        }
        // The whole list is redrawn because every group and child flag has changed.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 反选
     */
    private fun uncheckAll() {
        mAdapter.data.forEach { itemBean ->
            itemBean.isAllChoose = false
            itemBean.children.forEach { item ->
                item.isChoose = false
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 处理数据
     */
    private fun handleData(ids: String) {
        val list = AlarmDataUtil.instance.getAlarmByIds(false, ids)
        mAdapter.setList(list)
        // Runs after setList so the header markers reflect the flags of the freshly loaded rows.
        setAllChoose()
    }

    /**
     * 设置全选标记
     */
    private fun setAllChoose() {
        when (isAllBack()) {
            0 -> {
                binding.tvAlarmAllCheck.isSelected = false
                binding.tvAlarmAllUnCheck.isSelected = false
            }
            1 -> {
                binding.tvAlarmAllCheck.isSelected = true
                binding.tvAlarmAllUnCheck.isSelected = false
            }
            else -> {
                binding.tvAlarmAllCheck.isSelected = false
                binding.tvAlarmAllUnCheck.isSelected = true
            }
        }
    }

    /**
     * 更新订阅的告警
     */
    private fun updateAlarms() {
        isShowLoading(true)
        // The ids are rebuilt from the adapter's current flags, not from the ids field, so they
        // include the user's edits.
        val ids = AlarmDataUtil.instance.getAlarmIds(mAdapter.data, false)
        ServiceHelper.instance.repository
            .setAlarmType(ids)
            .to(AutoDispose.autoDisposable(this.scopeProvider))
            .subscribe(
                { data ->
                    isShowLoading(false)
                    // The result is set before finish so the caller receives it when this screen
                    // closes.
                    setResultTo(this)
                    finish()
                },
                { error ->
                    showToast(this, getString(R.string.toast_update_faile) + error.message)
                    // On failure the screen stays open with the user's selections intact, so
                    // confirming again retries the request.
                    isShowLoading(false)
                }
            )
    }
}
