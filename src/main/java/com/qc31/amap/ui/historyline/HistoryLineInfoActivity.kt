package com.qc31.amap.ui.historyline

import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseActivity
import app.click.FinishClickListener
import app.historyline.HistoryViewModel
import app.historyline.ItineraryFragment
import app.historyline.MathRecyclerFragment
import app.historyline.RecyclerListFragment
import app.historyline.RecyclerListFragmentAlt
import app.historyline.WholeFragment
import app.historyline.map.HistoryInfoInflater
import app.historyline.map.HistoryPageAction
import app.historyline.map.StopFragment
import app.historyline.map.TrackPlaybackFragment
import app.historyline.map.ViewModelSource
import app.util2.DictionaryCache
import binding.ActivityHistoryInfoLineBinding
import com.qc31.amap.R

/**
 * Track playback of one car: a tab strip over the map, overview, stops, alarms, over-speed,
 * itinerary and mileage pages. Opened from HistoryLineActivity with the track in
 * DictionaryCache.historyLineA and the car's title, carId and query "data" as extras.
 */
class HistoryLineInfoActivity : BaseActivity<ActivityHistoryInfoLineBinding>(HistoryInfoInflater) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /** The page's shared view model (ViewModelSource ids 0 to 2), read by every tab. */
    @Suppress("UNCHECKED_CAST")
    val lineViewModel: Lazy<HistoryViewModel> = ViewModelLazy(
        HistoryViewModel::class,
        ViewModelSource(this, 1) as () -> ViewModelStore,
        ViewModelSource(this, 0) as () -> ViewModelProvider.Factory,
        ViewModelSource(this, 2) as () -> CreationExtras
    )

    /** The same view model through ids 3 to 5, for the share request. */
    @Suppress("UNCHECKED_CAST")
    val trackViewModel: HistoryViewModel by ViewModelLazy(
        HistoryViewModel::class,
        ViewModelSource(this, 4) as () -> ViewModelStore,
        ViewModelSource(this, 3) as () -> ViewModelProvider.Factory,
        ViewModelSource(this, 5) as () -> CreationExtras
    )

    var carName = ""
    var carId = ""
    var selectedPosition = 0
    var lastPosition = 0
    val listAdapter = TabAdapter()
    val mapFragment = TrackPlaybackFragment()
    val tabHelper: PopupWindow by lazy { PopupWindow(this) }

    override fun initViews() {
        carName = intent.getStringExtra("title") ?: ""
        carId = intent.getStringExtra("carId") ?: ""
        binding.title.text = carName
        val viewModel = lineViewModel.value
        viewModel.startDate = intent.getStringExtra("data") ?: ""
        // The alarm page's media opener reads the car's title and id from these two.
        viewModel.endDate = carName
        viewModel.selectedDate = carId
        viewModel.historyData.value = DictionaryCache.historyLineA

        val pages = arrayListOf<Fragment>(
            mapFragment,
            WholeFragment(),
            StopFragment(carName, carId, intent.getStringExtra("videos")),
            MathRecyclerFragment(),
            RecyclerListFragment(),
            ItineraryFragment(carName, carId),
            RecyclerListFragmentAlt()
        )
        listAdapter.setList(
            arrayListOf(
                getString(R.string.history_line_tab_map),
                getString(R.string.history_line_tab_whole),
                getString(R.string.history_line_tab_stop),
                getString(R.string.history_line_tab_alarm),
                getString(R.string.history_line_tab_over_speed),
                getString(R.string.itinerary_run),
                getString(R.string.mileage)
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = listAdapter
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]
        }
        val pageAction = HistoryPageAction(this, 0)
        listAdapter.setOnItemClickListener { _, _, position ->
            selectedPosition = position
            pageAction.invoke(position)
            // Leaving the map page stops the playback.
            if (position != 0) mapFragment.finished = true
        }
    }

    override fun initData() {
        binding.backBtn.setOnClickListener(FinishClickListener(this))
    }
}
