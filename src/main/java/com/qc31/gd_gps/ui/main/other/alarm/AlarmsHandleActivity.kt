/*
 * A toolbar screen with a ViewPager of two fragments, switched by two tab views. The toolbar's
 * action text is made visible and its callback goes to MultiTargetListener code 14. Tab clicks go
 * to AlarmTabClickListener with index 0 or 1. Page changes go to PageChangeListener code 5.
 */
package com.qc31.gd_gps.ui.main.other.alarm

import android.view.View
import app.alarm.ActivityHandleAlarmBindingInflater
import app.alarm.AlarmCarFragment
import app.alarm.AlarmTabClickListener
import app.alarm.AlarmTypeCarFragment
import app.base.ToolbarActivity
import app.binding3.AlarmsHandleBinding
import app.di.ViewUtils
import app.monitor.alldata.PageChangeListener
import app.pager.FragmentListAdapter
import app.video.callback.MultiTargetListener
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

class AlarmsHandleActivity : ToolbarActivity<AlarmsHandleBinding>(ActivityHandleAlarmBindingInflater) {
    /**
     * Lazy, so one instance per activity. That same instance is the one placed in the pager.
     */
    val listFragment by lazy { AlarmTypeCarFragment() }

    override fun initViews() {
        // Inside run, this is the toolbar, so the title, the action text and callback are set on it.
        findViewById<MToolbar>(R.id.toolbar).run {
            setTitleRes(R.string.alarm_handle_header)
            getActionView().setText(R.string.handle_record)
            getActionView().visibility = View.VISIBLE
            callback = MultiTargetListener(this@AlarmsHandleActivity,14)
        }
        // List order fixes the page indices: listFragment is page 0 and AlarmCarFragment is page
        // 1.
        val fragments = arrayListOf(listFragment, AlarmCarFragment())
        binding.viewPager.adapter = FragmentListAdapter(supportFragmentManager, fragments)
        binding.viewPager.addOnPageChangeListener(PageChangeListener(this, 5))
    }

    override fun initData() {
        ViewUtils.onClick(binding.tabFirst, AlarmTabClickListener(this@AlarmsHandleActivity,0))
        ViewUtils.onClick(binding.tabSecond, AlarmTabClickListener(this@AlarmsHandleActivity,1))
    }
}
