/*
 * Shows a list of fuel analysis records for a team over a chosen day or date range. At start it
 * sets both dates to the view model's default day and the chip index to 0. It then either loads at
 * once from the launching intent's team extras or opens a team picker whose result goes down the
 * same load path. Date chips, the time popup and taps on unitText or valueText all change
 * view-model state, and most of them call loadRecords with the current texts of those two views.
 * Loading, refresh, error and record changes come back through Rx streams and LiveData tied to
 * this activity's lifecycle.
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
import analysis.ui.FuelAnalysisViewModel
import analysis.ui.FuelAnalysisConsumer
import autodispose2.AutoDispose
import app.base.BaseActivity
import app.binding3.ListScreenBinding
import com.bumptech.glide.AppHelpers
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.FuelAnalysis
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import app.util2.AppFlags
import app.util2.DictionaryCache

/**
 * 传感器/油量分析
 */
class FuelAnalysisActivity : BaseActivity<ListScreenBinding>(ListScreenBinding::inflate) {

    /**
     * Scoped to this activity by viewModels(), so the dates, team id and chip index it holds
     * outlive a configuration change that recreates the activity.
     */
    private val viewModel: FuelAnalysisViewModel by viewModels()

    private val chooseTimeAdapter by lazy {
        ChooseTimeAdapter()
    }

    private val layoutManager by lazy {
        LinearLayoutManager(this)
    }

    val analysisAdapter by lazy {
        AnalysisAdapter()
    }

    /**
     * Assigned when the time header is inflated in initViews; onTimeButtonClick reads it, and that
     * can only run after the popup was opened from this view's click.
     */
    private lateinit var time: TextView //时间选择控件

    val timePicker by lazy {
        TimePickUtils(this)
    }

    /**
     * True goes back to the default day and the today label; false takes the popup's start and end
     * and shows them joined by 至. The chip index then becomes -1, so no chip matches it, and a
     * later tap on any chip, even position 0, passes the index check in initData and reloads. No
     * records are loaded here.
     */
    private val onTimeButtonClick: (Boolean) -> Unit = { first ->
        time.text = if (first) {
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
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; a result that is not OK or has no data intent is ignored.
     */
    private val defaultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { handleIntent(it) }
        }
    }

    override fun initViews() {
        ImmersionBar.with(this, false).titleBar(binding.headerLayout).init()
        binding.secondaryList.layoutManager = layoutManager
        binding.secondaryList.adapter = chooseTimeAdapter
        binding.primaryList.layoutManager = LinearLayoutManager(this)
        binding.primaryList.adapter = analysisAdapter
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
        viewModel.getStartFlow().to(AutoDispose.autoDisposable(scopeProvider)).subscribe(FuelAnalysisConsumer(this, 1))
        viewModel.getEndFlow().to(AutoDispose.autoDisposable(scopeProvider)).subscribe(FuelAnalysisConsumer(this, 2))
        //设置可选日期列表
        chooseTimeAdapter.setList(viewModel.dateList)

        viewModel.isLoading.to(AutoDispose.autoDisposable(scopeProvider)).subscribe { r: Boolean ->
            showProgressBar(r)
        }
        viewModel.isRefresh.to(AutoDispose.autoDisposable(scopeProvider)).subscribe { refresh: Boolean ->
            if (refresh) {
                analysisAdapter.setList(null)
            }
        }
        viewModel.errorMsg.to(AutoDispose.autoDisposable(scopeProvider)).subscribe { msg: String? ->
            hintMsg(msg)
        }
        // Replaces the whole list on each emission; the cast expects the view model to post an
        // ArrayList of FuelAnalysis.
        viewModel.records.observe(this) {
            @Suppress("UNCHECKED_CAST")
            analysisAdapter.setList(it as ArrayList<FuelAnalysis>)
        }

        // Both ends start at the default day and the chip index at 0 before the first load below,
        // so that load covers the default day, and a tap on chip 0 is ignored until another index
        // has been chosen.
        viewModel.startDate = viewModel.defaultDate()
        viewModel.endDate = viewModel.defaultDate()
        viewModel.setCurIndex(FuelAnalysisActivity.defaultIndex)
        // Without a carId extra a team must be picked first; otherwise the launching intent is
        // used directly, nameText is disabled and countText is hidden.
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
        // Tapping countText swaps it for unitText and valueText; each of those then reloads with
        // both of their current texts.
        binding.countText.setOnClickListener {
            binding.countText.visibility = View.GONE
            binding.unitText.visibility = View.VISIBLE
            binding.valueText.visibility = View.VISIBLE
        }
        binding.unitText.setOnClickListener {
            viewModel.loadRecords(binding.unitText.text.toString(), binding.valueText.text.toString())
        }
        binding.valueText.setOnClickListener {
            viewModel.loadRecords(binding.unitText.text.toString(), binding.valueText.text.toString())
        }
        chooseTimeAdapter.setOnItemClickListener { _, _, position ->
            val curIndex = viewModel.getCurIndex()
            if (curIndex != position) {
                // The tapped chip is the one marked; the adapter counts the time header as row 0.
                chooseTimeAdapter.selectedPosition = position + chooseTimeAdapter.headerLayoutCount
                chooseTimeAdapter.notifyDataSetChanged()
                viewModel.setAdapterIndex(position)
                viewModel.setCurIndex(position)
                viewModel.loadRecords(binding.unitText.text.toString(), binding.valueText.text.toString())
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        // Missing extras become empty strings, so the view model gets an empty team id rather than
        // null; the load starts at once with the current dates and chip index.
        val id = intent.getStringExtra("teamId") ?: ""
        val name = intent.getStringExtra("teamName") ?: ""
        // The team name goes through AppHelpers.ellipsize with a limit of 12 before it is shown.
        binding.hintText.text = AppHelpers.ellipsize(12, name)
        viewModel.teamId = id
        viewModel.loadRecords(binding.unitText.text.toString(), binding.valueText.text.toString())
    }

    private fun showProgressBar(show: Boolean) = showLoading(show)

    /** Shows a message as a toast. */
    private fun hintMsg(msg: String?) {
        // Null and empty messages are dropped, so an empty error emission shows nothing.
        if (!msg.isNullOrEmpty()) showToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The shared DictionaryCache.cache is set to null each time this screen is destroyed,
        // rotation included, so any later reader sees null.
        DictionaryCache.cache = null
    }

    /**
     * 跳转选择车组
     */
    private fun skipTeam() {
        // AppFlags.isForce picks TeamsActivity over ChooseTeamActivity; both get isMap=true and
        // report back through defaultLauncher, which passes a successful result to handleIntent.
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

        /**
         * Chip index selected at start, the first date item.
         */
        private const val defaultIndex = 0

    }

}
