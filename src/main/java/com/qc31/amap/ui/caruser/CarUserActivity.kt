/*
 * Shows one car's screen: a bottom tab bar above a container whose pages are hidden and shown
 * rather than replaced, plus a drawer of account items. initViews sets up the image cache and
 * status bar, requests the car's details, and copies the car id, name and video channel data from
 * the intent into the shared FeeReportViewModel. It then builds the fragments list and the carTabs
 * list in the same order, so a tab's position picks its page. Pages change through switchFragment,
 * which keeps currentFragment current. onResume and onKeyDown read that state and mapBinding.
 */
package com.qc31.amap.ui.caruser

import app.massage.SystemMessageCache
import android.graphics.BitmapFactory
import android.os.Build
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ResponseMappers
import app.zalleno.map.BitmapLruCache
import autodispose2.autoDispose
import app.dispatch.CallbackDispatcher
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CarTab
import com.qc31.gd_gps.entity.Expire
import app.util2.AppUtils
import databinding.ActivityCarUserBinding
import app.dialog.MessagePopup2
import exit.ExitChecker
import app.ui.listeners.FeeReportViewModel
import app.di.ViewUtils
import app.carline.HistoryLineFragment
import app.core.VideoHostPool
import app.gps.detail.MapFragment
import app.media.MediaFiles
import app.care.BasePermissionActivity
import app.privira.LiveVideoFragment
import app.realvideo.RealPlayFragment
import app.history2.ReportTabsFragment
import app.util3.combineSources
import app.util2.RxBus
import app.click.CarUserTabListener
import ui.caruser.CarUserClickHandler
import userhome.CarUserErrors
import ui.caruser.CarUserEventConsumer
import userhome.CarUserLazyInit
import app.ui.caruser.CarUserViewModel
import java.util.Locale

class CarUserActivity : BasePermissionActivity<ActivityCarUserBinding>(ActivityCarUserBinding::inflate) {


    /**
     * Set only when the real-video page is created and null otherwise, so onKeyDown checks it
     * before asking whether playback is active.
     */
    var mapBinding: RealPlayFragment? = null
    var expiry: Expire? = null
    var enabled = true

    val lazyHelper = ViewUtils.createUnsafeLazy(CarUserLazyInit(this, 0))
    val viewModel: CarUserViewModel by viewModels()
    val userViewModel: FeeReportViewModel by viewModels()

    var pendingQuery: String = ""
    var pendingTitle: String = ""
    override fun initViews() {
        super.initViews()

        // maxMemory is in bytes, so dividing by 1024 gives kilobytes, and an eighth of that goes
        // to the cache: a 256 MiB heap gives 262144, so cacheSize is 32768.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        val cacheSize = maxMemory / 8
        AppUtils.imageCache = BitmapLruCache(cacheSize, 7)
        VideoHostPool.releaseClients()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ImmersionBar.with(this, false).apply {
            titleBar(binding.toolbar)
            init()
        }

        // A missing carId extra becomes an empty string, which is still sent to queryCarDetail and
        // stored in the shared model.
        val carId = intent.getStringExtra("carId") ?: ""
        // This request's lifetime is bound to viewModel, not to the activity's scopeProvider.
        // Results go to CallbackDispatcher and failures go to the view model's error consumer.
        ViewUtils.apiRepository().queryCarDetail(carId)
            .autoDispose(viewModel)
            .subscribe(CallbackDispatcher(viewModel, 13), viewModel.errorConsumer())
        // The tabs read the car from the shared model.
        userViewModel.carId.value = carId
        userViewModel.carName.value = intent.getStringExtra("carName") ?: ""
        userViewModel.carChannelData.value = intent.getStringExtra("videos") ?: ""
        viewModel.carInfo.observe(this, Observer(CarUserClickHandler(this, 3)))

        if (AppSession.host == "203.0.113.10" && AppSession.account != "yanshi") {
            when (Build.BRAND.uppercase(Locale.getDefault())) {
                "VIVO" -> {
                    AppSession.account == "ys_admin"
                }
                else -> {}
            }
        }
        binding.itemHidden.isGone = true
        // The contract item is hidden only when AppSession.host equals this one address; on any
        // other host it stays visible.
        binding.itemContract.isGone = AppSession.host == "203.0.113.20"

        // Pages the fragment manager restored after a recreation are removed, so the new ones
        // below do not lie over them.
        val restored = supportFragmentManager.fragments.filter { it.id == R.id.flHomeContainer }
        // The removals are committed in their own transaction before switchFragment adds
        // mapFragment to the same container.
        if (restored.isNotEmpty()) {
            val removeTransaction = supportFragmentManager.beginTransaction()
            restored.forEach { removeTransaction.remove(it) }
            removeTransaction.commit()
        }
        // The page order here must match carTabs below. Both lists are built under the same AppSession.hasRealVideo
        // and AppSession.hasHistoryVideo checks, so index n describes the same page in each.
        fragments.add(mapFragment)
        fragments.add(HistoryLineFragment())

        if (AppSession.hasRealVideo) {
            // Kept in mapBinding as well, so the back key can ask this page whether it is playing.
            mapBinding = RealPlayFragment()
            fragments.add(mapBinding!!)
        }

        if (AppSession.hasHistoryVideo) {
            fragments.add(LiveVideoFragment())
        }

        fragments.add(ReportTabsFragment())

        // Marked current before the first switch; onResume recomputes this flag from
        // currentFragment later.
        mapFragment.isCurrentTab = true
        // currentFragment is still the placeholder here, so this first switch hides that
        // placeholder and adds mapFragment to flHomeContainer.
        switchFragment(mapFragment)


        val carTabs = arrayListOf<CarTab>()
        carTabs.add(CarTab(R.string.txt_monitor, R.drawable.nav_icon_monitoring))
        carTabs.add(CarTab(R.string.txt_history_track, R.drawable.nav_icon_track))


        if (AppSession.hasRealVideo) {
            carTabs.add(CarTab(R.string.txt_real_video, R.drawable.nav_icon_video))
        }

        if (AppSession.hasHistoryVideo) {
            carTabs.add(CarTab(R.string.txt_history_video, R.drawable.nav_icon_historical_tracks))
        }

        carTabs.add(CarTab(R.string.menu_txt_report, R.drawable.nav_icon_report))

        // One grid column per tab keeps all tabs in a single row: five columns with both video
        // options on, three with neither.
        this.binding.rvTabs.layoutManager = GridLayoutManager(this, carTabs.size)
        this.binding.rvTabs.adapter = SingleTabAdapter().apply {
            setNewInstance(carTabs)
            setOnItemClickListener(CarUserTabListener(this@CarUserActivity, this))
        }

        // RxBus events end with the activity's scopeProvider, while the unread-message flow below
        // ends with viewModel; each goes to a CarUserEventConsumer with its own code.
        RxBus.events.autoDispose(scopeProvider).subscribe(CarUserEventConsumer(this, 1))
        SystemMessageCache.getUnreadFlow().autoDispose(viewModel)
            .subscribe(CarUserEventConsumer(this, 2), CarUserErrors.ALARM_ERROR)
        viewModel.uiEvents().autoDispose(scopeProvider).subscribe(CarUserEventConsumer(this, 3))
        binding.tvUserName.text = AppSession.account

    }

    /**
     * As a property initializer this list exists before any method runs, even though it is
     * declared after initViews; it is filled once there.
     */
    val fragments = arrayListOf<Fragment>()
    override fun initData() {
        ViewUtils.onClick(binding.btnMenu, CarUserClickHandler(this, 4))
        binding.headLayout.setOnClickListener(CarUserClickHandler(this, 1))
        ViewUtils.onClick(binding.itemAccount, CarUserClickHandler(this, 5))
        ViewUtils.onClick(binding.itemPassword, CarUserClickHandler(this, 6))
        ViewUtils.onClick(binding.itemFeedback, CarUserClickHandler(this, 7))
        ViewUtils.onClick(binding.itemAbout, CarUserClickHandler(this, 8))
        ViewUtils.onClick(binding.itemSettings, CarUserClickHandler(this, 9))
        ViewUtils.onClick(binding.itemClearCache, CarUserClickHandler(this, 0))
        ViewUtils.onClick(binding.itemHidden, CarUserClickHandler(this, 1))
        ViewUtils.onClick(binding.itemContract, CarUserClickHandler(this, 2))
    }

    override fun loadData() {
        val repository = ViewUtils.apiRepository()
        // The arrears notice is requested for AppSession.carId, or for an empty string when that
        // is null; the mapped result ends with the activity's scope.
        val userName = AppSession.carId ?: ""
        val request = repository.timedApi.getArrearsNoticeByCar(userName)
        combineSources(request, request).map(ResponseMappers.HBASE_RESULT)
            .autoDispose(scopeProvider)
            .subscribe(CarUserEventConsumer(this, 0), CarUserErrors.HBASE_ERROR)
    }

    /**
     * Built on first access, which happens when initViews adds it to fragments. The same instance
     * then serves every later switch and the isCurrentTab flag.
     */
    val mapFragment: MapFragment by ViewUtils.createUnsafeLazy {
        MapFragment()
    }

    private val loadingDialog2 by ViewUtils.createUnsafeLazy(CarUserLazyInit(this, 1))

    /**
     * The lazy value is built on the first call here and cast to MessagePopup2.
     */
    fun getNoticeDialog(): MessagePopup2 {
        return loadingDialog2 as MessagePopup2
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the bitmap cache that initViews installed; the ?. call skips this when
        // imageCache is null.
        AppUtils.imageCache?.evictAll()

        if (getNoticeDialog().isShowing) {
            getNoticeDialog().dismiss()
        }
    }


    /**
     * Back is checked against three cases in this order: real video is playing, the start drawer
     * is open (it gets closed), or ExitChecker reports a first press (a toast asks for another
     * press). Each returns false without passing the key to super. Any other key, or a back press
     * when none of these hold, goes to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mapBinding != null && mapBinding!!.isPlayable()) {
                return false
            } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                return false
            } else if (ExitChecker.isFirstPress()) {
                AppSession.showToast(this, R.string.lbs_error_back_again_toast)
                return false
            }
        }

        return super.onKeyDown(keyCode, event)
    }


    /**
     * A placeholder never added to the container, so switchFragment can hide "the current page" on
     * its first call without a null check.
     */
    var currentFragment: Fragment = Fragment()

    override fun onResume() {
        super.onResume()
        // On return to the activity, the map learns whether it is the visible page; only the
        // MapFragment instance makes this true.
        mapFragment.isCurrentTab = currentFragment is MapFragment
    }

    override fun onReady() {
        // Only sessions with a company id get the custom logo. decodeFile gives null when the file
        // is missing or unreadable, and then the existing head image stays.
        if (AppSession.companyId.isNotEmpty()) {
            val bitmap = BitmapFactory.decodeFile(MediaFiles.bgLoginLogoPath)
            if (bitmap != null) {
                binding.ivHead.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * Pages are hidden and shown instead of replaced, so each keeps its state, and a page is added
     * to flHomeContainer only on its first use. currentFragment is updated before the commit,
     * because commit runs asynchronously.
     */
    fun switchFragment(u: Fragment) {
        if (currentFragment == u) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(currentFragment)
        currentFragment = u
        if (u.isAdded) {
            transaction.show(u)
        } else {
            transaction.add(R.id.flHomeContainer, u).show(u)
        }
        transaction.commit()
    }

    /**
     * selectedPosition starts at 0, the map tab shown first. convert selects both title and icon
     * for that row and clears both for every other row, because recycled holders can keep a
     * previous selection.
     */
    class SingleTabAdapter : BaseQuickAdapter<CarTab, BaseViewHolder>(R.layout.item_one_tab, null) {
        var selectedPosition = 0
        override fun convert(holder: BaseViewHolder, item: CarTab) {
            val title = holder.getView<TextView>(R.id.itemTabTitle)
            val flag = holder.getView<ImageView>(R.id.itemTabIcon)
            if (selectedPosition == holder.layoutPosition) {
                title.isSelected = true
                flag.isSelected = true
            } else {
                title.isSelected = false
                flag.isSelected = false
            }

            title.setText(item.tabTitleId)
            flag.setImageResource(item.tabImgId)
        }

    }

}
