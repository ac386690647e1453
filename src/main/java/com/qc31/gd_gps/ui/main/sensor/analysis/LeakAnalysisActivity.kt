/*
 * Shows leak analysis rows for a team over a chosen day or date range, and follows the same
 * start-up, team-picking and date flow as the fuel screen. Team extras from the launching intent
 * or from the picker result go to handleIntent, which sets the team id and calls loadLeakRecords
 * with the texts of unitText and valueText. Date chips and taps on those texts also reload, while
 * the time popup only changes the dates and clears the chip index. The alert LiveData carries both
 * view-model messages and row remarks, and hintMsg turns each non-empty string into a toast. An
 * empty or null result shows the empty layout.
 */
package com.qc31.gd_gps.ui.main.sensor.analysis

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import analysis.ui.LeakAnalysisViewModel
import analysis.ui.LeakAnalysisConsumer
import autodispose2.AutoDispose
import app.base.BaseActivity
import app.binding3.ListScreenBinding
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AddAnalysis
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import app.util2.AppFlags
import app.util2.DictionaryCache

/**
 * 传感器/漏油分析
 */
class LeakAnalysisActivity : BaseActivity<ListScreenBinding>(ListScreenBinding::inflate) {

    /**
     * Scoped to this activity by viewModels(), so dates, team id and chip index outlive a
     * configuration change.
     */
    private val viewModel: LeakAnalysisViewModel by viewModels()

    private val chooseTimeAdapter by lazy {
        ChooseTimeAdapter()
    }

    private val layoutManager by lazy {
        LinearLayoutManager(this)
    }

    private val leakAdapter by lazy {
        LeakAnalysisAdapter()
    }

    /**
     * Set when the time header is inflated; onTimeButtonClick writes to it only after the popup
     * was opened from this view.
     */
    private lateinit var time: TextView //时间选择控件

    private var selectedTeamName: String? = null

    val timePicker by lazy {
        TimePickUtils(this)
    }

    /**
     * True restores the default day and the today label; false takes the popup's start and end.
     * The chip index then becomes -1, so the next chip tap, even on position 0, passes the index
     * check and reloads, while this callback itself loads nothing.
     */
    private val onTimeButtonClick: (Boolean) -> Unit = { aBoolean ->
        time.text = if (aBoolean) {
            viewModel.setDefaultDate()
            getString(R.string.taday)
        } else {
            val startTime = timePicker.startTime
            val endTime = timePicker.endTime
            viewModel.setStartAndEndDate(startTime, endTime)
            "${startTime}至${endTime}"
        }
        chooseTimeAdapter.isSelect()
        viewModel.setCurIndex(-1)
    }

    /**
     * Registered during construction, before the activity starts, as the Activity Result API
     * requires; results that are not OK or carry no data intent are dropped.
     */
    private val defaultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                selectedTeamName = it.getStringExtra("teamName")
                handleIntent(it)
            }
        }
    }

    override fun initViews() {
        ImmersionBar.with(this, false).titleBar(binding.headerLayout).init()
        binding.secondaryList.layoutManager = layoutManager
        binding.secondaryList.adapter = chooseTimeAdapter
        binding.primaryList.layoutManager = LinearLayoutManager(this)
        binding.primaryList.adapter = leakAdapter
        View.inflate(this, R.layout.header_time, null).apply {
            time = findViewById(R.id.header_time_text)
            time.setText(R.string.taday)
            time.setOnClickListener {
                //显示时间选择弹窗
                timePicker.setTime(viewModel.startDate)
                timePicker.setOnButtonClickListener(onTimeButtonClick)
                timePicker.showAsDropDown(binding.headerLayout)
            }
        }.also {
            chooseTimeAdapter.addHeaderView(it, -1, LinearLayoutManager.HORIZONTAL)
        }
        // The chosen start and end days are shown in unitText and valueText, which the queries read.
        viewModel.getStartFlow().to(AutoDispose.autoDisposable(scopeProvider)).subscribe(LeakAnalysisConsumer(this, 1))
        viewModel.getEndFlow().to(AutoDispose.autoDisposable(scopeProvider)).subscribe(LeakAnalysisConsumer(this, 2))
        //设置可选日期列表
        viewModel.dateList.also { chooseTimeAdapter.setList(it) }

        viewModel.isLoading.to(AutoDispose.autoDisposable(scopeProvider)).subscribe { loading: Boolean ->
            showProgressBar(loading)
        }
        viewModel.isRefresh.to(AutoDispose.autoDisposable(scopeProvider)).subscribe { refresh: Boolean ->
            if (refresh) {
                leakAdapter.setList(null)
            }
        }
        viewModel.errorMsg.to(AutoDispose.autoDisposable(scopeProvider)).subscribe { msg: String? ->
            hintMsg(msg)
        }
        // Each emission replaces the list; the cast expects the view model to post an ArrayList of
        // AddAnalysis.
        viewModel.listData.observe(this) {
            @Suppress("UNCHECKED_CAST")
            leakAdapter.setList(it as ArrayList<AddAnalysis>)
            // A null or empty result also sets the empty layout, so the list shows a placeholder
            // rather than a blank area.
            if (it.isNullOrEmpty()) {
                leakAdapter.setEmptyView(R.layout.layout_empty)
            }
        }
        // Messages posted here, including remarks from row taps below, pass through hintMsg, which
        // shows only non-empty strings.
        viewModel.alert.observe(this) {
            //弹出提示
            hintMsg(it)
        }

        // Dates start at the default day and the chip index at 0 before the first load, so that
        // load covers the default day, and chip 0 cannot reload until another index is chosen.
        viewModel.startDate = viewModel.defaultDate()
        viewModel.endDate = viewModel.defaultDate()
        viewModel.setCurIndex(LeakAnalysisActivity.defaultIndex)
        // Without a carId extra a team is picked first; otherwise the launching intent is used at
        // once, nameText is disabled and countText is hidden.
        if (intent.getStringExtra("carId") == null) {
            skipTeam()
        } else {
            handleIntent(intent)
            binding.nameText.isEnabled = false
            binding.countText.visibility = View.GONE
        }
    }

    override fun initData() {
        binding.icon.setOnClickListener { skipTeam() }
        binding.nameText.setOnClickListener { skipTeam() }
        // Tapping countText swaps it for unitText and valueText, and each of those then reloads
        // with both current texts.
        binding.countText.setOnClickListener {
            binding.countText.visibility = View.GONE
            binding.unitText.visibility = View.VISIBLE
            binding.valueText.visibility = View.VISIBLE
        }
        binding.unitText.setOnClickListener {
            viewModel.loadLeakRecords(binding.unitText.text.toString(), binding.valueText.text.toString())
        }
        binding.valueText.setOnClickListener {
            viewModel.loadLeakRecords(binding.unitText.text.toString(), binding.valueText.text.toString())
        }
        chooseTimeAdapter.setOnItemClickListener { _, _, position ->
            val curIndex = viewModel.getCurIndex()
            if (curIndex != position) {
                // The tapped chip is the one marked; the adapter counts the time header as row 0.
                chooseTimeAdapter.selectedPosition = position + chooseTimeAdapter.headerLayoutCount
                chooseTimeAdapter.notifyDataSetChanged()
                viewModel.setAdapterIndex(position)
                viewModel.setCurIndex(position)
                viewModel.loadLeakRecords(binding.unitText.text.toString(), binding.valueText.text.toString())
            }
        }
        // Only taps on car_name_root are handled: the row's remark is posted to alert and shown as
        // a toast, and a null remark is ignored by hintMsg.
        leakAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                //点击车辆名称显示提示
                R.id.car_name_root -> viewModel.alert.postValue(leakAdapter.getItem(position).remark)
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        // Missing extras become empty strings; the name is shown in hintText as given, and the
        // load starts with the current dates and chip index.
        val carId = intent.getStringExtra("teamId") ?: ""
        val carName = intent.getStringExtra("teamName") ?: ""
        binding.hintText.text = carName
        viewModel.teamId = carId
        viewModel.loadLeakRecords(binding.unitText.text.toString(), binding.valueText.text.toString())
    }

    private fun showProgressBar(show: Boolean) = showLoading(show)

    /** Shows a message as a toast. */
    private fun hintMsg(msg: Any?) {
        // Takes Any? because alert may carry a non-string value; anything that is not a non-empty
        // String is dropped.
        if (msg is String && msg.isNotEmpty()) showToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The shared DictionaryCache.cache is set to null each time this screen is destroyed,
        // rotation included.
        DictionaryCache.cache = null
    }

    /**
     * 跳转选择车组
     */
    private fun skipTeam() {
        // AppFlags.isForce picks TeamsActivity over ChooseTeamActivity; both get isMap=true and
        // return through defaultLauncher.
        if (AppFlags.isForce) {
            val intent = Intent(this, TeamsActivity::class.java)
            intent.putExtra("isMap", true)
            defaultLauncher.launch(intent)
        } else {
            val intent = Intent(this, ChooseTeamActivity::class.java)
            intent.putExtra("isMap", true)
            defaultLauncher.launch(intent)
        }
    }

    companion object {

        private const val defaultIndex = 0

    }

}
