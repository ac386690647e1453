/*
 * Shows fuel statistics for one vehicle over a preset or picked time range. A vehicle comes either
 * from the launch intent or from a chooser screen opened through launcher, and getIntentInfo
 * stores it in the view model and runs a query. Changing the range also queries again: a preset
 * tap calls chooseTime, and a picked start or end time calls queryByTime. Each answer from
 * buildMapFunction is either passed to recentInfo, which fills the range views, timeList and the
 * tabs, or resets the screen to its no-data state. Tabs pick fragments from timeList by position,
 * and showFragment swaps them in flContainer through currentFragment.
 */
package com.qc31.gd_gps.ui.main.sensor.recent

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.autoDispose
import app.base.BaseActivity
import app.binding3.ActivityRecentOil2Binding
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import app.oil.OilStatsViewModel
import app.util2.AppFlags
import app.util2.DictionaryCache
import app.binding.MultiViewBinding
import app.video.callback.MultiTargetListener
import picker.AnalysisAdapter2

class RecentOilActivity : BaseActivity<ActivityRecentOil2Binding>(ActivityRecentOil2Binding::inflate) {

    val viewModel: OilStatsViewModel by viewModels()

    val adapter: ChooseTimeAdapter by lazy { ChooseTimeAdapter() }
    /**
     * This holds fragments indexed by tab position, because onTabSelected reads
     * timeList[position]. It must be filled in the same order as the tabs and cleared together
     * with them, as clearTabs does.
     */
    private val timeList: ArrayList<Fragment> by lazy { arrayListOf<Fragment>() }
    private val manager: LinearLayoutManager by lazy { LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) }
    /**
     * This is the fragment now shown in flContainer. showFragment hides it before showing another
     * one, and it is set to null when an answer has no detail or the screen is destroyed.
     */
    private var currentFragment: Fragment? = null

    /**
     * 时间
     */
    private lateinit var tvTime: TextView
    private lateinit var tabBinding: MultiViewBinding
    /** The start and end time picker; MultiTargetListener mode 2 takes the picked time. */
    val timePicker by lazy {
        // Because this is lazy, the current date string and dayMode are read once, on first use,
        // and are not refreshed afterwards.
        AnalysisAdapter2(this, MultiTargetListener(this, 2), "2000-01-01 00:00", viewModel.currentDateString(), !viewModel.dayMode)
    }
    /**
     * A chooser result counts only with RESULT_OK and non-null data. The old tabs are cleared
     * first, then the data is read with group = true, so carName, not plate, becomes the shown
     * name.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                clearTabs()
                getIntentInfo(data, true)
            }
        }
    }

    override fun initViews() {
        ImmersionBar.with(this, false)
            .titleBar(binding.titleBar)
            .init()

        tabBinding = MultiViewBinding.bindTabs(binding.indicator)
        binding.rvList.layoutManager = manager
        binding.rvList.adapter = adapter

        // 添加顶部时间选择
        val headerView = View.inflate(this, R.layout.layout_header_choose_time, null)
        // The header label reuses the item id tvTimeName, and tapping it opens the start time
        // picker through tvTimeStart's click handler.
        tvTime = headerView.findViewById(R.id.tvTimeName)
        tvTime.setText(R.string.not_select)
        tvTime.setOnClickListener {
            binding.tvTimeStart.performClick()
        }
        // The single header makes headerLayoutCount 1, which is why item clicks and selectIndex
        // are offset by one.
        adapter.addHeaderView(headerView, -1, LinearLayout.HORIZONTAL)

        adapter.setList(viewModel.dayList)

        viewModel.run {
            // 历史时间结果
            viewModel.buildMapFunction()
                .autoDispose(scopeProvider)
                .subscribe {
                    // The progress indicator is ended for every answer, whether or not the answer
                    // carries detail.
                    showProgress(false)
                    if (it.detail != null) {
                        // recentInfo receives every view it fills: the preset list, the header
                        // label, the tab fragments, both time labels, and the stats or no-data
                        // frame.
                        viewModel.recentInfo(adapter, tvTime, timeList, binding.tvTimeStart, binding.tvTimeEnd, binding.trlOilStats, binding.flOilNoData)
                    } else {
                        // With no detail, the current fragment is hidden and forgotten, the tabs
                        // emptied and the no-data frame shown, as before the first answer.
                        currentFragment?.let { supportFragmentManager.beginTransaction().hide(it).commit() }
                        currentFragment = null
                        clearTabs()
                        binding.flOilNoData.visibility = View.VISIBLE
                    }
                }
            viewModel.loading.observe(this@RecentOilActivity) {
                // A null loading value counts as not loading.
                showProgress(it == true)
            }
            // A picked start time overrides the preset, so the header switches to the custom
            // label. The query reads both text views, so it always uses the latest start and end,
            // even when only one of them changed.
            viewModel.startTimeFlow()
                .autoDispose(scopeProvider)
                .subscribe {
                    binding.tvTimeStart.text = it
                    tvTime.setText(R.string.time)
                    viewModel.queryByTime(binding.tvTimeStart.text.toString(), binding.tvTimeEnd.text.toString())
                }
            viewModel.endTimeFlow()
                .autoDispose(scopeProvider)
                .subscribe {
                    binding.tvTimeEnd.text = it
                    tvTime.setText(R.string.time)
                    viewModel.queryByTime(binding.tvTimeStart.text.toString(), binding.tvTimeEnd.text.toString())
                }
            viewModel.refresh.observe(this@RecentOilActivity) {
                // A refresh redraws every preset row, which reapplies the selection state from
                // selectIndex.
                adapter.notifyDataSetChanged()
            }
        }

        // Both ends start from defaultTime, and then preset 0 is chosen. This matches selectIndex
        // 1 in the adapter, with the header at position 0.
        viewModel.startTime = viewModel.defaultTime()
        viewModel.endTime = viewModel.defaultTime()
        viewModel.chooseTime(0)

        // Without a carId extra, a vehicle must be chosen first: from teams in team mode,
        // otherwise from cars. With a carId, that vehicle is fixed, so the chooser is disabled and
        // its arrow hidden.
        if (intent.getStringExtra("carId") == null) {
            if (AppFlags.teamMode) {
                val chooseTeamIntent =
                    Intent( this, TeamsCarsActivity::class.java).apply {
                        putExtra("VideoCar", true)
                    }
                launcher.launch(chooseTeamIntent)
            } else {
                val chooseCarIntent =
                    Intent( this, ChooseCarActivity::class.java).apply {
                        putExtra("VideoCar", true)
                    }
                launcher.launch(chooseCarIntent)
            }
        } else {
            // When the screen is launched with a car, the shown name comes from the plate extra.
            getIntentInfo(intent, false)
            binding.llChooseCar.isEnabled = false
            binding.ivRight.visibility = View.GONE
        }
    }

    override fun initData() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // 跳转至选择车选择组
        binding.llChooseCar.setOnClickListener {
            if(AppFlags.teamMode){
                launcher.launch(Intent(this, TeamsCarsActivity::class.java).apply {
                    putExtra("VideoCar", true)
                })
            } else {
                launcher.launch(Intent(this, ChooseCarActivity::class.java).apply {
                    putExtra("VideoCar", true)
                })
            }
        }
        binding.ivRight.setOnClickListener {
            binding.llChooseCar.performClick()
        }
        // 选择时间
        binding.tvTimeStart.setOnClickListener {
            viewModel.chooseStartTime(this)
        }
        // 选择结束时间
        binding.tvTimeEnd.setOnClickListener {
            viewModel.chooseEndTime(this)
        }
        // 操作标签
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectIndex = position + adapter.headerLayoutCount
            adapter.notifyDataSetChanged()
            tvTime.setText(R.string.not_select)
            viewModel.chooseTime(position)
        }
        val onTabSelectedListener = object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // This assumes timeList and the tabs are in step; a tab position with no matching
                // fragment would throw.
                tab?.let { showFragment(timeList[it.position]) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting goes through showFragment, which returns early for the fragment
                // already shown.
                onTabSelected(tab)
            }
        }
        (tabBinding.contentView as TabLayout).addOnTabSelectedListener(onTabSelectedListener)
    }

    /** A picked time replaces the preset range: the header shows the custom time. */
    fun updateTimeRange() = tvTime.setText(R.string.time)

    /**
     * The view model is filled from a chooser result (name from carName) or from the launch intent
     * (name from plate), with any missing extra read as an empty string. It then queries with the
     * range currently shown in the two time views.
     */
    fun getIntentInfo(intent: Intent, group: Boolean) {
        val carId = intent.getStringExtra("carId") ?: ""
        val searchName = if (group) {
            intent.getStringExtra("carName") ?: ""
        } else {
            intent.getStringExtra("plate") ?: ""
        }
        val name = intent.getStringExtra("teamName") ?: ""
        viewModel.carId = carId
        viewModel.plate = searchName
        viewModel.teamName = name
        binding.tvCar.text = searchName
        viewModel.queryByTime(binding.tvTimeStart.text.toString(),binding.tvTimeEnd.text.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        clearTabs()
        // The shared revList cache is cleared so it does not outlive this screen.
        DictionaryCache.revList = null
        currentFragment = null
    }

    /**
     * Tabs and timeList are emptied together so that tab positions keep matching fragment indexes.
     */
    fun clearTabs() {
        (tabBinding.contentView as TabLayout).removeAllTabs()
        timeList.clear()
    }

    /**
     * 隐藏当前页面并显示所选页面，未添加时先添加
     */
    fun showFragment(fragment: Fragment) {
        // If the fragment is already shown, no transaction is started or committed.
        if (currentFragment == fragment) return
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment?.let { transaction.hide(it) }
        currentFragment = fragment
        // Each fragment is added to flContainer only once; after that it is only hidden and shown,
        // so its state is kept.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.flContainer, fragment)
            transaction.show(fragment)
        }
        transaction.commit()
    }
}
