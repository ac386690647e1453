/*
 * Single-car home screen with a row of two to four tabs: map and history track always, plus
 * real-time video and live video when AppSession allows them. The tab's index picks the fragment
 * shown in fl_content. The car picked in binding.car is written into the activity's
 * FeeReportViewModel. initViews sizes the shared bitmap cache and requests the arrears notice, and
 * loadData requests a count; both send their results to SimpleModeResultConsumer by code.
 * onKeyDown turns the back key into closing video or the drawer, or into a press-again-to-exit
 * prompt. onDestroy drops the fragment references and empties the cache.
 */
package com.qc31.amap.ui.mode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.LruCache
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.R
import com.qc31.gd_gps.entity.ArrearsNotice
import com.qc31.gd_gps.entity.CarTab
import app.gps.detail.MapFragment
import cache.MemoryCache
import app.care.BasePermissionActivity
import app.privira.LiveVideoFragment
import app.carline.HistoryLineFragment
import app.core.VideoHostPool
import app.binding3.SimpleModeBinding
import app.vehicle.SimpleModeResultConsumer
import app.vehicle.SimpleModeMenuClickHandler
import app.vehicle.SimpleModeActivityResultHandler
import com.qc31.gd_gps.ui.main.home.massage.MessagePopup
import app.dialog.MessagePopup2
import app.ext.click
import app.ui.listeners.FeeReportViewModel
import exit.ExitChecker
import app.media.MediaFiles
import app.di.ViewUtils
import app.notice.NoticeApi
import app.realvideo.RealPlayFragment
import autodispose2.autoDispose
import java.util.Locale

class SimpleModeActivity :
    BasePermissionActivity<SimpleModeBinding>(SimpleModeBinding::inflate) {
    companion object {
        const val DEFAULT_TAB: Int = 0
    }

    //当前显示的fragment
    private var currentFragment: Fragment? = null

    var arrearsNotice: ArrearsNotice? = null

    /**
     * Created through viewModels(), so it is scoped to this activity and lives across
     * configuration changes.
     */
    val viewModel: FeeReportViewModel by viewModels()
    private var title = ""
    /** The plate of the car every tab shows. */
    val carName: String get() = viewModel.carName.value ?: ""

    /**
     * Registered as a field initializer, before the activity is started, as
     * registerForActivityResult requires. Results go to SimpleModeActivityResultHandler with code
     * 0.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SimpleModeActivityResultHandler(this, 0))

    /**
     * Lazy, so one map fragment is both the first entry of fragments and the target of every
     * isCurrentTab update.
     */
    private val navFragment: MapFragment by lazy { MapFragment() }

    // 声明一个Fragment的集合
    val fragments = arrayListOf<Fragment>()

    // 实时视频Fragment
    private var realVideoFragment: RealPlayFragment? = null
    val noticeDialog: MessagePopup2 by lazy { MessagePopup2(this) }
    var resumed = true
    val tipDialog = lazy { MessagePopup(this) }


    override fun initViews() {
        //开启沉浸式功能
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        ImmersionBar.with(this, false)
            .titleBar(binding.toolbar)
            .init()
        // realVideoFragment starts null, so this block runs once per activity instance. It builds
        // fragments in the same order as the tab list below.
        if (realVideoFragment == null) {
            fragments?.add(navFragment)
            fragments?.add(HistoryLineFragment())
            // A video fragment exists only when AppSession.hasRealVideo is true. onKeyDown checks realVideoFragment,
            // so it stays null otherwise.
            realVideoFragment = if (AppSession.hasRealVideo) RealPlayFragment() else null
            realVideoFragment?.let {
                fragments?.add(it)
            }
            if (AppSession.hasHistoryVideo) fragments?.add(LiveVideoFragment())
            navFragment.isCurrentTab = true;
            switchFragment(navFragment)
        }
        val list = arrayListOf<CarTab>()
        list.add(CarTab(R.string.simple_vehicle_positioning, R.drawable.home_ic_dw))
        list.add(CarTab(R.string.simple_historical_track, R.drawable.home_ic_gj))
        if (AppSession.hasRealVideo) list.add(CarTab(R.string.simple_video_monitoring, R.drawable.home_ic_jk))
        if (AppSession.hasHistoryVideo) list.add(CarTab(R.string.vehicle_monitoring_live, R.drawable.home_ic_zb))
        // One column per tab keeps all tabs in a single row. With both video flags true, list has
        // 4 entries and the grid has 4 columns; with neither flag, it has 2.
        val gridLayoutManager = GridLayoutManager(this, list.size)
        binding.recycler.layoutManager = gridLayoutManager
        val adapter = SingleTabAdapter()
        adapter.setNewInstance(list)
        // The position indexes fragments directly. This works only while the AppSession.hasRealVideo and AppSession.hasHistoryVideo
        // conditions here match those used when the fragments were added.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.selectedPosition == position) return@setOnItemClickListener
            adapter.notifyItemChanged(adapter.selectedPosition)
            adapter.selectedPosition = position
            adapter.notifyItemChanged(adapter.selectedPosition)
            switchFragment(fragments[position])
            // Tells the map fragment after every tab change whether it is the visible one.
            navFragment.isCurrentTab = currentFragment is MapFragment
        }
        binding.recycler.adapter = adapter
        //给lruCache 最大内存
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        MemoryCache.lruCache = object : LruCache<String, Bitmap>(maxMemory / 8) {
            // 以KB为单位计算大小
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
        }
        VideoHostPool.releaseClients();
        // registerForActivityResult must run before the activity reaches STARTED, so this works
        // only while initViews is called during creation.
        viewModel.resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
        }
        // tipView is hidden for one fixed AppSession.host value and shown for every other host.
        binding.tipView.visibility =
            if (AppSession.host == "203.0.113.6") View.GONE else View.VISIBLE
        if (AppSession.host == "203.0.113.44") {
            if (AppSession.account != "sample") {
                if (Build.BRAND.uppercase(Locale.getDefault()) == "VIVO") {
                    // 此处不做处理
                    if (AppSession.account == "sample_admin") {
                    }
                }
            }
        }
        binding.badge.visibility = View.GONE
        binding.title.text = AppSession.account
        // The logo is hidden only for one fixed host and account pair.
        if (AppSession.host == "203.0.113.44" && AppSession.account == "partner_admin") {
            binding.logo.visibility = View.GONE
        }
        // Success goes to SimpleModeResultConsumer code 1 and errors to code 2, the same error
        // code loadData uses.
        NoticeApi.arrearsNotice()
            .autoDispose(scopeProvider)
            .subscribe(SimpleModeResultConsumer(this, 1), SimpleModeResultConsumer(this, 2))
    }

    override fun bindViews() {
        binding.search.click {
        }
        // The picked car becomes the car of every tab.
        binding.car.setOnCarIdBack { car ->
            viewModel.carId.value = car.carId
            viewModel.carName.value = car.carPlate
            // A car without video channels stores an empty string, not null.
            viewModel.carChannelData.value = car.videos ?: ""
        }
        // The drawer's buttons, in the order of SimpleModeMenuClickHandler's indexes.
        binding.more.setOnClickListener {
            // Each drawer button gets its own handler index from 0 to 8. This one is invoked
            // directly from a plain click listener, while the others go through click.
            SimpleModeMenuClickHandler(this, 0).invoke(it)
        }
        binding.b1.click(SimpleModeMenuClickHandler(this, 1))
        binding.b2.click(SimpleModeMenuClickHandler(this, 2))
        binding.badge.click(SimpleModeMenuClickHandler(this, 3))
        binding.b4.click(SimpleModeMenuClickHandler(this, 4))
        binding.logo.click(SimpleModeMenuClickHandler(this, 5))
        binding.b6.click(SimpleModeMenuClickHandler(this, 6))
        binding.tipView.click(SimpleModeMenuClickHandler(this, 7))
        binding.b8.click(SimpleModeMenuClickHandler(this, 8))
    }

    override fun loadData() {
        // The count result goes to code 0; errors share code 2 with the arrears request.
        ViewUtils.getApiClient().queryCount()
            .autoDispose(scopeProvider)
            .subscribe(SimpleModeResultConsumer(this, 0), SimpleModeResultConsumer(this, 2))
    }

    override fun loadHeader() {
        // The header logo is read from disk only when a company id is set. If the file is missing
        // or cannot be decoded, decodeFile returns null and the avatar keeps its current image.
        if (AppSession.companyId.isNotEmpty()) {
            val bitmap = BitmapFactory.decodeFile(MediaFiles.bgLoginLogoPath)
            if (bitmap != null) binding.avatar.setImageBitmap(bitmap)
        }
    }

    /**
     *  This function is called when the KeyDown event is triggered.
     *  @param keyCode The code for the key that was pressed.
     *  @param event The event that occurred.
     *  @return Returns false if the back key is consumed here, otherwise the result of the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Checks run in order: a playable video fragment first, then the open drawer, then the
        // first press of the exit check. The safe call skips the video check when no video tab
        // exists. Only a back press that passes all three checks, or any other key, reaches the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (realVideoFragment?.isPlayable() == true) {
                return false
            } else if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
                binding.drawer.closeDrawer(GravityCompat.START)
                return false
            } else if (ExitChecker.isFirstPress()) {
                AppSession.showToast(this, R.string.press_once_else_exit)
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops this activity's fragment references. MemoryCache holds the bitmap cache outside
        // the activity, so it is emptied here explicitly.
        fragments.clear()
        currentFragment = null
        realVideoFragment = null
        MemoryCache.lruCache?.evictAll()
        // noticeDialog is lazy, so this check creates the popup if it was never shown.
        if (noticeDialog.isShowing) noticeDialog.dismiss()
    }

    class SingleTabAdapter :
        BaseQuickAdapter<CarTab, BaseViewHolder>(R.layout.dis_list_home_tabitem) {
        var selectedPosition = 0
        override fun convert(holder: BaseViewHolder, item: CarTab) {
            val title: TextView = holder.getView(R.id.stv_top_text)
            val imageView: ImageView = holder.getView(R.id.siv_tab_icon)
            if (selectedPosition == holder.layoutPosition) {
                title.isSelected = true
                imageView.isSelected = true
            } else {
                title.isSelected = false
                imageView.isSelected = false
            }
            title.setText(item.tabTitleId)
            imageView.setImageResource(item.tabImgId)
        }
    }

    /**
     * Resumes the activity; navFragment.isCurrentTab is true while the map tab is shown. Sets resumed to true.
     */
    override fun onResume() {
        super.onResume()
        // isCurrentTab is true only while the navigation fragment is the visible tab.
        navFragment.isCurrentTab = currentFragment is MapFragment
        resumed = true
    }

    /**
     * Switch between Fragment.
     * @param fragment The Fragment target of the switch
     */
    fun switchFragment(fragment: Fragment) {
        // A null currentFragment never equals the non-null target, so the first switch always
        // passes this check.
        if (currentFragment == fragment) {
            return
        }
        supportFragmentManager.beginTransaction().apply {
            //首先判断当前是否有显示的Fragment
            currentFragment?.let { hide(it) }
            currentFragment = fragment
            // A fragment is added only once; later switches show the hidden instance again and
            // keep its state.
            if (fragment.isAdded) {
                show(fragment)
            } else {
                add(R.id.fl_content, fragment).show(fragment)
            }
            commit()
        }
    }

}
