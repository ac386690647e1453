/*
 * Shows alarm states in three tabs (normal, ADAS and video), each backed by its own
 * AlarmStateItemFragment in a ViewPager. Radio-button clicks move the pager, and swiping the pager
 * checks the matching button, so both controls stay in step. setData receives the grouped alarms,
 * writes each group's count into its button label and passes each group, converted to AlarmInfo,
 * to the matching child page.
 */
package com.qc31.gd_gps.ui.main.monitor.alldata

import android.view.View
import com.qc31.baselibrary.base.LazyFragment
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentAlarmStateBinding
import com.qc31.gd_gps.entity.AlarmInfo
import com.qc31.gd_gps.entity.monitor.AllDataEntity
import com.qc31.gd_gps.interfaces.SimplePageChangeListener
import com.qc31.gd_gps.ui.adapter.IFragmentPAdapter

/**
 * @Desc	报警状态fragment
 */
class AlarmStateFragment : LazyFragment<FragmentAlarmStateBinding>(FragmentAlarmStateBinding::inflate) {
    //当前选择类型 0-正常  1-adas  2-视频
    private var type = 0

    /**
     * Each tab gets its own instance, created on first access, and the same instance is used both
     * in the pager list and in setData.
     */
    private val normal by lazy { AlarmStateItemFragment<AlarmInfo>() }
    private val adas by lazy { AlarmStateItemFragment<AlarmInfo>() }
    private val video by lazy { AlarmStateItemFragment<AlarmInfo>() }

    override fun initView(view: View) {
        val list = ArrayList<AlarmStateItemFragment<*>>()
        list.add(normal)
        list.add(adas)
        list.add(video)

        // With three pages, a limit of 3 keeps every page retained once it has been created
        // instead of destroying pages away from the current one.
        binding.mViewPager.offscreenPageLimit = 3
        binding.mViewPager.currentItem = 0
        binding.mViewPager.adapter = IFragmentPAdapter(childFragmentManager, list)
    }

    override fun initData() {
    }

    /**
     * Page indices 0, 1 and 2 match the button order used here and in the page-change listener.
     */
    override fun initEvent() {
        binding.rdbAlarmNormal.setOnClickListener {
            type = 0
            binding.mViewPager.currentItem = 0
        }
        binding.rdbAlarmAdas.setOnClickListener {
            type = 1
            binding.mViewPager.currentItem = 1
        }
        binding.rdbAlarmVideo.setOnClickListener {
            type = 2
            binding.mViewPager.currentItem = 2
        }
        // Handles swipes, which do not go through the click listeners, by checking the button for
        // the new page.
        binding.mViewPager.addOnPageChangeListener(object : SimplePageChangeListener {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> binding.rdbAlarmNormal.isChecked = true
                    1 -> binding.rdbAlarmAdas.isChecked = true
                    2 -> binding.rdbAlarmVideo.isChecked = true
                }
            }
        })
    }

    /** 数据处理完后回调 */
    fun setData(data: AllDataEntity.AlarmGroups) {
        // The label is the base string followed by the group size, so a group of two entries ends
        // in "(2)".
        binding.rdbAlarmNormal.text = getString(R.string.desc_alarm_normal) + "(${data.normals.size})"
        binding.rdbAlarmAdas.text = getString(R.string.desc_alarm_adas) + "(${data.adass.size})"
        binding.rdbAlarmVideo.text = getString(R.string.desc_alarm_video) + "(${data.videos.size})"
        // Only id, iconLink, name and value are copied into each AlarmInfo row.
        normal.setData(data.normals.map { AlarmInfo(it.id, it.iconLink, it.name, it.value) })
        adas.setData(data.adass.map { AlarmInfo(it.id, it.iconLink, it.name, it.value) })
        video.setData(data.videos.map { AlarmInfo(it.id, it.iconLink, it.name, it.value) })
    }
}
