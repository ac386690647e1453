/*
 * Hosts the monitoring pages for one vehicle (map, track, optional real video, optional live video
 * and fee report) under a tab strip and a car selector. Two lists are built in parallel under the
 * same AppSession flags: fragments and the tabs. A tab click indexes fragments by position, and
 * switchFragment hides the current page and shows or adds the new one in R.id.fragment. The
 * selected car reaches the pages through FeeReportViewModel's carId, carName and carChannelData.
 * These are filled from the intent extras, the selector callback or an activity result. initViews
 * must build both lists before any tab can be clicked.
 */
package com.qc31.amap.ui.carmonitor

import android.view.KeyEvent
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseActivity
import app.zalleno.map.BitmapLruCache as ImageLruCache
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.R
import com.qc31.gd_gps.entity.CarTab
import app.di.ViewUtils
import app.core.VideoHostPool
import app.carline.HistoryLineFragment
import app.privira.LiveVideoFragment
import app.gps.detail.MapFragment
import app.ui.listeners.FeeReportViewModel
import app.history2.ReportTabsFragment
import app.util2.AppUtils
import app.realvideo.RealPlayFragment as VideoFragment
import viewbinding.ActivityCarMonitorBinding

class CarMonitorActivity : BaseActivity<ActivityCarMonitorBinding>(ActivityCarMonitorBinding::inflate) {

    companion object {
        /**
         * Index of the map page in both fragments and the tab list. The tab click uses it to tell
         * the map page it is current.
         */
        const val initialTab: Int = 0
    }

    // 加载视频的Fragment
    var videoFragment: VideoFragment? = null
    /**
     * The page currently shown. It is null until the first switchFragment call.
     */
    private var currentFragment: Fragment? = null
    val viewModel: FeeReportViewModel by viewModels()

    /**
     * Mirrors viewModel.carId. The clear button empties it without touching the view model.
     */
    @JvmField var selectedCarId = "" // 选中的车辆id

    // 结果回调
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val data = result.data
        data?.let {
            val carId = it.getStringExtra("carId")
            val plate = it.getStringExtra("plate")
            // Both extras must be non-empty. Otherwise the result is ignored and the current car
            // stays selected.
            if (plate.isNullOrEmpty() || carId.isNullOrEmpty()) return@let
            selectedCarId = carId
            viewModel.carId.value = carId
            binding.actvCarId.setText(plate)
        }
    }

    /**
     * Pages in tab order. A tab's adapter position is used directly as an index into this list.
     */
    val fragments = ArrayList<Fragment>()

    /**
     * Created lazily once. The same instance is both the first page and the default page.
     */
    private val mapTabFragment by ViewUtils.createUnsafeLazy { MapFragment() }

    override fun initViews() {
        // 调整键盘模式
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // 统一状态栏设置
        ImmersionBar.with(this, false).apply { titleBar(binding.navigateTop) }.init()

        // videoFragment is set only when AppSession.hasRealVideo is true.
        if (videoFragment == null) {
            // A recreated screen gets its old tab pages back; they go, so only the pages below are shown.
            supportFragmentManager.commitNow { supportFragmentManager.fragments.filter { it.id == R.id.fragment }.forEach { remove(it) } }
            // Order matters: tab clicks index into fragments, so this list must match the tab list
            // below, gated by the same AppSession.hasRealVideo / AppSession.hasHistoryVideo checks.
            fragments.add(mapTabFragment)
            fragments.add(HistoryLineFragment())
            // With both flags true, the indices are map 0, track 1, real video 2, live video 3 and
            // report 4. With only hasRealVideo false, live video becomes 2 and report becomes 3.
            if (AppSession.hasRealVideo) {
                videoFragment = VideoFragment()
                fragments.add(videoFragment!!)
            }
            if (AppSession.hasHistoryVideo) {
                fragments.add(LiveVideoFragment())
            }
            fragments.add(ReportTabsFragment())
            // 设置默认页面
            mapTabFragment.isCurrentTab = true
            switchFragment(mapTabFragment)
        }

        // Tab列表
        val list = arrayListOf<CarTab>().apply {
            add(CarTab(R.string.tabCurrentState, R.mipmap.tabs_now))
            add(CarTab(R.string.tabTrackQuery, R.mipmap.tabs_his))
            if (AppSession.hasRealVideo) add(CarTab(R.string.tabCarVideo, R.mipmap.tabs_video))
            if (AppSession.hasHistoryVideo) add(CarTab(R.string.tabLiveVideo, R.mipmap.tabs_live))
            add(CarTab(R.string.tabFeeReport, R.mipmap.tabs_settings))
        }

        binding.list.run {
            // The span count equals the tab count, so all tabs sit in one row whatever the flags.
            layoutManager = GridLayoutManager(this@CarMonitorActivity, list.size)
            adapter = SingleTabAdapter().apply {
                setNewInstance(list)
                // Switches the page, moves the highlight, and marks the map as current only at
                // index 0. All rows are redrawn so the old highlight clears.
                setOnItemClickListener { _, _, it ->
                    switchFragment(fragments[it])
                    selectedPosition = it
                    mapTabFragment.isCurrentTab = it == initialTab
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }

        // The video tab gets carId only when isVideo is non-empty; a tab not yet shown reads it from the view model.
        val carId = intent.getStringExtra("carId") // 车辆id
        if (carId != null) {
            // An incoming carId releases the clients pooled in VideoHostPool before the new car is
            // applied. A missing plate becomes an empty string.
            VideoHostPool.releaseClients()
            val plate = intent.getStringExtra("plate") ?: ""
            val cType = intent.getStringExtra("isVideo")
            // RV设置完成之后，进行车牌号搜索
            binding.actvCarId.postDelayed({
                selectedCarId = carId
                viewModel.carId.value = carId
                viewModel.carName.value = plate
                viewModel.carChannelData.value = cType ?: ""
                binding.actvCarId.setText(plate)
                if (videoFragment?.view != null && !cType.isNullOrEmpty()) {
                    videoFragment?.setSource(carId)
                }
            }, 300L)
        }

        //适当位置获取内存容量将缓存大小的限设置为可用内存的八分之一
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // Uses the same kilobyte calculation as AroundCarsActivity and replaces the shared
        // AppUtils.imageCache.
        val cacheSize = (maxMemory) / 8
        AppUtils.imageCache = ImageLruCache(cacheSize, 7)

        // Stored on the view model so the pages can launch their own pickers. The result only
        // forwards carId to the video page when cType is non-empty. It does not change
        // viewModel.carId.
        getMonitorViewModel().resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val data = result.data
                data?.let {
                    val carId = it.getStringExtra("carId")
                    val plate = it.getStringExtra("plate")
                    val cType = it.getStringExtra("cType")
                    if (plate.isNullOrEmpty() || carId.isNullOrEmpty()) return@let
                    if (videoFragment != null && !cType.isNullOrEmpty()) {
                        videoFragment?.setSource(carId)
                    }
                }
            }
    }

    override fun initData() {
        ViewUtils.setOnClick(binding.imgBack) {
            finish()
        }
        // A null videos value is stored as an empty string, so observers never receive null
        // channel data.
        binding.actvCarId.setOnCarIdBack {
            selectedCarId = it.carId
            viewModel.carId.value = it.carId
            viewModel.carName.value = it.carPlate
            viewModel.carChannelData.value = it.videos ?: ""
        }
        binding.imgClear.setOnClickListener {
            selectedCarId = ""
            binding.actvCarId.setText("")
        }
    }

    fun getMonitorViewModel(): FeeReportViewModel {
        return viewModel
    }

    /**
     * Does nothing if the page is already current. Otherwise it hides the current page and adds
     * the new one to the container on its first use. commit runs asynchronously, but
     * currentFragment is updated at once.
     */
    fun switchFragment(fragment: Fragment) {
        if (currentFragment != fragment) {
            supportFragmentManager.commit {
                currentFragment?.let { hide(it) }
                if (fragment.isAdded) {
                    show(fragment)
                } else {
                    add(R.id.fragment, fragment)
                    show(fragment)
                }
            }
            currentFragment = fragment
        }
    }

    // 生命周期管理
    override fun onDestroy() {
        super.onDestroy()
        // Drops the page references and empties the shared image cache.
        fragments.clear()
        currentFragment = null
        videoFragment = null
        AppUtils.imageCache?.evictAll()
    }

    class SingleTabAdapter : BaseQuickAdapter<CarTab, BaseViewHolder>(
        R.layout.item_tab
    ) {
        /**
         * Starts at 0 to match the map page that initViews shows by default.
         */
        var selectedPosition = 0

        override fun convert(holder: BaseViewHolder, item: CarTab) {
            item.run {
                holder.getView<TextView>(R.id.tvType).run {
                    // The title and the icon share one selected state, decided by comparing the
                    // row's layout position with selectedPosition.
                    if (selectedPosition == holder.layoutPosition) {
                        isSelected = true
                        holder.getView<ImageView>(R.id.tabImg).isSelected = true
                    } else {
                        isSelected = false
                        holder.getView<ImageView>(R.id.tabImg).isSelected = false
                    }
                    setText(item.tabTitleId)
                }
                holder.getView<ImageView>(R.id.tabImg).setImageResource(tabImgId)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 返回键优先处理视频退出
        return if (keyCode == KeyEvent.KEYCODE_BACK && videoFragment?.isPlayable() == true) {
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        // On resume, the map learns it is the current page only if the visible page is a
        // MapFragment.
        mapTabFragment.isCurrentTab = currentFragment is MapFragment
    }
}
