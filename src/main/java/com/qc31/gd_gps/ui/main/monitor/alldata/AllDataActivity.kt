/*
 * Shows the all-data dashboard: a two-column grid of vehicle status counts, a ring chart, an
 * offline summary list, and four alarm pages in a pager with custom tabs. initViews observes the
 * LiveData on AllDataViewModel, and the grid, chart, list, tab labels and headings change only
 * through those observers. onResume fetches once and starts a one-second ticker that fetches again
 * every ten ticks. onPause and onDestroy reset the counter and dispose the ticker, so polling runs
 * only while the screen is in front. Taps on the grid and on the offline list open detail screens
 * chosen by a type extra.
 */
package com.qc31.gd_gps.ui.main.monitor.alldata

import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.binding3.ActivityAllData2Binding
import app.monitor.alldata.ActivityAllDataInflater
import app.monitor.alldata.AlarmStateFragment
import app.monitor.alldata.AllDataObserver
import app.monitor.alldata.AllDataViewModel
import app.pager.FragmentListAdapter
import autodispose2.autoDispose
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit

/**
 * 总数据界面
 */
class AllDataActivity : BaseActivity<ActivityAllData2Binding>(ActivityAllDataInflater) {

    /**
     * The four pager pages, each built with its own index argument; the first uses the default of
     * newInstance.
     */
    val firstFragment by lazy { AlarmStateFragment.newInstance() }
    val secondFragment by lazy { AlarmStateFragment.newInstance(1) }
    val thirdFragment by lazy { AlarmStateFragment.newInstance(2) }
    val fourthFragment by lazy { AlarmStateFragment.newInstance(3) }
    val offlineAdapter by lazy { OfflineAdapter() }
    val allDataAdapter by lazy { AllDataAdapter() }
    private val viewModel by viewModels<AllDataViewModel>()

    override fun initViews() {
        // Pads the title layout for the status bar so the header sits below it.
        ImmersionBar.with(this, false).apply {
            titleBar(binding.titleLayout)
        }.init()
        binding.tvTitle.text = getString(R.string.index_all_data) + "  "

        // Two columns, so the odd positions, where AllDataAdapter hides its divider, form the
        // right column.
        binding.rvAllData.layoutManager = GridLayoutManager(this, 2)
        binding.rvAllData.adapter = allDataAdapter

        // Tab labels start from this array and are replaced once alarmData delivers; the array
        // needs at least four entries or indexing throws.
        val title = resources.getStringArray(R.array.array_alarm)
        binding.tvTabFirst.text = title[0]
        binding.tvTabSecond.text = title[1]
        binding.tvTabThird.text = title[2]
        binding.tvTabFourth.text = title[3]

        val fragmentList = mutableListOf<Fragment>().apply {
            add(firstFragment)
            add(secondFragment)
            add(thirdFragment)
            add(fourthFragment)
        }

        // A limit of 3 with four pages keeps every page attached, so no page is torn down when
        // switching tabs.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.currentItem = 0
        binding.viewPager.adapter = FragmentListAdapter(supportFragmentManager, fragmentList)

        // Draws a ring rather than a full pie: the hole covers 70 percent of the radius, with a
        // translucent gray band out to 76 percent, raw values instead of percentages, and no entry
        // labels.
        binding.pieChart.apply {
            setUsePercentValues(false)
            setHoleColor(Color.WHITE)
            setDrawSlicesUnderHole(true)
            setDrawHoleEnabled(true)
            setDrawCenterText(false)
            setHoleRadius(70f)
            setTransparentCircleColor(Color.GRAY)
            setTransparentCircleRadius(76f)
            setTransparentCircleAlpha(100)
            setMaxAngle(360f)
            animateXY(1400, 1400)
            setDescription(null)
            setDrawEntryLabels(false)
            setEntryLabelColor(Color.BLACK)
            setDragDecelerationFrictionCoef(0.95f)
            // Left and right offsets of 30 leave room beside the ring.
            setExtraOffsets(30f, 0f, 30f, 0f)
        }

        // Seeds both headings with what the view model holds now; the stateData and offlineData
        // observers overwrite them on later updates.
        binding.tvFirstTitle.text = viewModel.firstText.value
        binding.tvSecondTitle.text = viewModel.secondText.value
        binding.rvOffline.layoutManager = LinearLayoutManager(this)
        binding.rvOffline.adapter = offlineAdapter
        // The row position is sent as the type string, so row 0 opens the detail list for type
        // "0", and the row title becomes that screen's heading.
        offlineAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(this, OfflineStateInfoActivity::class.java)
                    .putExtra("title", offlineAdapter.data[position].title)
                    .putExtra("type", position.toString())
            )
        }

        // Each update must carry at least four labels, one per tab in order.
        viewModel.alarmData.observe(this) {
            binding.tvTabFirst.text = it[0]
            binding.tvTabSecond.text = it[1]
            binding.tvTabThird.text = it[2]
            binding.tvTabFourth.text = it[3]
        }
        // The alarm-trend chart, and the alarm pages once the pager has made them (the last page
        // starts after the others).
        viewModel.alarmGroups.observe(thirdFragment, AllDataObserver(this, 1))
        viewModel.alarmTrends.observe(this, AllDataObserver(this, 4))
        viewModel.carStateData.observe(this) {
            // setNewInstance replaces the whole grid list on every update.
            allDataAdapter.setNewInstance(it)
        }
        viewModel.offlineData.observe(this) {
            binding.tvSecondTitle.text = it
        }
        viewModel.pieData.observe(this) {
            // invalidate is needed because assigning data alone does not repaint the chart.
            binding.pieChart.data = it
            binding.pieChart.invalidate()
        }
        viewModel.stateData.observe(this) {
            binding.tvFirstTitle.text = it
        }
        viewModel.offlineList.observe(this) {
            offlineAdapter.setNewInstance(it)
        }
    }

    override fun initData() {
        // Tab taps only move the pager; the selected state of the tabs follows from
        // onPageSelected, so taps and swipes stay in step.
        binding.layoutTabFirst.setOnClickListener { binding.viewPager.currentItem = 0 }
        binding.layoutTabSecond.setOnClickListener { binding.viewPager.currentItem = 1 }
        binding.layoutTabThird.setOnClickListener { binding.viewPager.currentItem = 2 }
        binding.layoutTabFourth.setOnClickListener { binding.viewPager.currentItem = 3 }
        // Marks exactly one tab as selected, the one matching the page; it fires on page changes,
        // not for the page shown at start.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.layoutTabFirst.isSelected = position == 0
                binding.layoutTabSecond.isSelected = position == 1
                binding.layoutTabThird.isSelected = position == 2
                binding.layoutTabFourth.isSelected = position == 3
            }
        })
        // Only grid positions 0, 4, 5 and 9 open the car-state list. Position 0 sends no type,
        // which that screen reads as an empty string; the others send "1", "-1" or "2". No title
        // extra is sent, so that screen's heading is just the item count.
        allDataAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> startActivity(Intent(this, CarStateInfoActivity::class.java))
                4 -> startActivity(
                    Intent(this, CarStateInfoActivity::class.java).putExtra("type", "1")
                )
                5 -> startActivity(
                    Intent(this, CarStateInfoActivity::class.java).putExtra("type", "-1")
                )
                9 -> startActivity(
                    Intent(this, CarStateInfoActivity::class.java).putExtra("type", "2")
                )
            }
        }
    }

    /**
     * Resets the counter and drops any running ticker before fetching, so coming back to the
     * screen never leaves two tickers counting.
     */
    override fun onResume() {
        super.onResume()
        viewModel.run {
            interval = 10
            timer?.dispose()
        }
        viewModel.run {
            getAllData()
            timer?.dispose()
            // 每秒倒计时，到时重新拉取数据
            timer = Flowable.interval(1L, TimeUnit.SECONDS)
                .autoDispose(this)
                .subscribe {
                    // Flowable.interval first emits after one second, so from 10 the tenth tick
                    // brings the counter to 0, which resets it to 10 and fetches: one reload about
                    // every ten seconds after the immediate one.
                    interval--
                    if (interval <= 0) {
                        interval = 10
                        getAllData()
                    }
                }
        }
    }

    /**
     * Stops polling while the screen is not in front; onResume restarts it with a fresh fetch.
     */
    override fun onPause() {
        super.onPause()
        viewModel.run {
            interval = 10
            timer?.dispose()
        }
    }

    /**
     * Same reset as onPause, applied again at teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.run {
            interval = 10
            timer?.dispose()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
